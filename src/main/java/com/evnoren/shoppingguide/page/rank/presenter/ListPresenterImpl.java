package com.evnoren.shoppingguide.page.rank.presenter;

import android.view.View;

import com.evnoren.shoppingguide.model.NormGoodsBean;
import com.evnoren.shoppingguide.net.ApiClient;
import com.evnoren.shoppingguide.net.ApiParamUtil;
import com.evnoren.shoppingguide.net.ApiResponse;
import com.evnoren.shoppingguide.page.rank.SnapUpListView;
import com.evnoren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.evnoren.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ListPresenterImpl implements ListPresenter {

    private final SnapUpListView view;
    private GoodsListAdapter adapter;
    private FloatButtonHelper floatButtonHelper;

    public ListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
        if (floatButtonHelper != null) {
            floatButtonHelper.show(position);
        }
    }

    @Override
    public void init() {
        adapter = new GoodsListAdapter();
        view.getRecyclerView().setAdapter(adapter);
        floatButtonHelper = new FloatButtonHelper(view.getRecyclerView(), view.getFloatButton(),
                view.getFloatCurrentNumView(), view.getFloatTotalNumView(), view.getFloatToTopLayout());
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
        // 商品按榜单排名（服务端排序）
        ApiClient.getService(ApiClient.BASE_URL)
                .getGoodsList(ApiParamUtil.route(view.getHostActivity(), "snap-up/goods",
                        "cid", view.getCategoryId()))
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
        view.getSwipeToLoadLayout().setRefreshing(false);
        view.getErrorReloadLayout().setVisibility(goods == null ? View.VISIBLE : View.GONE);
        if (goods != null) {
            adapter.setData(goods);
            view.getEmptyBaseLayout().setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
            updatePosition(1);
        }
    }
}
