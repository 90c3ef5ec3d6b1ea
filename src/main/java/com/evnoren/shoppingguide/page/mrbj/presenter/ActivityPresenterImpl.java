/*
 * Loads the rounds once and turns each round into a goods-list page whose tab shows the round's
 * display text. The loading layout is shown before the request and hidden as soon as any result
 * arrives, null or not. A null result only shows a short toast and leaves the pager as it was;
 * this class offers no retry.
 */
package com.evnoren.shoppingguide.page.mrbj.presenter;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.model.RushBuyRoundBean;
import com.evnoren.shoppingguide.net.ApiClient;
import com.evnoren.shoppingguide.net.ApiParamUtil;
import com.evnoren.shoppingguide.page.mrbj.ActivityView;
import com.evnoren.shoppingguide.page.mrbj.HalfFareNewGoodsListFragment;
import com.evnoren.shoppingguide.ui.adapter.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ActivityPresenterImpl implements ActivityPresenter {

    private final ActivityView view;

    public ActivityPresenterImpl(ActivityView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        ApiClient.subscribe(ApiClient.getService(ApiClient.BASE_URL)
                .getRounds(ApiParamUtil.route(view.getBaseActivity(), "half-fare/rounds")), new Action1<List<RushBuyRoundBean>>() {
            @Override
            public void call(List<RushBuyRoundBean> data) {
                // Hidden before the null check, so both outcomes clear it.
                view.getLoadingLayout().setVisibility(View.GONE);
                if (data == null) {
                    showError();
                    return;
                }
                List<Fragment> fragments = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                for (RushBuyRoundBean round : data) {
                    // Each page receives the whole round bean, not just an id, and its tab title
                    // is that round's round_show at the same index.
                    fragments.add(HalfFareNewGoodsListFragment.newInstance(round));
                    titles.add(round.getRound_show());
                }
                // The pages are managed by the host activity's fragment manager.
                view.getViewPager().setAdapter(new FragmentListPagerAdapter(
                        view.getBaseActivity().getSupportFragmentManager(), fragments, titles));
                view.getTabLayout().setViewPager(view.getViewPager());
            }
        });
    }

    private void showError() {
        Toast.makeText(view.getBaseActivity(), R.string.error_reminder, Toast.LENGTH_SHORT).show();
    }
}
