/*
 * Declares what a screen listing one rush-buy round's goods exposes to the code that drives it. It
 * exposes the host activity, the recycler view with its layout manager and pull-to-refresh layout,
 * the round being shown, and the loading, error and empty layouts to toggle. The float-button,
 * float-number, back-to-top, coordinator and app bar getters return layouts of the enclosing
 * screen, not of the list itself.
 */
package com.evnoren.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evnoren.shoppingguide.model.RushBuyRoundBean;
import com.evnoren.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexDdqListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRushBuyRound();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    RelativeLayout getParentFloatButtonLayout();

    LinearLayout getParentFloatNumLayout();

    LinearLayout getParentToTopLayout();

    CoordinatorLayout getParentCoordinatorLayout();

    AppBarLayout getParentAppBarLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
