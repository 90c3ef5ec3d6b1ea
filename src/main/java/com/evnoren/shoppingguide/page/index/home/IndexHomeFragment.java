/*
 * Runs the home tab. It has a search bar, a footprint button, a ViewPager of category pages under
 * a custom tab strip, and a popup "daily new" grid for jumping to a page. Views come from two
 * lookups: initRootView() inflates the layout and stores most references in static fields, and
 * onCreateView fills the @Bind fields through ButterKnife. initPresenter() creates a HomeDataCache
 * with this fragment as its IndexHomeView, and initView() hands view setup, the tab strip and the
 * first data load to it. setPopExpanded opens or closes the popup and keeps popState, and it is
 * called before page switches, search and footprint actions.
 */
package com.evnoren.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.cache.local.PushClassifyCache;
import com.evnoren.shoppingguide.model.db.Today_Classify;
import com.evnoren.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.evnoren.shoppingguide.page.index.aindex.IndexActivity;
import com.evnoren.shoppingguide.page.index.home.presenter.HomeDataCache;
import com.evnoren.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.evnoren.shoppingguide.ui.widget.DragFloatView;
import com.evnoren.shoppingguide.ui.widget.HackyViewPager;
import com.evnoren.shoppingguide.ui.widget.MyGridView;
import com.evnoren.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.evnoren.shoppingguide.util.AnalyticsUtil;
import com.evnoren.shoppingguide.util.common.DensityUtil;
import com.evnoren.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.List;

/**
 * Home tab fragment. Most view references are static so the static helpers (refreshHomeData,
 * selectPushedPage, handleBackKey) can reach them without an instance. They always hold the views
 * found by the most recent call to initRootView().
 */
