/*
 * Contract a goods list fragment implements so the GoodsListPresenterImpl it builds with itself
 * can reach its context, round bean, recycler view, layout manager, swipe layout and its empty,
 * error, loading and float-button views. Each getter returns a live view, so any of them may be
 * null once the fragment's views are unbound.
 */
package com.evnoren.shoppingguide.page.mrbj;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evnoren.shoppingguide.model.RushBuyRoundBean;
import com.evnoren.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 每日半价--商品列表UI接口类
 */
public interface GoodsListView {

    /**
     * 获取上下文
     */
    Activity getHostActivity();

    /**
     * 获取商品列表BetterRecyclerView
     */
    BetterRecyclerView getRecyclerView();

    /**
     * 获取轮次信息
     */
    RushBuyRoundBean getRushBuyRound();

    /**
     * 获取SwipeToLoadLayout样式列表
     */
    SwipeToLoadLayout getSwipeLayout();

    /**
     * 获取ListLayoutManager
     */
    LinearLayoutManager getLayoutManager();

    /**
     * 获取空或错误提示布局
     */
    RelativeLayout getEmptyBase();

    // 悬浮按钮
    RelativeLayout getFloatButton();

    /**
     * The float button parts are shared across every list fragment through the activity's static
     * fields, so they are null before the activity's initView.
     */
    LinearLayout getFloatNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    // 错误重新加载信息布局
    LinearLayout getErrorReloadLayout();

    // 加载布局
    LinearLayout getLoadingLayout();

    // 重新加载按钮
    Button getErrorReloadButton();

}
