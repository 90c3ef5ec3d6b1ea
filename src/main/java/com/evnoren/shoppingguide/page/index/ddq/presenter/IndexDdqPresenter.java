package com.evnoren.shoppingguide.page.index.ddq.presenter;

/**
 * 咚咚抢--Presenter
 */
public interface IndexDdqPresenter {

    /**
     * 加载轮次：导航器显示每个轮次，每个轮次一页商品列表，从当前轮次开始
     */
    void loadData();

    /**
     * 取消未完成的请求（视图销毁时）
     */
    void cancel();
}
