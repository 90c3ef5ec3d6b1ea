package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for the SwipeToLoadLayout library: told when the user pulls up to load more.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
