/*
 * Loads the pick goods list. The first loadGoods creates the adapter and the float-button helper,
 * and later calls reuse them. Each response ends the swipe refresh. A null result shows a short
 * error toast and keeps the goods already on screen.
 */
package com.evnoren.shoppingguide.page.index.home.presenter;

import android.widget.Toast;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.net.ApiClient;
import com.evnoren.shoppingguide.net.ApiParamUtil;
import com.evnoren.shoppingguide.page.index.home.HomePickView;
import com.evnoren.shoppingguide.model.NormGoodsBean;
import com.evnoren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.evnoren.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.List;

import rx.functions.Action1;

public class HomePickPresenterImpl implements HomePickPresenter {

    private final HomePickView view;
    private GoodsListAdapter adapter;
    private FloatButtonHelper floatButtonHelper;

    public HomePickPresenterImpl(HomePickView view) {
        this.view = view;
    }

    @Override
    public void setScrollPosition(int position) {
        // Does nothing until the first loadGoods has created the helper.
        if (floatButtonHelper != null) {
            floatButtonHelper.show(position);
        }
    }

    @Override
    public void loadGoods() {
        if (adapter == null) {
            adapter = new GoodsListAdapter();
            view.getRecyclerNewsArrival().setAdapter(adapter);
            floatButtonHelper = new FloatButtonHelper(view.getRecyclerNewsArrival(), view.getRelativeFloatBtn(),
                    view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(), view.getLinearFloatToTop());
        }
        ApiClient.subscribe(ApiClient.getService(ApiClient.BASE_URL)
                .getGoodsList(ApiParamUtil.route(view.getHostActivity(), "home/pick")), new Action1<List<NormGoodsBean>>() {
            @Override
            public void call(List<NormGoodsBean> data) {
                // Stopped before the null check, so a failed load does not leave the refresh
                // indicator running.
                view.getSwipeToLoadLayout().setRefreshing(false);
                if (data == null) {
                    showError();
                    return;
                }
                adapter.setData(data);
                // Moves the float button back to position 1 after new data.
                setScrollPosition(1);
            }
        });
    }

    private void showError() {
        Toast.makeText(view.getHostActivity(), R.string.error_reminder, Toast.LENGTH_SHORT).show();
    }
}
