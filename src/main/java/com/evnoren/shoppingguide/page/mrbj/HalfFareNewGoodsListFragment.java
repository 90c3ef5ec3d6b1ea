/*
 * Shows one half-fare round's goods list and leaves requests and adapter work to a
 * GoodsListPresenterImpl, which reads the views back through the GoodsListView getters.
 * newInstance stores the round bean in the arguments, and initRootView inflates the layout and
 * reads the bean back. onCreateView binds the views, and initView sets up the recycler and marks
 * the fragment prepared. lazyLoad starts the first load only when the page is both visible and
 * prepared, pull-to-refresh reloads the list, and the visibility hooks report page start and end
 * to StatAgent.
 */
package com.evnoren.shoppingguide.page.mrbj;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.model.RushBuyRoundBean;
import com.evnoren.shoppingguide.page.mrbj.presenter.GoodsListPresenter;
import com.evnoren.shoppingguide.page.mrbj.presenter.GoodsListPresenterImpl;
import com.evnoren.shoppingguide.ui.fragment.base.BaseFragment;
import com.evnoren.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.evnoren.shoppingguide.util.common.LogUtil;
import com.evnoren.shoppingguide.util.recycler.SpaceItemDecoration;
import com.evnoren.shoppingguide.util.AnalyticsUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 每日半价--商品列表Fragment
 */
public class HalfFareNewGoodsListFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, GoodsListView {

    /**
     * Shared by every instance because it is static. onResume() sets it to 0 and onPause() sets it to 1, after
     * their super calls.
     */
    public static int sPaused = 0;

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    /**
     * Created in initPresenter with this fragment as its view. lazyLoad and onRefresh call it
     * without a null check, so it must exist before either of them runs.
     */
    private GoodsListPresenter presenter;// Presenter层
    /**
     * Replaced in initRootView by the "rushRound" argument. If that key is missing it
     * becomes null, and onVisible's getRound() call would then throw.
     */
    private RushBuyRoundBean rushRound = new RushBuyRoundBean();// 轮次信息
    /**
     * Created in initView. lazyLoad's else branch reads it unchecked, and that branch needs
     * isPrepared, which in this class only initView sets, right after creating the manager.
     */
    private LinearLayoutManager layoutManager;

    private int pageIndex = 0;

    /**
     * 重置sPaused
     */
    @Override
    public void onResume() {
        super.onResume();
        sPaused = 0;
    }

    /**
     * 获取实例（工厂方法）
     */
    public static HalfFareNewGoodsListFragment newInstance(RushBuyRoundBean rushRound) {
        // Passing the round through the arguments rather than a field keeps it when Android
        // recreates the fragment, because the arguments Bundle is saved with the fragment.
        Bundle args = new Bundle();
        // This key must match the one read back in initRootView.
        args.putSerializable("rushRound", rushRound);
        HalfFareNewGoodsListFragment fragment = new HalfFareNewGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        rootView = inflater.inflate(R.layout.fragment_hafle_fare_list, viewGroup, false);
        // 获取Bundle中传过来的值
        rushRound = (RushBuyRoundBean) getArguments().getSerializable("rushRound");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(inflater, viewGroup, bundle);
        // Bound on the view returned by super. onDestroyView() unbinds it again, after which the bound fields
        // are null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // onPageEnd is sent only while BaseFragment's isPageStarted flag is set.
        if (isPageStarted) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.debug("RushBuyGoodsListFragment_lazyLoad--isVisibleToUser-->" + isVisibleToUser);
        // All three must hold: the page is visible, initView has prepared it, and the views are
        // still bound. On the first pass there is no adapter yet, so it calls initGoodsList and
        // then loadData(70004). Later passes only move the position; for example, first visible
        // item 12 gives updateCurrentPosition(12).
        if (isVisibleToUser && isPrepared && recyclerGoodsList != null) {
            // Position 1 is reported first, and the else branch below overwrites it when the list
            // already exists.
            presenter.updateCurrentPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                // With no activity the load is skipped, and since the adapter stays null the next
                // visible pass tries again.
                if (getActivity() != null) {
                    presenter.initGoodsList();// 初始化商品列表
                    // The initial load sends request code 70004, unlike the 70001 that
                    // pull-to-refresh sends.
                    presenter.loadData(70004);
                }
            } else {
                presenter.updateCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {

        // 商品列表
        recyclerGoodsList.setHasFixedSize(true);
        // A vertical manager that is not reversed; getLayoutManager hands out this same instance.
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // 格式化商品列表间距
        int spaceWidth = 5;
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(getActivity().getApplicationContext(), 10016, spaceWidth);
        recyclerGoodsList.addItemDecoration(spaceItemDecoration);

        // isPrepared must be set before this lazyLoad call or its guard fails. If the page is
        // already visible, loading starts now; otherwise it starts on a later visible pass.
        isPrepared = true;
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new GoodsListPresenterImpl(this);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    /**
     * 获取上下文
     */
    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    /**
     * 获取商品列表BetterRecyclerView
     */
    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    /**
     * 获取轮次信息
     */
    @Override
    public RushBuyRoundBean getRushBuyRound() {
        return rushRound;
    }

    /**
     * 获取SwipeToLoadLayout样式列表
     */
    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBase() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatButton() {
        // The float getters hand back the activity's static views. They are shared by all list
        // fragments and are null before the activity's initView.
        return HalfFareNewActivity.getFloatButton();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return HalfFareNewActivity.getFloatNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return HalfFareNewActivity.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return HalfFareNewActivity.getTotalNumText();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return HalfFareNewActivity.getToTopLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page name joins the class name and the round, so a fragment whose getRound() gives 3
        // reports "HalfFareNewGoodsListFragment_3", which keeps each round separate in the stats.
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_" + rushRound.getRound());
        AnalyticsUtil.trackPage(getContext(), "每日半价");
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause of any one list fragment sets sPaused to 1 for every reader, until some fragment
        // resumes.
        sPaused = 1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView clears every bound field, and lazyLoad's null check
        // on recyclerGoodsList relies on that.
        ButterKnife.unbind(this);
    }

    /**
     * Banner item clicks are accepted but do nothing here.
     */
    @Override
    public void onItemClick(int position) {
    }
}
