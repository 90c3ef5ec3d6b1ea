package com.evnoren.shoppingguide.page.rank.presenter;

/**
 * 榜单--Presenter
 */
public interface NewPresenter {

    /**
     * 加载榜单分类，每个分类一页商品列表
     */
    void initTabs();
}
