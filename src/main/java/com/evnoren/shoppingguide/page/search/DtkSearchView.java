/*
 * Adds the views that DtkSearchPresenterImpl fills: the hot, category and history tag sections,
 * the clear-history button and the related-word list. It also exposes the launching intent, whose
 * extra supplies the search box hint.
 */
package com.evnoren.shoppingguide.page.search;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 搜索页视图：搜索栏之外还有热门搜索、分类、搜索历史和联想词
 */
public interface DtkSearchView extends AllSearchView {

    Intent getIntentData();

    LinearLayout getHotListLayout();

    LinearLayout getCategoryListLayout();

    LinearLayout getHistoryListLayout();

    TagFlowLayout getHotFlowLayout();

    TagFlowLayout getCategoryFlowLayout();

    TagFlowLayout getHistoryFlowLayout();

    LinearLayout getClearHistoryLayout();

    RelativeLayout getRelativeWordLayout();

    ListView getRelativeWordListView();
}
