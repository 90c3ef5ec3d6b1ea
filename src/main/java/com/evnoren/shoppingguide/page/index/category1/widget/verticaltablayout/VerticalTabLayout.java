/*
 * A scrollable vertical column of TabView children built from an adapter, with the selected index
 * kept in selectedPosition. setTabAdapter rebuilds the column and selects the first tab. A click
 * selects that tab and then tells every registered listener whether the tab was newly selected or
 * reselected. setTabSelected changes only the checked state and the scroll position, so calling it
 * directly notifies no listener.
 */
package com.evnoren.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向Tab栏：每个位置一个Tab，由VerticalTabAdapter提供，点击选中
 */
public class VerticalTabLayout extends ScrollView {

    private final LinearLayout tabContainer;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * Height given to each tab that setTabAdapter creates; changing it later leaves tabs that
     * already exist at their old height.
     */
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means no tab is selected, so the first click on any tab counts as a new selection.
     */
    private int selectedPosition = -1;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.VERTICAL);
        addView(tabContainer);
    }

    public void setTabHeight(int tabHeight) {
        this.tabHeight = tabHeight;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /**
     * 换掉全部Tab，选中第一个
     */
    public void setTabAdapter(VerticalTabAdapter adapter) {
        tabContainer.removeAllViews();
        // Stays -1 when the adapter is empty, because setTabSelected is then never called below.
        selectedPosition = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final TabView tab = new TabView(getContext(), adapter.getTabData(i));
            tabContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read before setTabSelected overwrites selectedPosition; if tab 2 is clicked
                    // twice, the second click sends onTabReselected.
                    boolean reselected = position == selectedPosition;
                    setTabSelected(position);
                    for (OnTabSelectedListener listener : listeners) {
                        if (reselected) {
                            listener.onTabReselected(tab, position);
                        } else {
                            listener.onTabSelected(tab, position);
                        }
                    }
                }
            });
        }
        if (adapter.getCount() > 0) {
            setTabSelected(0);
        }
    }

    /**
     * 只改选中状态（不通知监听），并把该Tab滚入可见区
     */
    public void setTabSelected(int position) {
        selectedPosition = position;
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            ((CheckableTabView) tabContainer.getChildAt(i)).setChecked(i == position);
        }
        View tab = tabContainer.getChildAt(position);
        // Centres the tab in the view: a tab with top 300 and height 100, in a view 600 high,
        // gives 300 - (600 - 100) / 2 = 50.
        smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
    }

    public interface OnTabSelectedListener {

        void onTabSelected(CheckableTabView tab, int position);

        void onTabReselected(CheckableTabView tab, int position);
    }

    /**
     * Tab的文字
     */
    public static class TabData {

        private final String title;

        public TabData(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Tab的角标（VerticalTabAdapter的签名用到，Tab栏不显示）
     */
    public static class TabBadge {
    }
}
