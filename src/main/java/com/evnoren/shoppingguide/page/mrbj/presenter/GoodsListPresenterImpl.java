package com.evnoren.shoppingguide.page.mrbj.presenter;

import android.view.View;

import com.evnoren.shoppingguide.model.NormGoodsBean;
import com.evnoren.shoppingguide.net.ApiClient;
import com.evnoren.shoppingguide.net.ApiParamUtil;
import com.evnoren.shoppingguide.net.ApiResponse;
import com.evnoren.shoppingguide.page.mrbj.GoodsListView;
import com.evnoren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.evnoren.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GoodsListPresenterImpl implements GoodsListPresenter {

    private final GoodsListView view;
    private GoodsListAdapter adapter;
    private FloatButtonHelper floatButtonHelper;

    public GoodsListPresenterImpl(GoodsListView view) {
        this.view = view;
    }

    @Override
    public void updateCurrentPosition(int position) {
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
        if (loadCode == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        ApiClient.getService(ApiClient.BASE_URL)
                .getGoodsList(ApiParamUtil.route(view.getHostActivity(), "half-fare/goods",
                        "round", view.getRushBuyRound().getRound()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        loaded(response.getStatus() == 0 ? response.getData() : null);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loaded(null);
                    }
                });
    }

    /**
     * Shows the goods, the empty layout when there are none, or the error layout when the load
     * failed (goods is null).
     */
    private void loaded(List<NormGoodsBean> goods) {
        if (view.getRecyclerView() == null) {
            return;// 视图已销毁
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        view.getErrorReloadLayout().setVisibility(goods == null ? View.VISIBLE : View.GONE);
        if (goods != null) {
            adapter.setData(goods);
            view.getEmptyBase().setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
            updateCurrentPosition(1);
        }
    }
}
