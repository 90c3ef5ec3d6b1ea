/*
 * Declares the round list's steps: initList sets the list up once, and loadData then fetches the
 * goods.
 */
package com.evnoren.shoppingguide.page.index.ddq.presenter;

/**
 * 咚咚抢--轮次商品列表Presenter
 */
public interface IndexDdqListPresenter {

    /**
     * 悬浮按钮显示当前位置
     */
    void setCurrentPosition(int position);

    void initList();

    /**
     * @param loadCode 70004首次加载，70001刷新
     */
    void loadData(int loadCode);
}
