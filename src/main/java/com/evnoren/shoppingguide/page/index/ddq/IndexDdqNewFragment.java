/*
 * Hosts a page made of an indicator over a pager, plus loading and error layouts. The content is
 * loaded by an IndexDdqPresenterImpl, which reaches the views through the IndexDdqHostView
 * getters. initRootView inflates the layout and stores the float-button, coordinator and app bar
 * views in static fields so other classes can read them. initView then records the app bar's
 * scroll offset, marks the fragment prepared and calls lazyLoad. lazyLoad asks the presenter for
 * data only when the fragment is visible and the pager has no adapter yet. onVisible and
 * onInvisible pair up the page-tracking calls, and onDestroyView unbinds the views, cancels the
 * presenter and clears the static fields.
 */
package com.evnoren.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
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

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.evnoren.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.evnoren.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.evnoren.shoppingguide.ui.widget.HackyViewPager;
import com.evnoren.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.evnoren.shoppingguide.util.AnalyticsUtil;
import com.evnoren.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqHostView {

    /*Tab背景布局*/
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;

    /*导航器*/
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;

    /*view pager*/
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    /*加载进度-布局*/
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /*错误提示-图标*/
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;

    /*错误提示-文字*/
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;

    /*错误提示-重新加载*/
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;

    /*错误提示-布局*/
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;


    /*浮动按钮布局*/
    private static RelativeLayout floatButtonLayout;

    /*返回顶部操作布局*/
    private static LinearLayout toTopLayout;

    /*浮动按钮数字布局*/
    private static LinearLayout floatNumLayout;

    /*当前位置数字*/
    private static TextView currentNumText;

    /*总数数字*/
    private static TextView totalNumText;

    /**
     * Puts the tag into the arguments Bundle under the key "tag", so the framework keeps it if it
     * recreates the fragment.
     */
    public static IndexDdqNewFragment newInstance(String tag){
        Bundle args = new Bundle();
        args.putString("tag" , tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment ();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This getter and the static ones after it return views from the most recent inflate. They are
     * null before the first initRootView and after onDestroyView.
     */
    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    private IndexDdqPresenter presenter;

    /**
     * presenter stays null until this runs, and both lazyLoad and onDestroyView use it.
     */
    @Override
    public void initPresenter() {
        presenter=new IndexDdqPresenterImpl(this);
    }

    /**
     * Loading starts only while the pager has no adapter. Once the presenter has filled the pager,
     * later visibility changes do not reload it. If a failure leaves the adapter null, the next
     * call tries again. Any exception is only logged.
     */
    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            try {
                if (viewpager.getAdapter() == null && viewpager != null) {
                     presenter.loadData();
                }
            }catch (Exception e){
                LogUtil.debug("IndexFragments-error-->"+e.toString());
            }
        }
    }

    /**
     * Returns false only for KEYCODE_BACK and true for every other key code.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event){
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }else {
            return true;
        }
    }

    /**
     * Starts page tracking in three analytics services under the same page name. onInvisible ends
     * the first two of them.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        StatService.onPageStart(getActivity(), "咚咚抢");
        StatAgent.onPageStart(getClass().getSimpleName() + "_咚咚抢");
        AnalyticsUtil.trackPage(getContext(), "咚咚抢");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends tracking only if a start was recorded. The page name must match the one in
        // onVisible so the two calls pair up.
        if (isPageStarted) {
            StatService.onPageEnd(getActivity(), "咚咚抢");
            StatAgent.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /*坐标-竖直*/
    public static int verticalOffset=0;

    /*顶部布局*/
    public static AppBarLayout appBarLayout;

    /*外层 布局*/
    public static CoordinatorLayout coordinatorLayout;

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    @Override
    protected void initView() {

        // appBarLayout is assigned in initRootView, so that must run before this method.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffsetT) {
                // Stores the latest offset in a static field so other classes can read it.
                // AppBarLayout reports 0 when fully expanded and negative values as it collapses.
                verticalOffset=verticalOffsetT;
            }
        });




        // Set before calling lazyLoad so the call can pass its isPrepared check.
        isPrepared = true;
        // This call covers a fragment that was already visible before its view was ready;
        // otherwise the load would wait for the next visibility change.
        lazyLoad();
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment's container attaches the returned view itself.
      rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        // These static views are found by hand because ButterKnife does not bind static fields.
        // Each inflate overwrites them with the newest view, and onDestroyView clears them.
        floatButtonLayout=(RelativeLayout)rootView.findViewById(R.id.relative_float_btn);
        floatNumLayout=(LinearLayout)rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout=(LinearLayout)rootView.findViewById(R.id.linear_float_btn_to_top);
        currentNumText=(TextView)rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText=(TextView)rootView.findViewById(R.id.tv_float_btn_num_total);

        coordinatorLayout=(CoordinatorLayout)rootView.findViewById(R.id.coordinatorLayout);
        // initView registers its listener on this view, so the id has to exist in the layout or
        // initView fails on null.
        appBarLayout=(AppBarLayout)rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Needs initPresenter to have run, since presenter is otherwise null here.
        presenter.cancel();
        // The static views let go of this view and its activity; initRootView sets them again.
        floatButtonLayout = null;
        floatNumLayout = null;
        toTopLayout = null;
        currentNumText = null;
        totalNumText = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    /**
     * The host-view getters below hand the presenter the views and objects it works with. Bound
     * fields return null after ButterKnife.unbind.
     */
    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getHostActivity() {
        // mActivity comes from the base fragment class.
        return mActivity;
    }

    /**
     * Returns the child fragment manager rather than the activity's, so any fragments added
     * through it are nested in this fragment and follow its lifecycle.
     */
    @Override
    public FragmentManager getSupportFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }
}
