/*
 * Drives one round's goods list. initList creates the adapter, the float-button helper and the
 * reload click handler, and loadData requests the round's goods and hands the result to the
 * adapter. initList must run before loadData, because the load callback uses the adapter that
 * initList creates. Reloading after an error hides the error layout and repeats a first load,
 * loading indicator included.
 */
package com.evnoren.shoppingguide.page.index.ddq.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.model.NormGoodsBean;
import com.evnoren.shoppingguide.net.ApiClient;
import com.evnoren.shoppingguide.net.ApiParamUtil;
import com.evnoren.shoppingguide.page.index.ddq.IndexDdqListView;
import com.evnoren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.evnoren.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.List;

import rx.functions.Action1;

public class IndexDdqListPresenterImpl implements IndexDdqListPresenter {

    private final IndexDdqListView view;
    private GoodsListAdapter adapter;
    private FloatButtonHelper floatButtonHelper;

    public IndexDdqListPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        // The helper is null until initList has run, so calls made before setup do nothing.
        if (floatButtonHelper != null) {
            floatButtonHelper.show(position);
        }
    }

    @Override
    public void initList() {
        adapter = new GoodsListAdapter();
        view.getRecyclerView().setAdapter(adapter);
        LinearLayout floatNumLayout = view.getParentFloatNumLayout();
        floatButtonHelper = new FloatButtonHelper(view.getRecyclerView(), view.getParentFloatButtonLayout(),
                (TextView) floatNumLayout.findViewById(R.id.tv_float_btn_num_current),
                (TextView) floatNumLayout.findViewById(R.id.tv_float_btn_num_total), view.getParentToTopLayout());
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
        // Only a first load shows the loading layout; a refresh (70001) leaves it hidden.
        if (loadCode == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // The round number taken from the view selects which round's goods the ddq/goods route
        // returns.
        ApiClient.subscribe(ApiClient.getService(ApiClient.BASE_URL)
                .getGoodsList(ApiParamUtil.route(view.getHostActivity(), "ddq/goods",
                        "round", view.getRushBuyRound().getRound())), new Action1<List<NormGoodsBean>>() {
            @Override
            public void call(List<NormGoodsBean> goods) {
                // 视图已销毁时不再显示
                if (view.getRecyclerView() != null && adapter.showLoaded(goods, view.getLoadingLayout(),
                        view.getSwipeLayout(), view.getErrorReloadLayout(), view.getEmptyBaseLayout())) {
                    // Moves the float button back to position 1 when showLoaded returns true.
                    setCurrentPosition(1);
                }
            }
        });
    }
}
