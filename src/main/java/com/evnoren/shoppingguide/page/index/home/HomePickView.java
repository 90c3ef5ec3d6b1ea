package com.evnoren.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Counterpart of HomeCategoryView for the pick page. It uses a plain RecyclerView and has no
 * order-by, loading or error-reload getters.
 */
public interface HomePickView {
    Activity getHostActivity();
    RecyclerView getRecyclerNewsArrival();
    SwipeToLoadLayout getSwipeToLoadLayout();
    /**
     * 悬浮按钮
     */
    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    /**
     * 悬浮按钮上的当前位置
     */
    TextView getTvFloatBtnNumCurrent();

    /**
     * 悬浮按钮上的商品总数
     */
    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatToTop();

    /**
     * 置顶切割线
     */
    View getCutLineView();

    /**
     * 网格布局管理器
     */
    GridLayoutManager getGridLayoutManager();
}
