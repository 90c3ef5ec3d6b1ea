/*
 * Drives one ranking category's goods list and its floating position button.
 */
package com.evnoren.shoppingguide.page.rank.presenter;

/**
 * 榜单--商品列表Presenter
 */
public interface ListPresenter {

    /**
     * 悬浮按钮显示当前位置
     */
    void updatePosition(int position);

    /**
     * Creates the adapter that loadData needs, so call it first.
     */
    void init();

    /**
     * @param loadCode 70004首次加载，70001刷新
     */
    void loadData(int loadCode);
}
