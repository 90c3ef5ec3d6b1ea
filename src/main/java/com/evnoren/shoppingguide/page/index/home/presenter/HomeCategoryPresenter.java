/*
 * Declares the category page's steps: set up the list and sort header, then load goods and update
 * the float button.
 */
package com.evnoren.shoppingguide.page.index.home.presenter;

/**
 * 首页分类商品--Presenter
 */
public interface HomeCategoryPresenter {

    /**
     * 悬浮按钮显示当前位置
     */
    void setScrollPosition(int position);

    void initList();

    /**
     * 列表头部：排序
     */
    void initListHeader();

    /**
     * @param loadCode 70002首次加载，70001刷新
     */
    void loadGoods(int loadCode);
}
