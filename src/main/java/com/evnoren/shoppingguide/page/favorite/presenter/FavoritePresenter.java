package com.evnoren.shoppingguide.page.favorite.presenter;

/**
 * 我的收藏
 */
public interface FavoritePresenter {

    /**
     * 列表、管理、全选、选失效、删除与重新加载
     */
    void init();

    /**
     * 70002首次加载（显示加载中），70001刷新
     */
    void loadData(int loadCode);
}
