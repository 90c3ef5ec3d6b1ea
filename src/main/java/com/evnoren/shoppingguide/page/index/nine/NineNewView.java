/*
 * Lists the views and host objects that the nine section's screen exposes: the host activity and a
 * fragment manager for pages, the top navigation list, the tabs and their pager, the swipe layout,
 * the indicator container, and the loading and error layouts with their reload button.
 */
package com.evnoren.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evnoren.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 9块9新版--UI接口类
 */
public interface NineNewView {

    /**
     * 获取上下文
     */
    Activity getHostActivity();

    /**
     * 获取管理分类页面的FragmentManager
     */
    FragmentManager getSupportFragmentManager();

    /**
     * 获取顶部导航栏
     */
    RecyclerView getTopNavigation();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    SwipeToLoadLayout getSwipeToLoadLayout();

    /**
     * 获取滑动指示器容器
     */
    FrameLayout getIndicatorBase();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();
}
