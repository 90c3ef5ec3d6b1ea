package com.evnoren.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evnoren.shoppingguide.ui.widget.GoodsListOrderByView;
import com.evnoren.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * Implementers expose the views of a category list page through these getters. Unlike
 * HomePickView, it adds order-by, loading and error-reload views, and it uses
 * BetterRecyclerView.
 */
public interface HomeCategoryView {
    Activity getHostActivity();
    BetterRecyclerView getRecyclerGoodsList();
    String getCategoryId();
    SwipeToLoadLayout getSwipeToLoadLayout();
    GridLayoutManager getGridLayoutManager();



    //---------------标题及辅助组件-------------------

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

    /**
     * 悬浮按钮的回到顶部
     */
    LinearLayout getLinearFloatToTop();

    /**
     * 错误页面
     */
    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    /**
     * 排序视图
     */
    GoodsListOrderByView getOrderView();


    //----------------错误页面-------------------

    /**
     * 错误页面重新加载按钮
     */
    Button getBtnErrorReload();



    //----------------------切割线--------------------
    /**
     * 置顶切割线
     */
    View getCutLineView();
}
