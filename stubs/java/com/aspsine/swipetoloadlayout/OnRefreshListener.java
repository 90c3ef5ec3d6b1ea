package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for the SwipeToLoadLayout library: told when the user pulls to refresh.
 */
public interface OnRefreshListener {
    void onRefresh();
}
