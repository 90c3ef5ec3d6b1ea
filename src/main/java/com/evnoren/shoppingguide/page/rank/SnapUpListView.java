/*
 * Lets a list presenter reach the views of a snap-up list screen without knowing the fragment
 * class; SnapUpListFragment implements it and passes itself to ListPresenterImpl.
 */
package com.evnoren.shoppingguide.page.rank;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evnoren.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface SnapUpListView {
    LinearLayoutManager getLayoutManager();
    /**
     * In SnapUpListFragment's implementation, this getter, the next two, getFloatNumLayout and
     * getFloatToTopLayout return views of the host activity, and any of them can be null.
     */
    RelativeLayout getFloatButton();
    TextView getFloatCurrentNumView();
    TextView getFloatTotalNumView();
    Activity getHostActivity();
    BetterRecyclerView getRecyclerView();
    int getCategoryId();
    SwipeToLoadLayout getSwipeToLoadLayout();
    RelativeLayout getEmptyBaseLayout();
    LinearLayout getFloatNumLayout();
    LinearLayout getFloatToTopLayout();
    LinearLayout getErrorReloadLayout();
    LinearLayout getLoadingLayout();
    Button getErrorReloadButton();
}
