/*
 * Extra sections of the site search page: history, hot words, categories and search.
 */
package com.evnoren.shoppingguide.page.search.presenter;

import com.evnoren.shoppingguide.model.db.Goods_Search_Hot_New;

public interface DtkSearchPresenter {

    void refreshHistory();

    void loadHotWords();

    void loadCategories();

    void search(Goods_Search_Hot_New gshn);
}
