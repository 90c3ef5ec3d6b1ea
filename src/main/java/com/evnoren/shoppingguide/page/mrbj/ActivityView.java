/*
 * Contract through which the half-fare activity hands its views to the ActivityPresenterImpl it
 * builds with itself as argument: the host BaseActivity, tab layout, view pager, loading layout
 * and tab background container.
 */
package com.evnoren.shoppingguide.page.mrbj;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evnoren.shoppingguide.ui.activity.base.BaseActivity;
import com.evnoren.shoppingguide.ui.widget.HackyViewPager;
import com.evnoren.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface ActivityView {

    /**
     * 获取上下文BaseActivity
     */
    BaseActivity getBaseActivity();

    /**
     * 获取Tab层
     */
    CustomTabLayout getTabLayout();

    /**
     * 获取ViewPager
     */
    HackyViewPager getViewPager();

    /**
     * 获取加载中样式
     */
    LinearLayout getLoadingLayout();

    /**
     * 获取Tab背景布局
     */
    RelativeLayout getTabBackground();

}
