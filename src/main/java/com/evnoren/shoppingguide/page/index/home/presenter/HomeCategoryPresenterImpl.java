/*
 * Runs one home category's goods list. initList sets up the adapter, the float-button helper and
 * the error reload; initListHeader hooks up the sort control; loadGoods requests the category's
 * goods in the current sort order and hands them to the adapter. initList must come before any
 * load, because the callback uses its adapter. A reload after an error counts as a first load, and
 * a sort change counts as a refresh.
 */
package com.evnoren.shoppingguide.page.index.home.presenter;

import android.view.View;

import com.evnoren.shoppingguide.model.NormGoodsBean;
import com.evnoren.shoppingguide.net.ApiClient;
import com.evnoren.shoppingguide.net.ApiParamUtil;
import com.evnoren.shoppingguide.page.index.home.HomeCategoryView;
import com.evnoren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.evnoren.shoppingguide.ui.widget.GoodsListOrderByView;
import com.evnoren.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.List;

import rx.functions.Action1;

public class HomeCategoryPresenterImpl implements HomeCategoryPresenter {

    private final HomeCategoryView view;
    private GoodsListAdapter adapter;
    private FloatButtonHelper floatButtonHelper;

    public HomeCategoryPresenterImpl(HomeCategoryView view) {
        this.view = view;
    }

    @Override
    public void setScrollPosition(int position) {
        // The helper is null until initList has run, so calls made earlier do nothing.
        if (floatButtonHelper != null) {
            floatButtonHelper.show(position);
        }
    }

    @Override
    public void initList() {
        adapter = new GoodsListAdapter();
        view.getRecyclerGoodsList().setAdapter(adapter);
        floatButtonHelper = new FloatButtonHelper(view.getRecyclerGoodsList(), view.getRelativeFloatBtn(),
                view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(), view.getLinearFloatToTop());
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getLinearErrorReload().setVisibility(View.GONE);
                loadGoods(70002);
            }
        });
    }

    @Override
    public void initListHeader() {
        view.getOrderView().setOnOrderListener(new GoodsListOrderByView.OnOrderListener() {
            @Override
            public void onOrder(String order) {
                // The chosen order is not passed on; loadGoods reads it back from the order view,
                // so the request carries the new sort.
                loadGoods(70001);
            }
        });
    }

    @Override
    public void loadGoods(int loadCode) {
        // Only a first load (70002) shows the loading layout; refreshes leave it hidden.
        if (loadCode == 70002) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        ApiClient.subscribe(ApiClient.getService(ApiClient.BASE_URL)
                .getGoodsList(ApiParamUtil.route(view.getHostActivity(), "home/category-goods",
                        "cid", view.getCategoryId(), "sort", view.getOrderView().getOrder())), new Action1<List<NormGoodsBean>>() {
            @Override
            public void call(List<NormGoodsBean> goods) {
                // Passes null for the empty layout, so showLoaded gets no empty layout for this
                // page.
                if (adapter.showLoaded(goods, view.getLinearLoading(),
                        view.getSwipeToLoadLayout(), view.getLinearErrorReload(), null)) {
                    setScrollPosition(1);
                }
            }
        });
    }
}
