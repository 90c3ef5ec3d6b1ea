/*
 * Shows one category of snap-up goods as a vertical list, handing loading work to a
 * ListPresenterImpl that reads views back through the SnapUpListView getters. The category id
 * travels in the arguments from newInstance to initRootView. Views are bound in onCreateView and
 * unbound in onDestroyView. initView configures the recycler, marks the fragment prepared and
 * calls lazyLoad, which starts loading the first time the fragment is both visible and prepared.
 * The float-button getters read the static views of the most recently created SnapUpNewActivity.
 */
package com.evnoren.shoppingguide.page.rank;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.page.rank.presenter.ListPresenter;
import com.evnoren.shoppingguide.page.rank.presenter.ListPresenterImpl;
import com.evnoren.shoppingguide.ui.fragment.base.BaseFragment;
import com.evnoren.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.evnoren.shoppingguide.util.common.LogUtil;
import com.evnoren.shoppingguide.util.AnalyticsUtil;
import com.evnoren.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * 抢购 列表
 */

public class SnapUpListFragment extends BaseFragment
implements SnapUpListView, OnRefreshListener, OnItemClickListener {
    /**
     * Shared by every instance: onPause() sets it to 1 and onResume() sets it back to 0, each after the super
     * call.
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
    private ListPresenter presenter;
    private LinearLayoutManager layoutManager;
    /**
     * Stays -1 until initRootView reads the argument; after that it holds the id given to
     * newInstance, or 0 when the arguments lack the "cid" key.
     */
    private int categoryId = -1;
    /**
     * The id is stored under "cid", the same key that initRootView reads back.
     */
    public static SnapUpListFragment newInstance(int categoryId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cid", categoryId);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    // only used to reach the activity's static float button views
    SnapUpNewActivity snapUpActivity = new SnapUpNewActivity();
    private int position = 0;
    @Override
    public void onResume(){
        super.onResume();
        sPaused = 0;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if(isPageStarted){

        }
    }
    /**
     * Does nothing unless the fragment is both visible to the user and prepared by initView. With
     * no adapter yet, it initialises the presenter and requests the first load with code 70004,
     * but only if mActivity is set. Once an adapter exists, it reports the first visible item
     * instead, which overwrites the updatePosition(1) call just before.
     */
    @Override
    protected void lazyLoad() {
        LogUtil.debug("IndexDdqListFragment_lazyLoad--isVisibleToUser-->" + isVisibleToUser);
        if (isVisibleToUser &&isPrepared) {
            presenter.updatePosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                if (mActivity!=null) {
                    presenter.init();
                    presenter.loadData(70004);
                }
            }else {
                // layoutManager is assigned in initView before isPrepared becomes true, so it is
                // non-null when this branch runs.
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }
    @Override
    protected void initView() {
        // The layout manager must exist before isPrepared is set and lazyLoad is called, since
        // lazyLoad reads it once an adapter is present.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, OrientationHelper.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10014, 5));
        isPrepared = true;
        lazyLoad();
        // The listener is attached, but refresh is switched off right after, so a pull does not
        // reach onRefresh until setRefreshEnabled(true) is called.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setRefreshEnabled(false);
    }

    @Override
    public void initPresenter() {
        presenter = new ListPresenterImpl(this);
    }
    /**
     * getArguments() must be non-null here, so the fragment has to be created through newInstance
     * or be given arguments some other way.
     */
    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_snap_up_list, container, false);
        categoryId = getArguments().getInt("cid");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        // Fills the @Bind fields from the view the base class created; the unbind call in
        // onDestroyView clears them again.
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onItemClick(int position) {
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Calls the activity's static getter through the instance field. The result is whatever the
     * most recently created SnapUpNewActivity stored, or null before any onCreate and after
     * onDestroy. The other four float getters behave the same way.
     */
    @Override
    public RelativeLayout getFloatButton() {
        return snapUpActivity.getFloatButton();
    }
    @Override
    public TextView getFloatCurrentNumView() {
        return snapUpActivity.getFloatCurrentNum();
    }
    @Override
    public TextView getFloatTotalNumView() {
        return snapUpActivity.getFloatTotalNum();
    }
    @Override
    protected void onVisible() {
        super.onVisible();
        // Page tracking and logging happen only once isPageStarted is set.
        if(isPageStarted){
            AnalyticsUtil.trackPage(getContext(), "榜单");
            LogUtil.debug("SnapUpListFragment_onVisible---->" + categoryId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getCategoryId() {
        return categoryId;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so getters such as getRecyclerView and getSwipeToLoadLayout
        // return null from here until the next bind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Called by the swipe layout on pull-to-refresh; it requests a load with code 70001 rather
        // than the 70004 used for the first load.
        presenter.loadData(70001);
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return snapUpActivity.getFloatNumLayout();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return snapUpActivity.getFloatToTopLayout();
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
    public void onPause() {
        super.onPause();
        sPaused = 1;
    }
}