public class IndexHomeFragment extends BaseChildFragment
        implements IndexHomeView,View.OnClickListener{
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearTitleSearchBac; //搜索背景
    @Bind(R.id.tv_search_keyword)
    TextView tvTitleSearchDesc; //搜索关键词描述
    @Bind(R.id.linear_title_foot)
    LinearLayout linearTitleFoot; //足迹
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy; //每日上新菜单
    @Bind(R.id.tab)
    FrameLayout tab; //每日上新-tab

    @Bind(R.id.linear_tab)
    LinearLayout linearTab; //所有tab
    @Bind(R.id.linear_tab_pick)
    LinearLayout linear_tab_pick; //第一个tab
    @Bind(R.id.tv_tab_pick)
    TextView tv_tab_pick;
    //私有
    private CustomTabLayout customTabLayout;

    /**
     * Static and public, so the static helpers and outside callers all reach the pager that
     * initRootView() last found. getViewPager() also returns it to HomeDataCache.
     */
    public static HackyViewPager homeViewPager; //ViewPager
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose; //可拖动广告关闭按钮
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent; //可拖动广告内容ImageView

    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator; //切割线


    /**
     * Bundle key under which newInstance() stores the info string.
     */
    private static final String KEY_INFO = "tag";

    /**
     * Told of visibility changes by onVisible and onInvisible, and only when it is non-null.
     */
    private IndexHomeFragment.VisibilityListener visibilityListener;
    /**
     * Set by selectPushedPage and cleared in onDestroyView() when the view is torn down.
     */
    public static boolean handlingPushedClassify = false; //是否正在处理推送分类

    //私有变量
    private static LinearLayout layoutTodayPop; //每天上新-菜单弹出布局
    private static ImageView imgTodayDeploy; //查看每日上新弹出列表按钮
    private static MyGridView gridTodayDeploy; //每日上新-菜单弹出-grid
    /**
     * rotateAnim is replaced by a newly loaded animation on every open and on every close of a
     * shown popup. The previous one is reset first.
     */
    private static Animation rotateAnim, popAnim, popDismissAnim; //旋转动画 //弹出菜单动画
    private static TextView tvTodayChoseType; //"每日上新"Title ，弹出状态下显示
    private static View viewPopClose; //关闭弹出菜单所用view
    /**
     * Changed only by setPopExpanded, which sets 1 when opening and 0 when closing starts. initView()
     * resets it to 0.
     */
    private static int popState; //弹出菜单的状态：0(没弹出)或1(已弹出)
    private static LinearLayout linearTitleTodayNew; //标题和每日上新菜单
    /**
     * Static so that refreshHomeData() and the other static paths can reach it. Each
     * initPresenter() call replaces it.
     */
    private static HomeDataCache dataCache;
    private static View viewCutLine; //切割线

    /**
     * These float button views are stored here and handed out through the static getters. Within
     * this class only relativeFloatBtn is touched, and only to hide it.
     */
    private static TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;//可拖动返回按钮的文本
    private static LinearLayout linearFloatBtnNum, linearFloatToTop;//可拖动返回按钮自身

    private static RelativeLayout relativeFloatBtn; //浮动返回按钮布局


    /**
     * Receives true when the fragment becomes visible and false when it becomes invisible.
     */
    public interface VisibilityListener {

        void onVisibilityChanged(boolean visible);
    }

    /**
     * The static getters return whatever initRootView() last found, and null before any layout has been
     * inflated.
     */
    public static View getCutLineView() {
        return viewCutLine;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatToTop() {
        return linearFloatToTop;
    }

    /**
     * 刷新首页数据
     */
    public static void refreshHomeData() {
        // dataCache is created in initPresenter(), so this must not be called before initPresenter() has run.
        dataCache.loadHomeData();
    }

    /**
     * 选择推送页面
     */
    public static void selectPushedPage() {
        // Work is done only when the popup layout has been found and the activity has a push
        // waiting. The outcome is also kept in handlingPushedClassify.
        handlingPushedClassify = (layoutTodayPop != null && IndexActivity.pushPending);
        if (handlingPushedClassify) {
            // Any open popup is closed before the page changes.
            setPopExpanded(false);
            List<Today_Classify> todayClassifyList;
            int currentPage = 0;

            todayClassifyList = HomeDataCache.todayClassifyList;
            LogUtil.debug("push-todayClassifyList-->" + todayClassifyList.size());
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                //判断分类Id是否存在
                String classifyType = PushClassifyCache.getClassifyId();
                // Each cid is turned into text and compared with the cached classify id. A later
                // match overrides an earlier one, and with no match page 0 stays selected. For
                // example, cids 5, 12 and 7 with a cached id of "12" give currentPage 1.
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    if (("" + todayClassifyList.get(i).getCid()).equals(classifyType)) {
                        currentPage = i;
                    }
                }
            }
            LogUtil.debug("push-currentPage-->" + currentPage);
            // The pending flag is cleared before the switch, so a second call does nothing until a
            // new push sets it again.
            IndexActivity.pushPending = false;
            homeViewPager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * 切换页面
     */
    private void switchPage(int index) {
        // The index is a position in the popup grid, or 0 for the pick tab, and the pager animates
        // to it.
        setPopExpanded(false);
        homeViewPager.setCurrentItem(index, true);
    }

    /**
     * Activity接收返回按钮
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // For the back key this returns true when the key was used to close the open popup, and
        // false to let the back action go on. Any other key code also returns true. layoutTodayPop
        // must already be set by initRootView().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                setPopExpanded(false);
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * 设置“每日上新”grid的弹出层
     */
    private void initTodayPopGrid() {
        // The data cache rebuilds the grid each time the popup is about to open. A click on a grid
        // item then moves the pager to that item's position and hides the float button.
        dataCache.initTodayGrid();
        gridTodayDeploy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switchPage(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 搜索
     */
    private void onSearchClick() {
        //统计
        StatAgent.onEvent(mActivity, "linear_click_index_to_search", "index_to_search");
        // The popup is closed before the data cache starts the search.
        setPopExpanded(false);
        dataCache.toSearch();

    }

    /**
     * 足迹
     */
    private void onFootClick() {
        // The statistics event is recorded first. Then the popup closes and the footprint screen
        // opens.
        StatAgent.onEvent(mActivity, "linear_click_index_to_foot", "index_to_foot");
        setPopExpanded(false);
        Intent footIntent = new Intent(getContext(), BrowseGoodsActivity.class);
        mActivity.startActivity(footIntent);
    }

    /**
     * 创建实例
     */
    public static IndexHomeFragment newInstance(String info) {
        // The info string goes in through setArguments, so Android restores it when it re-creates
        // the fragment.
        Bundle args = new Bundle();
        args.putString(KEY_INFO, info);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 设置弹出Grid效果
     */
    private static void setPopExpanded(boolean isShow) {
        // Opening replays the 0-to-180 rotation and the grid show animation, shows the title and
        // sets popState to 1. It does not check whether the popup is already shown.
        if (isShow) {  //显示弹出菜单
            // rotateAnim must be non-null here. The deploy click handler in initView loads it just
            // before calling with true.
            rotateAnim.reset();
            rotateAnim = AnimationUtils.loadAnimation(mActivity, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(rotateAnim);

            layoutTodayPop.setVisibility(View.VISIBLE);
            popAnim = AnimationUtils.loadAnimation(mActivity, R.anim.anim_pop_rdgp_show);
            gridTodayDeploy.startAnimation(popAnim);

            tvTodayChoseType.setVisibility(View.VISIBLE);

            popState = 1;

            //隐藏返回顶部按钮
            relativeFloatBtn.setVisibility(View.GONE);

        } else { //取消显示弹出菜单
            // Closing does nothing when the popup is not on screen. That lets the search,
            // footprint, back-key and page-switch paths call it without checking first.
            if (layoutTodayPop.isShown()) {
                rotateAnim.reset();
                rotateAnim = AnimationUtils.loadAnimation(mActivity, R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(rotateAnim);

                popAnim = AnimationUtils.loadAnimation(mActivity, R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeploy.startAnimation(popAnim);

                popDismissAnim = AnimationUtils.loadAnimation(mActivity, R.anim.anim_pop_layout_dismiss);

                // The layout is hidden only in onAnimationEnd, so it stays visible while the grid
                // plays its dismiss animation. The title is hidden as soon as that animation
                // starts.
                popAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // viewPopClose is made clickable again once the popup layout is gone.
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                popState = 0;
            }
        }
    }

    /**
     * 返回当前每日上新gridview
     */
    @Override
    public MyGridView getGridTodayDeploy() {
        return gridTodayDeploy;
    }

    @Override
    public TextView getTitleSearchDesc() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public void initPresenter() {

        // initView() and the static helpers dereference dataCache, so this must run before them.
        dataCache = new HomeDataCache(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page start is tagged with the class's simple name plus the home label, and the same
        // label is sent to AnalyticsUtil.
        StatAgent.onPageStart(getClass().getSimpleName() + "_首页");
        AnalyticsUtil.trackPage(getContext(), "首页");
        LogUtil.debug("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        // The end-of-page statistic is sent only when isPageStarted is set.
        if (isPageStarted) {
            // onPageEnd pairs with the onPageStart call made in onVisible.
            StatAgent.onPageEnd();
            LogUtil.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind needs the view returned by super.onCreateView. The @Bind fields are null until it
        // runs.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.debug("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public ImageView getImageFloatContent() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public View getViewCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    protected void initView() {
        // 初始化paper indicator tab
        tab.addView(LayoutInflater.from(getActivity()).inflate(
                R.layout.layout_indicator_custom_tab_new, tab, false));

        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // Both tab text sizes are set to 14. The scroll offset is 28 dp converted to pixels by
        // DensityUtil and then negated.
        customTabLayout.setTextSizes(14.0F, 14.0F);
        int defaultMargin = -DensityUtil.dp2px(28.0);
        customTabLayout.setScrollOffset(defaultMargin);

        // These run in this order: view setup, then the data load, then the tab strip, then the
        // float views. customTabLayout is already found above, so getCustomTabLayout() returns it
        // to these calls.
        dataCache.initViews();
        dataCache.loadHomeData();
        dataCache.initTabLayout();

        dataCache.initFloatViews();

        //布局响应事件
        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);

        //弹出按钮
        popState = 0;


        // Both the close view and the popup background close the popup when tapped.
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPopExpanded(false);
            }
        });

        layoutTodayPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPopExpanded(false);
            }
        });

        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This rotation is loaded so rotateAnim is non-null when setPopExpanded(true)
                // calls reset(). setPopExpanded then replaces it with its own copy.
                rotateAnim = AnimationUtils.loadAnimation(mActivity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(rotateAnim);
                // popState chooses the action. At 0 the grid is rebuilt and opened, and at 1 it is
                // closed.
                if (popState == 0) {
                    initTodayPopGrid();
                    setPopExpanded(true);
                } else if (popState == 1) { //收回
                    setPopExpanded(false);
                    homeViewPager.setFocusable(false);
                }
            }
        });

        /**viewpager事件监听**/
        homeViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pick tab label takes one color while page 0 is selected and another on every
                // other page.
                if (position == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_goods_detail_name_lab));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_big_title));
                }
            }
        });

        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab strip is scrolled back to its start before the pager moves to page 0.
                customTabLayout.scrollTo(0, 0);
                switchPage(0);
            }
        });

    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each static field set here replaces the view from any earlier call, so the static
        // helpers and getters act on the most recently inflated layout.
        rootView = inflater.inflate(R.layout.fragment_index_home, container, false);

        homeViewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeploy = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);

        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);


        // linearTitleTodayNew is stored here. viewCutLine is what getCutLineView() returns.
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return homeViewPager;
    }

    @Override
    public void onDestroyView() {
        // The push classify id is reset to "-1" after unbinding. A later selectPushedPage
        // therefore matches no real cid unless the id is set again, and falls back to page 0.
        super.onDestroyView();
        // unbind nulls only the @Bind fields. The static view references set in initRootView() are not
        // cleared here.
        ButterKnife.unbind(this);
        //重置已点击推送分类的id
        PushClassifyCache.setClassifyId("-1");
        handlingPushedClassify = false;
        LogUtil.debug("IndexTodayNewsFragment_onDestroyView---->");
    }

    /**
     * 按钮点击事件处理
     */
    @Override
    public void onClick(View v) {
        // Only the search background and the footprint view are given this listener. Any other id
        // falls through with no action.
        int viewId = v.getId();
        switch (viewId) {
            case R.id.linear_title_search_bac: //搜索
                onSearchClick();
                break;
            case R.id.linear_title_foot: //足迹
                onFootClick();
                break;
        }
    }

    @Override
    public CustomTabLayout getCustomTabLayout() {
        return customTabLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        // These getters return @Bind fields, so they give null after onDestroyView has unbound
        // them.
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearFloatClose() {
        return linearFloatClose;
    }
}
