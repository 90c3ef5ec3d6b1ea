package com.evnoren.shoppingguide.page.mrbj.presenter;

/**
 * 每日半价--Presenter
 */
public interface ActivityPresenter {

    /**
     * 加载轮次，每个轮次一页商品列表
     */
    void loadData();
}
