/*
 * Declares the pick page's goods load and float-button position update.
 */
package com.evnoren.shoppingguide.page.index.home.presenter;

/**
 * 首页精选--Presenter
 */
public interface HomePickPresenter {

    /**
     * 悬浮按钮显示当前位置
     */
    void setScrollPosition(int position);

    void loadGoods();
}
