/*
 * Loads a category's goods only once the page is both visible and set up, and reports each visit
 * to analytics. newInstance stores the category id and name as strings. initRootView inflates the
 * layout and reads them back, onCreateView binds the views, and initView configures the grid and
 * makes the first lazyLoad call. The presenter receives this fragment as its view and reaches the
 * widgets through the getters. Pull-to-refresh goes to onRefresh.
 */
package com.evnoren.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.page.index.home.presenter.HomeCategoryPresenter;
import com.evnoren.shoppingguide.page.index.home.presenter.HomeCategoryPresenterImpl;
import com.evnoren.shoppingguide.ui.fragment.base.BaseFragment;
import com.evnoren.shoppingguide.ui.widget.GoodsListOrderByView;
import com.evnoren.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.evnoren.shoppingguide.util.AnalyticsUtil;
import com.evnoren.shoppingguide.util.common.LogUtil;
import com.evnoren.shoppingguide.util.recycler.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Shows the goods of one category in a two-column list; the floating-button getters go through
 * indexHomeFragment, and all loading goes through the presenter.
 */
public class HomeCategoryFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener,HomeCategoryView {

    /**
     * The fields marked with Bind are filled in onCreateView and set to null in onDestroyView, so
     * they hold views only while the fragment's view exists.
     */
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    /**
     * Used only to reach the floating-button views returned by the getters below.
     */
    IndexHomeFragment indexHomeFragment = new IndexHomeFragment();
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    private GridLayoutManager gridLayoutManager;


    /**
     * Both start empty and initRootView replaces them only with non-empty argument values, so they
     * are never null. categoryName also labels the page in every analytics call.
     */
    private String categoryId = "";
    private String categoryName = "";
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;

    private HomeCategoryPresenter presenter;

    /**
     * The int id becomes text by concatenation, so newInstance("Shoes", 12) stores "12" and
     * "Shoes". A null name becomes the text "null", not a missing value.
     */
    public static HomeCategoryFragment newInstance(String name, int id) {
        Bundle args = new Bundle();
        args.putString("category_id", id + "");
        args.putString("category_name", name + "");

        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Page end is reported only while isPageStarted is set, under the same categoryName that
        // onVisible used for the start.
        if (isPageStarted) {
            StatAgent.onPageEnd();
            StatService.onPageEnd(mActivity.getApplicationContext(), categoryName);
        }
    }

    @Override
    protected void lazyLoad() {
        // presenter is called with no null check, so initPresenter must have run before this.
        // isPrepared becomes true only in initView.
        if (isVisibleToUser && isPrepared) {
            // The position is reset to 1 and stays 1 on a first load. On later visits it is
            // replaced by the grid's first visible item: with item 14 at the top,
            // setScrollPosition gets 14.
            presenter.setScrollPosition(1);
            // A null adapter is taken to mean the list is not built yet, so the list, its header
            // and the first goods page are requested in that order.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initList();
                presenter.initListHeader();
                presenter.loadGoods(70002);
            } else {
                presenter.setScrollPosition(gridLayoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {

        // The layout manager must exist before lazyLoad runs below, because lazyLoad reads
        // gridLayoutManager and getGridLayoutManager hands it out.
        recyclerGoodsList.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10005, 5));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // This is set only after the list is configured, so lazyLoad never sees a half-built list.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new HomeCategoryPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    /**
     * The getters from here on hand the bound widgets and the layout manager to the presenter;
     * after onDestroyView the bound ones return null.
     */
    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return indexHomeFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return indexHomeFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return indexHomeFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return indexHomeFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound to the view the base class returns, so the bound fields stay null until
        // this method has run.
        View view = super.onCreateView(inflater, container, savedInstanceState);
//         绑定到butterknife
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public LinearLayout getLinearFloatToTop() {
        return indexHomeFragment.getLinearFloatToTop();
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public View getCutLineView() {
        return indexHomeFragment.getCutLineView();
    }

    /**
     * StatAgent gets the category name behind a fixed prefix, while StatService and AnalyticsUtil
     * get the bare name.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        StatAgent.onPageStart("首页列表_" + categoryName);
        StatService.onPageStart(mActivity.getApplicationContext(), categoryName);
        AnalyticsUtil.trackPage(getContext(), categoryName);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        String id = getArguments().getString("category_id");
        // Null or empty argument values keep the defaults; getArguments() must be non-null, as
        // newInstance ensures.
        if (!TextUtils.isEmpty(id)) {
            categoryId = id;
        }
        String name = getArguments().getString("category_name");
        if (!TextUtils.isEmpty(name)) {
            categoryName = name;
        }
        LogUtil.debug("IndexTodayCategoryFragment_initRootView--categoryID-->" + categoryId);
        LogUtil.debug("IndexTodayCategoryFragment_initRootView--categoryName-->" + categoryName);
    }


    @Override
    public void onDestroyView() {
        // The unbind runs after the base teardown and nulls every bound field, so a later
        // presenter call to these getters gets null.
        super.onDestroyView();
//         解绑butterknife
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh fetches with 70001, unlike the 70002 used for the first load in
        // lazyLoad.
        presenter.loadGoods(70001);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
