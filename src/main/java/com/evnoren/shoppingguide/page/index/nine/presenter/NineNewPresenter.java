package com.evnoren.shoppingguide.page.index.nine.presenter;

/**
 * 9块9新版--Presenter
 */
public interface NineNewPresenter {

    /**
     * 加载顶部导航与分类，每个分类一页商品
     *
     * @param loadCode 70002首次加载，70001刷新
     */
    void loadData(int loadCode);

    /**
     * 下拉刷新
     */
    void refreshData();

    /**
     * 取消未完成的请求（视图销毁时）
     */
    void cancel();
}
