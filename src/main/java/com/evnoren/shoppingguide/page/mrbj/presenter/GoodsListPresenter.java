/*
 * Drives one goods list and its floating position button.
 */
package com.evnoren.shoppingguide.page.mrbj.presenter;

/**
 * 每日半价--商品列表Presenter
 */
public interface GoodsListPresenter {

    /**
     * 悬浮按钮显示当前位置
     */
    void updateCurrentPosition(int position);

    /**
     * Creates the adapter that loadData uses, so call it first.
     */
    void initGoodsList();

    /**
     * @param loadCode 70004首次加载，70001刷新
     */
    void loadData(int loadCode);
}
