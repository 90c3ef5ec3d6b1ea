/*
 * Handles searching on the whole-web page. The button and keyword filling go through the view's
 * setKeyword, while search records the word in history, hides the keyboard and requests matching
 * goods. showGoods displays a result only if the page still has a root view. showContent is the
 * hook that DtkSearchPresenterImpl overrides so that showing results also hides its other
 * sections.
 */
package com.evnoren.shoppingguide.page.search.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.cache.search.SearchKeywordCache;
import com.evnoren.shoppingguide.model.NormGoodsBean;
import com.evnoren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.evnoren.shoppingguide.net.ApiClient;
import com.evnoren.shoppingguide.net.ApiParamUtil;
import com.evnoren.shoppingguide.page.search.AllSearchView;
import com.evnoren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.evnoren.shoppingguide.util.system.KeyboardUtil;

import java.util.List;

import rx.functions.Action1;

/**
 * 全网搜索：搜索按钮、记录关键词、显示搜到的商品
 */
public class AllSearchPresenterImpl implements AllSearchPresenter {

    private final AllSearchView view;

    public AllSearchPresenterImpl(AllSearchView view) {
        this.view = view;
    }

    /**
     * 搜索按钮：搜索框中的关键词
     */
    @Override
    public void initSearchButton() {
        view.getRightIconLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-submits the box's current text through setKeyword instead of calling search
                // directly.
                view.setKeyword(view.getKeyword());
            }
        });
    }

    /**
     * 填入关键词并搜索
     */
    @Override
    public void addKeyword(Goods_Search_Hot_New gshn) {
        view.setKeyword(gshn.getName());
    }

    /**
     * 记录到搜索历史，搜索商品
     */
    @Override
    public void search(Goods_Search_Hot_New gshn) {
        // History is written before the request, so a failed search is still recorded.
        SearchKeywordCache.addHistory(view.getHostActivity(), gshn.getName());
        KeyboardUtil.hideSoftInput(view.getSearchEditText(), 0);
        ApiClient.subscribe(ApiClient.getService(ApiClient.BASE_URL)
                .getGoodsList(ApiParamUtil.route(view.getHostActivity(), "search/goods", "keyword", gshn.getName())), new Action1<List<NormGoodsBean>>() {
            @Override
            public void call(List<NormGoodsBean> data) {
                showGoods(data);
            }
        });
    }

    /**
     * 显示搜到的商品（没有时显示空布局），搜索失败（goods为null）时提示
     */
    private void showGoods(List<NormGoodsBean> goods) {
        View page = view.getView();
        if (page == null) {
            return;// 视图已销毁
        }
        if (goods == null) {
            Toast.makeText(view.getHostActivity(), R.string.error_reminder, Toast.LENGTH_SHORT).show();
            return;
        }
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_search_result);
        // The adapter is created on the first result and reused afterwards; later results only
        // replace its data.
        if (list.getAdapter() == null) {
            list.setAdapter(new GoodsListAdapter());
        }
        ((GoodsListAdapter) list.getAdapter()).setData(goods);
        // An empty list shows the empty layout, and a non-empty list hides one left over from an
        // earlier empty search.
        page.findViewById(R.id.relative_empty_base).setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
        // Goes through showContent so a subclass can hide its other sections first.
        showContent(page.findViewById(R.id.frame_search_result));
    }

    /**
     * 显示搜索栏下的内容（此页只有搜索结果）
     */
    protected void showContent(View content) {
        content.setVisibility(View.VISIBLE);
    }
}
