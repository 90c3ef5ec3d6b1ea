/*
 * One category page of the nine section, loaded lazily: goods are requested only once the page is
 * visible and its views are set up. initView finds the list, marks the fragment prepared and then
 * calls lazyLoad itself, which covers a page that was already visible before its views existed.
 * After that first load, only the error button fetches again.
 */
package com.evnoren.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.model.NormGoodsBean;
import com.evnoren.shoppingguide.net.ApiClient;
import com.evnoren.shoppingguide.net.ApiParamUtil;
import com.evnoren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.evnoren.shoppingguide.ui.fragment.base.BaseFragment;
import com.evnoren.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.List;

import rx.functions.Action1;

/**
 * 9块9--分类商品列表（ViewPager中的一页）
 */
public class NineNewGoodsListFragment extends BaseFragment {

    private RecyclerView recyclerGoods;
    private GoodsListAdapter adapter;
    private String categoryId;

    public static NineNewGoodsListFragment newInstance(String categoryId) {
        Bundle args = new Bundle();
        // initRootView reads the id back under this same key, so the two must match.
        args.putString("category_id", categoryId);
        NineNewGoodsListFragment fragment = new NineNewGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_new_goods_list, container, false);
        categoryId = getArguments().getString("category_id");
    }

    @Override
    protected void initView() {
        recyclerGoods = (RecyclerView) rootView.findViewById(R.id.recycler_nine_new_goods);
        recyclerGoods.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerGoods.addItemDecoration(new SpaceItemDecoration(mActivity, 10016, 5));
        rootView.findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoods();
            }
        });
        isPrepared = true;
        // Runs after isPrepared is set, because lazyLoad checks that flag.
        lazyLoad();
    }

    /**
     * Loads the category's goods the first time the page is shown with its views set up.
     */
    @Override
    protected void lazyLoad() {
        // The null-adapter check makes the load happen once: after an adapter is set, showing the
        // page again does not fetch again.
        if (isVisibleToUser && isPrepared && recyclerGoods.getAdapter() == null) {
            adapter = new GoodsListAdapter();
            recyclerGoods.setAdapter(adapter);
            loadGoods();
        }
    }

    private void loadGoods() {
        // Each load first hides the error layout and shows the loading layout, so a reload from
        // the error button looks like a fresh load.
        rootView.findViewById(R.id.linear_error_reload).setVisibility(View.GONE);
        rootView.findViewById(R.id.linear_loading).setVisibility(View.VISIBLE);
        ApiClient.subscribe(ApiClient.getService(ApiClient.BASE_URL)
                .getGoodsList(ApiParamUtil.route(mActivity, "nine/goods", "category", categoryId)), new Action1<List<NormGoodsBean>>() {
            @Override
            public void call(List<NormGoodsBean> goods) {
                // Passes null for the swipe layout; the loading, error and empty layouts are
                // looked up from the root view on every response.
                adapter.showLoaded(goods, rootView.findViewById(R.id.linear_loading), null,
                        rootView.findViewById(R.id.linear_error_reload), rootView.findViewById(R.id.relative_empty_base));
            }
        });
    }
}
