/*
 * Gives the search presenters the search bar's views, the keyword to read or fill in, and the
 * page's root view. AllSearchPresenterImpl looks up result views in that root view and checks it
 * for null before showing results.
 */
package com.evnoren.shoppingguide.page.search;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnoren.shoppingguide.ui.widget.CleanableEditText;

/**
 * 全网搜索页视图
 */
public interface AllSearchView {

    Activity getHostActivity();

    CleanableEditText getSearchEditText();

    LinearLayout getSearchTextBack();

    TextView getSearchKeywordView();

    LinearLayout getRightIconLayout();

    /**
     * 搜索框中的关键词
     */
    String getKeyword();

    /**
     * 填入关键词并搜索（空关键词不搜索）
     */
    void setKeyword(String keyword);

    /**
     * 页面的根视图（Fragment的getView），搜索结果在其中
     */
    View getView();
}
