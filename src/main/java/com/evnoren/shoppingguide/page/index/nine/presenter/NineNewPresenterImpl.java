/*
 * Fills the page with two chained requests: the navigation list comes first, and only when it
 * arrives non-null is the category list requested. The category list becomes one goods-list
 * fragment and one tab title per category. Both requests go into one subscription set, so cancel
 * can drop whatever is still pending when the view goes away. Either request returning null leads
 * to the error layout. Success and failure both end in loaded, which hides the loading layout and
 * stops pull-to-refresh.
 */
package com.evnoren.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.evnoren.shoppingguide.net.ApiClient;
import com.evnoren.shoppingguide.net.ApiParamUtil;
import com.evnoren.shoppingguide.page.index.nine.NineNewGoodsListFragment;
import com.evnoren.shoppingguide.page.index.nine.NineNewView;
import com.evnoren.shoppingguide.page.index.nine.adapter.NineNewNavigationAdapter;
import com.evnoren.shoppingguide.page.index.nine.bean.NineCategoryBean;
import com.evnoren.shoppingguide.page.index.nine.bean.NineNavigationBean;
import com.evnoren.shoppingguide.ui.adapter.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class NineNewPresenterImpl implements NineNewPresenter {

    private final NineNewView view;
    /**
     * Collects every request this presenter starts; clear() in cancel unsubscribes them and leaves
     * the set usable for later loads.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public NineNewPresenterImpl(NineNewView view) {
        this.view = view;
    }

    /**
     * Loads the top navigation, then the categories; the pager gets one goods page per category.
     */
    @Override
    public void loadData(int loadCode) {
        // Only a first load (70002), including a retry from the error button, shows the full-page
        // loading layout; a refresh (70001) only has the pull-to-refresh state that loaded resets.
        if (loadCode == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        subscriptions.add(ApiClient.subscribe(ApiClient.getService(ApiClient.BASE_URL)
                .getNineNavigation(ApiParamUtil.route(view.getHostActivity(), "nine/navigation")), new Action1<List<NineNavigationBean>>() {
            @Override
            public void call(List<NineNavigationBean> data) {
                // A null list is the failure case, and the categories are not requested then.
                if (data == null) {
                    loaded(false);
                    return;
                }
                // A new adapter on each load replaces the previous entries rather than adding to
                // them.
                view.getTopNavigation().setLayoutManager(new GridLayoutManager(view.getHostActivity(), 5));
                view.getTopNavigation().setAdapter(new NineNewNavigationAdapter(data));
                loadCategories();
            }
        }));
    }

    @Override
    public void refreshData() {
        loadData(70001);
    }

    private void loadCategories() {
        subscriptions.add(ApiClient.subscribe(ApiClient.getService(ApiClient.BASE_URL)
                .getNineCategories(ApiParamUtil.route(view.getHostActivity(), "nine/categories")), new Action1<List<NineCategoryBean>>() {
            @Override
            public void call(List<NineCategoryBean> data) {
                if (data == null) {
                    loaded(false);
                    return;
                }
                // The two lists stay parallel by index: categories [id 1 "A", id 2 "B"] give
                // fragment 0 for id 1 under tab "A" and fragment 1 for id 2 under tab "B".
                List<Fragment> fragments = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                for (NineCategoryBean category : data) {
                    fragments.add(NineNewGoodsListFragment.newInstance(category.getId()));
                    titles.add(category.getName());
                }
                view.getViewPager().setAdapter(new FragmentListPagerAdapter(
                        view.getSupportFragmentManager(), fragments, titles));
                view.getTabLayout().setViewPager(view.getViewPager());
                loaded(true);
            }
        }));
    }

    @Override
    public void cancel() {
        subscriptions.clear();
    }

    /**
     * Ends loading and refreshing; a failed load shows the error layout, whose reload loads again.
     */
    private void loaded(boolean success) {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        // Only the error layout depends on the outcome; the reload listener below is set either
        // way.
        view.getErrorReloadLayout().setVisibility(success ? View.GONE : View.VISIBLE);
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getErrorReloadLayout().setVisibility(View.GONE);
                // Uses the first-load code so the loading layout shows again while retrying.
                loadData(70002);
            }
        });
    }
}
