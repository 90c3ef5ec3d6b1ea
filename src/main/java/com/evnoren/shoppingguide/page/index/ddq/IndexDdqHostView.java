package com.evnoren.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evnoren.shoppingguide.ui.widget.HackyViewPager;
import com.evnoren.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * What the screen hosting the round pages exposes: its activity, fragment manager, pager,
 * indicator, loading, error and tab background layouts, and reload button.
 */
public interface IndexDdqHostView {

    Activity getHostActivity();

    FragmentManager getSupportFragmentManager();

    HackyViewPager getViewPager();

    RecyclerIndicatorView getIndicatorView();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

    RelativeLayout getTabBackground();

    Button getReloadButton();
}
