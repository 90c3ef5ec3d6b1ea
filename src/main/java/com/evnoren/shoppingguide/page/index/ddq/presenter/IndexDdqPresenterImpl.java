/*
 * Loads the list of rounds and builds one pager page per round, with an indicator, opening on the
 * round flagged as current. Each request goes into a shared CompositeSubscription, so cancel can
 * drop pending requests. A null result shows the error layout, and its reload button runs loadData
 * again.
 */
package com.evnoren.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.view.View;

import com.evnoren.shoppingguide.model.RushBuyRoundBean;
import com.evnoren.shoppingguide.net.ApiClient;
import com.evnoren.shoppingguide.net.ApiParamUtil;
import com.evnoren.shoppingguide.page.index.ddq.IndexDdqHostView;
import com.evnoren.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.evnoren.shoppingguide.ui.adapter.FragmentListPagerAdapter;
import com.evnoren.shoppingguide.ui.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private final IndexDdqHostView view;
    /**
     * cancel uses clear rather than unsubscribe, so this same container still accepts the requests
     * of a later loadData.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public IndexDdqPresenterImpl(IndexDdqHostView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        subscriptions.add(ApiClient.subscribe(ApiClient.getService(ApiClient.BASE_URL)
                .getRounds(ApiParamUtil.route(view.getHostActivity(), "ddq/rounds")), new Action1<List<RushBuyRoundBean>>() {
            @Override
            public void call(List<RushBuyRoundBean> data) {
                loaded(data);
            }
        }));
    }

    @Override
    public void cancel() {
        subscriptions.clear();
    }

    /**
     * Shows the rounds, or the error layout with its reload when the load failed (rounds is null).
     */
    private void loaded(List<RushBuyRoundBean> rounds) {
        view.getLoadingLayout().setVisibility(View.GONE);
        if (rounds == null) {
            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            view.getReloadButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Stays at the first page when no round is flagged current, and the last flagged round
        // wins if several are; with flags 0, 1, 0 the pager opens on page 1.
        int current = 0;
        for (RushBuyRoundBean round : rounds) {
            if (round.getIs_current() == 1) {
                // Taken before this round's fragment is added, so it equals the round's page
                // index.
                current = fragments.size();
            }
            fragments.add(IndexDdqNewListFragment.newInstance(round));
            titles.add(round.getRound_show());
        }
        HackyViewPager viewPager = view.getViewPager();
        viewPager.setAdapter(new FragmentListPagerAdapter(view.getSupportFragmentManager(), fragments, titles));
        view.getIndicatorView().setViewPager(viewPager, rounds);
        // Set after the indicator is attached and without animation, so the pager jumps straight
        // to the current round.
        viewPager.setCurrentItem(current, false);
    }
}
