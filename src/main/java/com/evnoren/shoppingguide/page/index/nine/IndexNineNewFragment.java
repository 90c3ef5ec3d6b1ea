package com.evnoren.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.page.index.nine.presenter.NineNewPresenter;
import com.evnoren.shoppingguide.page.index.nine.presenter.NineNewPresenterImpl;
import com.evnoren.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.evnoren.shoppingguide.ui.widget.HackyViewPager;
import com.evnoren.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.evnoren.shoppingguide.util.AnalyticsUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 9块9新版
 */
public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, NineNewView {
    /**
     * These fields are static, so every instance shares them. The instance that last ran
     * initRootView or initView owns them, and code reading them before then, or after its
     * onDestroyView, gets null.
     */
    public static int appBarOffset = 0;
    public static SwipeToLoadLayout swipeToLoadLayout;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    //悬浮按钮
    private static RelativeLayout floatButtonLayout;
    private static LinearLayout floatNumLayout, floatToTopLayout;
    private static TextView currentNumText, totalNumText;
    NineNewPresenter presenter;
    private CustomTabLayout tabLayout;
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;//九块九顶部导航栏
    @Bind(R.id.tab)
    FrameLayout indicatorBase;//滑动指示器容器
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;//加载中
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;


    /**
     * Returns whichever instance's view initView assigned last, or null before any has run and
     * after that view is destroyed.
     */
    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    /**
     * True for every key but back; event is not examined.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * The tag is stored under the key "tag" in the argument bundle.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        presenter = new NineNewPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the page is both visible and prepared. initView sets isPrepared and
        // calls this, so whichever of visibility or view setup comes last starts the load.
        if (isVisibleToUser &&
                isPrepared) {
            try {
                // A set adapter means data already came in, so later visits skip the reload.
                if (viewpager.getAdapter() == null) {//如果适配器为空 则加载数据, 反之不加载
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
                //ignore
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page name is the simple class name plus "_九块九".
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + "九块九");
        AnalyticsUtil.trackPage(getContext(), "9块9");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Guarded so onPageEnd runs only while the page counts as shown, keeping it paired with
        // onPageStart above.
        if (isPageStarted) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public RecyclerView getTopNavigation() {
        return recyclerNineNewNavigation;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    protected void initView() {
        // Inflated with attachToRoot false and added by hand. The tab lookup below must come after
        // this, because the tab view lives inside this layout.
        indicatorBase.addView(LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));

        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);

        tabLayout.setTextSizes(14.0f, 14.0f);

        tabLayout.setScrollOffset(5);
        // This relies on initRootView having assigned swipeToLoadLayout and appBarLayout
        // already, or these calls fail on null.
        swipeToLoadLayout.setOnRefreshListener(this);
        // 设置是否下拉刷新
        swipeToLoadLayout.setRefreshEnabled(false);
        //初始化悬浮按钮
        floatButtonLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);

        // The offset is 0 when the app bar is fully expanded and negative as it collapses. Refresh
        // is enabled only at 0, so a pull works only at the top and not mid-collapse. The listener
        // writes the shared offset, and turns refresh on or off on this instance's own layout.
        final SwipeToLoadLayout ownSwipeLayout = swipeToLoadLayout;
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                IndexNineNewFragment.appBarOffset = offset;
                if (IndexNineNewFragment.appBarOffset >= 0) {
                    ownSwipeLayout.setRefreshEnabled(true);
                } else {
                    ownSwipeLayout.setRefreshEnabled(false);
                }
            }
        });

        // Must be set before the call below, or the check in lazyLoad fails and nothing loads.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_new,
                container, false);
        // Assigns the shared static views; initView uses them, so this must run first.
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls only the @Bind fields; tabLayout keeps its reference.
        ButterKnife.unbind(this);
        presenter.cancel();
        // The static views let go of this view and its activity; initRootView and initView set
        // them again.
        swipeToLoadLayout = null;
        coordinatorLayout = null;
        appBarLayout = null;
        floatButtonLayout = null;
        floatNumLayout = null;
        floatToTopLayout = null;
        currentNumText = null;
        totalNumText = null;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh hands off entirely to the presenter; refresh is only possible while the
        // app bar is expanded.
        presenter.refreshData();
    }

    //以下为视图接口实现
    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }
}
