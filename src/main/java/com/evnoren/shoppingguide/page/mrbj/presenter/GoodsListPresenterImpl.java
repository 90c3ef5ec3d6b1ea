/*
 * Shows the goods of the view's round in a list with a floating position button. initGoodsList
 * must run before loadData. It creates the adapter that the load callback uses and the helper that
 * updateCurrentPosition drives, and it wires the error reload button back to a first load. Each
 * result is handed to the adapter's showLoaded together with the loading, swipe, error and empty
 * layouts.
 */
package com.evnoren.shoppingguide.page.mrbj.presenter;

import android.view.View;

import com.evnoren.shoppingguide.model.NormGoodsBean;
import com.evnoren.shoppingguide.net.ApiClient;
import com.evnoren.shoppingguide.net.ApiParamUtil;
import com.evnoren.shoppingguide.page.mrbj.GoodsListView;
import com.evnoren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.evnoren.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.List;

import rx.functions.Action1;

public class GoodsListPresenterImpl implements GoodsListPresenter {

    private final GoodsListView view;
    private GoodsListAdapter adapter;
    private FloatButtonHelper floatButtonHelper;

    public GoodsListPresenterImpl(GoodsListView view) {
        this.view = view;
    }

    @Override
    public void updateCurrentPosition(int position) {
        // Calls made before initGoodsList are ignored because the helper does not exist yet.
        if (floatButtonHelper != null) {
            floatButtonHelper.show(position);
        }
    }

    @Override
    public void initGoodsList() {
        adapter = new GoodsListAdapter();
        view.getRecyclerView().setAdapter(adapter);
        floatButtonHelper = new FloatButtonHelper(view.getRecyclerView(), view.getFloatButton(),
                view.getCurrentNumText(), view.getTotalNumText(), view.getToTopLayout());
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getErrorReloadLayout().setVisibility(View.GONE);
                loadData(70004);
            }
        });
    }

    @Override
    public void loadData(int loadCode) {
        // Only a first load shows the full-page loading layout; a refresh skips it.
        if (loadCode == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // The round parameter is read from the view's round bean, so the view must hold one before
        // loading.
        ApiClient.subscribe(ApiClient.getService(ApiClient.BASE_URL)
                .getGoodsList(ApiParamUtil.route(view.getHostActivity(), "half-fare/goods",
                        "round", view.getRushBuyRound().getRound())), new Action1<List<NormGoodsBean>>() {
            @Override
            public void call(List<NormGoodsBean> goods) {
                // 视图已销毁时不再显示
                if (view.getRecyclerView() != null && adapter.showLoaded(goods, view.getLoadingLayout(),
                        view.getSwipeLayout(), view.getErrorReloadLayout(), view.getEmptyBase())) {
                    // When showLoaded reports true, the floating button is reset to position 1.
                    updateCurrentPosition(1);
                }
            }
        });
    }
}
