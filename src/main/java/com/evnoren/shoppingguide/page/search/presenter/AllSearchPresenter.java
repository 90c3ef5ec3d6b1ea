/*
 * Search-bar actions: the search button, filling in a keyword, and running a search.
 */
package com.evnoren.shoppingguide.page.search.presenter;

import com.evnoren.shoppingguide.model.db.Goods_Search_Hot_New;

public interface AllSearchPresenter {

    void initSearchButton();

    void addKeyword(Goods_Search_Hot_New gshn);

    void search(Goods_Search_Hot_New gshn);
}
