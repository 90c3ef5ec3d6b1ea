/*
 * Requests the ranking categories once and builds one SnapUpListFragment per category, keyed by
 * its cid, with the category name as the tab title at the same index. No loading layout is shown.
 * A null result only shows a toast and leaves the pager as it was.
 */
package com.evnoren.shoppingguide.page.rank.presenter;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.model.SnapUpCategoryBean;
import com.evnoren.shoppingguide.net.ApiClient;
import com.evnoren.shoppingguide.net.ApiParamUtil;
import com.evnoren.shoppingguide.page.rank.SnapUpListFragment;
import com.evnoren.shoppingguide.page.rank.SnapUpNewView;
import com.evnoren.shoppingguide.ui.adapter.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class NewPresenterImpl implements NewPresenter {

    private final SnapUpNewView view;

    public NewPresenterImpl(SnapUpNewView view) {
        this.view = view;
    }

    @Override
    public void initTabs() {
        ApiClient.subscribe(ApiClient.getService(ApiClient.BASE_URL)
                .getSnapUpCategories(ApiParamUtil.route(view.getBaseActivity(), "snap-up/categories")), new Action1<List<SnapUpCategoryBean>>() {
            @Override
            public void call(List<SnapUpCategoryBean> data) {
                // Null is the failure result; an empty list instead produces a pager adapter with
                // no fragments.
                if (data == null) {
                    showError();
                    return;
                }
                List<Fragment> fragments = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                for (SnapUpCategoryBean category : data) {
                    fragments.add(SnapUpListFragment.newInstance(category.getCid()));
                    titles.add(category.getName());
                }
                // Uses the host activity's fragment manager, and the tab strip is bound only after
                // the adapter is set.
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
