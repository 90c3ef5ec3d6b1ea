/*
 * Watches a RecyclerView with a LinearLayoutManager and drives a floating counter with a
 * back-to-top button. On each scroll it recomputes the shown position and the total, and it shows
 * the button only once the first item has scrolled out of view. show also makes this helper the
 * handler of the to-top click.
 */
package com.evnoren.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * 悬浮按钮：显示列表位置/总数，点击回到顶部。列表离开顶部后显示。
 * 悬浮按钮的视图可由几个列表共用，回到顶部归最后调用show的列表。
 */
public class FloatButtonHelper extends RecyclerView.OnScrollListener implements View.OnClickListener {

    private final RecyclerView list;
    private final View floatButton;
    private final TextView currentNumText;
    private final TextView totalNumText;
    private final View toTopLayout;

    public FloatButtonHelper(RecyclerView list, View floatButton, TextView currentNumText, TextView totalNumText, View toTopLayout) {
        this.list = list;
        this.floatButton = floatButton;
        this.currentNumText = currentNumText;
        this.totalNumText = totalNumText;
        this.toTopLayout = toTopLayout;
        // Registering in the constructor updates the counter from the first scroll on.
        list.addOnScrollListener(this);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        show(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    /**
     * 显示位置/总数：位置是可见的最后一项的序号，从传入的第一个可见位置算起（与列表的lazyLoad传入的相同）
     */
    public void show(int position) {
        // With no float button, the counter texts are left untouched too.
        if (floatButton == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) list.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        int total = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        // Adds the number of visible items to position, capped at the total: position 8 with items
        // 8 to 11 visible and 12 goods gives min(8 + 11 - 8 + 1, 12) = 12.
        currentNumText.setText(String.valueOf(Math.min(position + layoutManager.findLastVisibleItemPosition() - first + 1, total)));
        totalNumText.setText(String.valueOf(total));
        boolean scrolled = first > 0;
        floatButton.setVisibility(scrolled ? View.VISIBLE : View.GONE);
        // Set on every show, so a shared button scrolls whichever list called show last.
        toTopLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Jumps to the top without animation, and the button is hidden at once instead of waiting
        // for a scroll callback.
        list.scrollToPosition(0);
        floatButton.setVisibility(View.GONE);
    }
}
