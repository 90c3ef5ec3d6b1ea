/*
 * Shows one ranking category's goods, requested by the view's category id, in a list with a
 * floating position button. It works like GoodsListPresenterImpl but uses different view getters.
 * init must come before loadData: it creates the adapter that the callback uses and the helper
 * that updatePosition drives, and it hooks the error reload button to a first load.
 */
package com.evnoren.shoppingguide.page.rank.presenter;

import android.view.View;

import com.evnoren.shoppingguide.model.NormGoodsBean;
import com.evnoren.shoppingguide.net.ApiClient;
import com.evnoren.shoppingguide.net.ApiParamUtil;
import com.evnoren.shoppingguide.page.rank.SnapUpListView;
import com.evnoren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.evnoren.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.List;

import rx.functions.Action1;

public class ListPresenterImpl implements ListPresenter {

    private final SnapUpListView view;
    private GoodsListAdapter adapter;
    private FloatButtonHelper floatButtonHelper;

    public ListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
        // Ignored until init has created the helper.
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
                // Reloads as a first load, so the loading layout shows again.
                loadData(70004);
            }
        });
    }

    @Override
    public void loadData(int loadCode) {
        // A refresh (70001) skips the full-page loading layout.
        if (loadCode == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // 商品按榜单排名（服务端排序）
        ApiClient.subscribe(ApiClient.getService(ApiClient.BASE_URL)
                .getGoodsList(ApiParamUtil.route(view.getHostActivity(), "snap-up/goods",
                        "cid", view.getCategoryId())), new Action1<List<NormGoodsBean>>() {
            @Override
            public void call(List<NormGoodsBean> goods) {
                // 视图已销毁时不再显示
                if (view.getRecyclerView() != null && adapter.showLoaded(goods, view.getLoadingLayout(),
                        view.getSwipeToLoadLayout(), view.getErrorReloadLayout(), view.getEmptyBaseLayout())) {
                    // The floating button restarts at position 1 whenever showLoaded returns true.
                    updatePosition(1);
                }
            }
        });
    }
}
