package com.evnoren.shoppingguide.page.index.home.presenter;

import android.widget.Toast;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.net.ApiClient;
import com.evnoren.shoppingguide.net.ApiParamUtil;
import com.evnoren.shoppingguide.net.ApiResponse;
import com.evnoren.shoppingguide.page.index.home.HomePickView;
import com.evnoren.shoppingguide.model.NormGoodsBean;
import com.evnoren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.evnoren.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomePickPresenterImpl implements HomePickPresenter {

    private final HomePickView view;
    private GoodsListAdapter adapter;
    private FloatButtonHelper floatButtonHelper;

    public HomePickPresenterImpl(HomePickView view) {
        this.view = view;
    }

    @Override
    public void setScrollPosition(int position) {
        if (floatButtonHelper != null) {
            floatButtonHelper.show(position);
        }
    }

    @Override
    public void loadGoods() {
        if (adapter == null) {
            adapter = new GoodsListAdapter();
            view.getRecyclerNewsArrival().setAdapter(adapter);
            // getHeader*是首页Tab的悬浮按钮
            floatButtonHelper = new FloatButtonHelper(view.getRecyclerNewsArrival(), view.getHeaderLayout(),
                    view.getHeaderTitle(), view.getHeaderSubtitle(), view.getHeaderExtra());
        }
        ApiClient.getService(ApiClient.BASE_URL)
                .getGoodsList(ApiParamUtil.route(view.getHostActivity(), "home/pick"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        if (response.getStatus() != 0 || response.getData() == null) {
                            showError();
                            return;
                        }
                        adapter.setData(response.getData());
                        setScrollPosition(1);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        showError();
                    }
                });
    }

    private void showError() {
        Toast.makeText(view.getHostActivity(), R.string.error_reminder, Toast.LENGTH_SHORT).show();
    }
}
