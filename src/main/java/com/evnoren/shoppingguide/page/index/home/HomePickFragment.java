/*
 * Shows a two-column goods list whose first load waits until the page is both visible and set up.
 * Its pull-to-refresh also asks the hosting IndexActivity to refresh its home data and state.
 * newInstance stores a page name that initView reads back and onVisible passes to AnalyticsUtil.
 * The presenter gets this fragment as its view and reads the widgets through the getters. Three
 * flags track the visible and loaded state and are written to the debug logs.
 */
package com.evnoren.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.page.index.aindex.IndexActivity;
import com.evnoren.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.evnoren.shoppingguide.page.index.home.presenter.HomePickPresenterImpl;
import com.evnoren.shoppingguide.ui.fragment.base.BaseFragment;
import com.evnoren.shoppingguide.util.AnalyticsUtil;
import com.evnoren.shoppingguide.util.common.LogUtil;
import com.evnoren.shoppingguide.util.recycler.HomeSpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 用途：精选
 */

public class HomePickFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener
        , HomePickView {
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    /**
     * Read from the arguments in initView, so it is null before that; onVisible passes it to
     * AnalyticsUtil.
     */
    private String pageName;

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    private GridLayoutManager gridLayoutManager;

    private HomePickPresenter presenter;

    // 其他购列表定时器开启状态
    private boolean otherBuyTimerStarted = false;

    // 界面状态显示
    private boolean showTop = false;

    // 是否已请求数据
    private boolean dataRequested = false;


    public static HomePickFragment newInstance(String pageName) {
        Bundle args = new Bundle();
        args.putString("page_name", pageName);
        HomePickFragment fragment = new HomePickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + showTop + "_" + otherBuyTimerStarted);
    }

    @Override
    protected void onInvisible() {
        LogUtil.debug("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + showTop + "_" + otherBuyTimerStarted);
        super.onInvisible();
        // showTop is cleared on hide and set again by onVisible or lazyLoad.
        showTop = false;
        //时间汇报
        if (isPageStarted && mActivity != null) {
            // The end is reported only after a start was recorded and while an activity is
            // attached. The fixed label matches the one onVisible gives StatService.
            StatAgent.onPageEnd();
            StatService.onPageEnd(mActivity.getApplicationContext(), "首页");
        }
    }

    @Override
    protected void lazyLoad() {
        // presenter is called with no null check, so initPresenter must have run before this.
        // isPrepared becomes true only in initView.
        if (isVisibleToUser && isPrepared) {
            presenter.setScrollPosition(1);
            // The three flags are set on every call that passes the guard, whether the list is new
            // or already filled.
            otherBuyTimerStarted = true;
            dataRequested = true;
            showTop = true;

            // A null adapter means nothing is loaded yet, so goods are fetched. Otherwise the 1
            // set above is replaced by the grid's first visible item, for example 8 when item 8 is
            // at the top.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.loadGoods();
            } else {
                presenter.setScrollPosition(gridLayoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        // The page name is read here, not in initRootView, and needs arguments as set by
        // newInstance.
        pageName = getArguments().getString("page_name");
        recyclerNewsArrival.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(gridLayoutManager);
        recyclerNewsArrival.addItemDecoration(new HomeSpaceItemDecoration(getActivity().getApplicationContext(), 5));
        // isPrepared is set before the lazyLoad call so its guard can pass when the page is
        // already visible.
        isPrepared = true;
        lazyLoad();
        // The refresh listener is attached only after the first lazyLoad call.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new HomePickPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public RecyclerView getRecyclerNewsArrival() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        // The floating-button views come from static getters on IndexHomeFragment, so this fragment holds
        // no instance of it.
        return IndexHomeFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexHomeFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return IndexHomeFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return IndexHomeFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getLinearFloatToTop() {
        return IndexHomeFragment.getLinearFloatToTop();
    }

    @Override
    public View getCutLineView() {
        return IndexHomeFragment.getCutLineView();
    }

    /**
     * Views are bound to the view the base class returns; the bound fields are null before this
     * and again after onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
//         绑定到butterknife
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageScrolled(int i, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + showTop + "_" + otherBuyTimerStarted);
        // Nothing is flagged or reported when no activity is attached. StatAgent and StatService
        // get fixed labels, and AnalyticsUtil gets the page name.
        if (mActivity != null) {
            showTop = true;
            StatAgent.onPageStart("首页列表_精选");
            StatService.onPageStart(mActivity.getApplicationContext(), "首页");
            AnalyticsUtil.trackPage(getContext(), pageName);
        }
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
//         解绑butterknife
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // The pushed page is selected and the goods reloaded before the host activity refreshes
        // its home data and then its home state.
        IndexHomeFragment.selectPushedPage();
        presenter.loadGoods();
        // The cast requires the object returned by getActivity() to be an IndexActivity; any other host
        // throws ClassCastException.
        IndexActivity activity = (IndexActivity) getActivity();
        activity.refreshHomeData();
        activity.refreshHomeState();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + showTop + "_" + otherBuyTimerStarted);
    }

}
