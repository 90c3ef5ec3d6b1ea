/*
 * Horizontally scrolling strip of text tabs built from a ViewPager's adapter, one per page, each
 * titled with its page title. Clicking a tab moves the pager. The page-change listener then
 * restyles the tabs and scrolls the strip, so clicks and swipes take the same path. Text sizes and
 * scroll offset are read on each selection, so set them before setViewPager for the first tab to
 * match.
 */
package com.evnoren.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.util.common.DensityUtil;

/**
 * 可滚动的文字Tab：每页一个Tab，与ViewPager联动
 */
public class CustomTabLayout extends HorizontalScrollView {

    /**
     * The scroll view's only child; it wraps its content width so the strip can run past the
     * screen edge and scroll.
     */
    private final LinearLayout tabs;
    /**
     * Both sizes are 14 sp by default, so until setTextSizes is called, selection changes only the
     * colour.
     */
    private float textSize = 14.0F;
    private float selectedTextSize = 14.0F;
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 文字大小（sp）：未选中、选中
     */
    public void setTextSizes(float textSize, float selectedTextSize) {
        this.textSize = textSize;
        this.selectedTextSize = selectedTextSize;
    }

    /**
     * 选中Tab滚动到距左边的偏移（px）
     */
    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    /**
     * Makes one tab per page of the pager's adapter, titled by its page title.
     */
    public void setViewPager(final ViewPager viewPager) {
        // Clearing first makes a second call replace the tabs rather than add to them.
        tabs.removeAllViews();
        // The pager's adapter must already be set; its count and titles are read only here.
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = DensityUtil.dp2px(10);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            // Copied to a final local so the anonymous listener can capture this tab's index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // No change event fires for the page already showing, so it is styled here.
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : textSize);
            tab.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.color_goods_detail_name_lab : R.color.tab_text));
        }
        // Skips scrolling when the position has no tab, for example an adapter that grew after
        // setViewPager.
        if (position < tabs.getChildCount()) {
            // Puts the tab's left edge scrollOffset px from the strip's left edge: a tab at left
            // 400 with offset 100 scrolls to 300. Negative targets clamp to 0.
            smoothScrollTo(tabs.getChildAt(position).getLeft() - scrollOffset, 0);
        }
    }
}
