/*
 * Shows a two-level product category screen: a vertical tab list of top-level categories beside a
 * vertical pager with one page of items per category. When the fragment is both visible and
 * prepared, lazyLoad refreshes the search-bar keyword. If the pager has no adapter yet,
 * loadCategoryData then fetches the category list on an IO thread and turns it into tab and page
 * data on the main thread. Tab taps move the pager and page changes mark the tab, so the two stay
 * in step. The tab layout, pager, activity and adapter live in static fields that initRootView and
 * loadCategoryData set and onDestroyView clears, together with the pending request. Page
 * visibility is reported to two analytics services.
 */
package com.evnoren.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.evnoren.shoppingguide.net.ApiClient;
import com.evnoren.shoppingguide.net.ApiParamUtil;
import com.evnoren.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.evnoren.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.evnoren.shoppingguide.page.index.category1.adapter.CategoryLevel1TabAdapter;
import com.evnoren.shoppingguide.page.index.category1.adapter.CategoryLevel2FgAdapter;
import com.evnoren.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.evnoren.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.evnoren.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.evnoren.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.evnoren.shoppingguide.page.index.category1.widget.verticaltablayout.CheckableTabView;
import com.evnoren.shoppingguide.page.index.home.presenter.HomeDataCache;
import com.evnoren.shoppingguide.page.search.GoodsSearchProActivity;
import com.evnoren.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.evnoren.shoppingguide.util.common.DensityUtil;
import com.evnoren.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexCategoryPro1Fg extends BaseChildFragment implements View.OnClickListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener, com.aspsine.swipetoloadlayout.OnLoadMoreListener {

    /**
     * Static, so every instance shares these. initRootView and loadCategoryData replace them, and the static
     * methods below act on the most recently created view. onDestroyView clears them.
     */
    static FragmentActivity activity;
    /**
     * Replaced on every load by an adapter over an empty list. setLevel2Data fills it only while
     * it is non-null.
     */
    static CategoryLevel2FgAdapter categoryAdapter;
    /**
     * The category request still running; onDestroyView cancels it, so no answer reaches the
     * unbound views.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearch;

    /**
     * The arguments bundle is empty, and nothing in this class reads it.
     */
    public static IndexCategoryPro1Fg newInstance() {
        Bundle args = new Bundle();
        IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The keyword shown in the search bar and passed to the search page. It is set by
     * updateSearchHint and replaced by a default entry in the search-bar click handler when its
     * name is empty.
     */
    Goods_Search_Hot_New hotSearch;

    /**
     * 更新搜索栏关键字显示
     */
    private void updateSearchHint() {
        // Skipped while the views are unbound. HomeDataCache.hotSearchList must be non-null,
        // because its size is read at once.
        if (tvSearch != null) {
            List<Goods_Search_Hot_New> hotSearchList = HomeDataCache.hotSearchList;
            LogUtil.debug("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
            hotSearch = new Goods_Search_Hot_New();
            // The loop never breaks, so the last entry with assign 1 wins. For example, in [A(1),
            // B(0), C(1)] hotSearch ends as C. If no entry matches, hotSearch stays the fresh
            // empty object, and the fallback text is shown whenever the chosen name is empty.
            for (Goods_Search_Hot_New gshn : hotSearchList) {
                if (gshn.getAssign() == 1) {
                    hotSearch = gshn;
                }
            }
            String name = hotSearch.getName();
            if (!TextUtils.isEmpty(name)){
                tvSearch.setText(name);
            }else {
                tvSearch.setText("搜索");
            }

        }
    }

    /**
     * Set from the inflated root view in initRootView. The static methods below and the listeners
     * in setTabListeners read these directly.
     */
    static VerticalTabLayout tabLayout;
    static VerticalViewPager viewPager;

    /**
     * Links both directions: a tab tap selects the page at the same index, and a swipe to a page
     * marks that tab. It needs tabLayout and viewPager to be non-null already; it is called from
     * initView.
     */
    private void setTabListeners() {
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CheckableTabView tab, int position) {
                ////切换控制
                viewPager.setCurrentItem(position);

            }

            @Override
            public void onTabReselected(CheckableTabView tab, int position) {

            }
        });

        ////滑动控制
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Shows the loading panel and hides the category area before the request. INVISIBLE keeps the
     * area's layout space. Because an adapter is installed at once, a later lazyLoad sees a
     * non-null adapter and does not start a second load.
     */
    private void loadCategoryData() {
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);

        // The pager gets an empty adapter now. setLevel2Data fills it when the response arrives.
        List<CategoryLevel2Base> categoryLevel2Base = new ArrayList<>();
        categoryAdapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(), categoryLevel2Base);
        viewPager.setAdapter(categoryAdapter);
        // An 80 dp gap, converted to pixels, separates adjacent vertical pages and is painted
        // white.
        viewPager.setPageMargin(DensityUtil.dp2px(80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_white)));

        // Hides any earlier error panel so that a retry starts from the loading state.
        linearErrorReload.setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParamUtil.wrapValue("home/agg-class"));
        params.put("type", ApiParamUtil.wrapValue("0"));
        // The request runs on the IO scheduler and its callbacks run on the main thread, so views
        // can be touched inside them. Adding it to subscriptions lets onDestroyView cancel it.
        subscriptions.add(ApiClient.getService(ApiClient.BASE_URL)
                .getCategoryPro(ApiParamUtil.wrapParams(params, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {// 处理数据
                    @Override
                    public void call(ResponseCategoryPro responseCategoryPro) {
                        // A null response goes to the error panel; any non-null response is
                        // parsed. getData() and each getSub_class() must be non-null, because both
                        // are iterated.
                        if (responseCategoryPro != null) {
                            LogUtil.debug("IndexCategoryProFragment--call---->" + responseCategoryPro.getStatus());
                            List<ResponseCategoryPro.DataBean> data = responseCategoryPro.getData();
                            List<CategoryLevel1> levels1 = new ArrayList<>();
                            List<CategoryLevel2Base> categoryLevel2Base = new ArrayList<>();
                            // Each top-level entry i produces one tab and one page. The page's
                            // items are added in a fixed order: a title item of type 4 if the name
                            // is non-empty, a banner item of type 2 if the banner is non-empty,
                            // then one item of type 1 per subclass. For example, entry 2 with a
                            // name, no banner and three subclasses gives a page of four items,
                            // types 4, 1, 1, 1, all with parentPosition 2.
                            for (int i = 0; i < data.size(); i++) {
                                ResponseCategoryPro.DataBean dataBean = data.get(i);
                                //一级分类
                                CategoryLevel1 categoryLevel1 = new CategoryLevel1();
                                categoryLevel1.setC_id(dataBean.getCid());
                                categoryLevel1.setTitle(dataBean.getName());
                                levels1.add(categoryLevel1);

                                //二级分类
                                String childName = dataBean.getName();
                                CategoryLevel2Base base = new CategoryLevel2Base();
                                List<CategoryLevel2> categoryLevel2List = new ArrayList<>();
                                // The page's c_id and c_name are set only inside this branch, so
                                // an entry with an empty name leaves them unset.
                                if (!TextUtils.isEmpty(childName)) {////分类标题
                                    base.setC_id(dataBean.getCid());
                                    base.setC_name(childName);

                                    CategoryLevel2 category = new CategoryLevel2();
                                    category.setParentPosition(i);
                                    category.setC_id(dataBean.getCid());
                                    category.setItem_type(4);
                                    category.setTitle(dataBean.getName());
                                    category.setJump_type(dataBean.getJump_type());
                                    category.setJump_value(dataBean.getJump_value());
                                    categoryLevel2List.add(category);
                                }
                                String bannerUrl = dataBean.getBanner();
                                if (!TextUtils.isEmpty(bannerUrl)) {////banner大图
                                    CategoryLevel2 categoryLevel2 = new CategoryLevel2();
                                    categoryLevel2.setParentPosition(i);
                                    categoryLevel2.setC_id(dataBean.getCid());
                                    categoryLevel2.setItem_type(2);
                                    categoryLevel2.setTitle(dataBean.getName());
                                    categoryLevel2.setPic(bannerUrl);
                                    categoryLevel2.setJump_type(dataBean.getJump_type());
                                    categoryLevel2.setJump_value(dataBean.getJump_value());
                                    categoryLevel2List.add(categoryLevel2);
                                }
                                // Subclass items carry the parent's cid but their own name, icon
                                // and jump fields.
                                List<ResponseCategoryPro.DataBean.SubClassBean> sub_classes = dataBean.getSub_class();//二级分类

                                for (ResponseCategoryPro.DataBean.SubClassBean sub_class : sub_classes) {
                                    CategoryLevel2 category = new CategoryLevel2();
                                    category.setParentPosition(i);
                                    category.setC_id(dataBean.getCid());
                                    category.setItem_type(1);
                                    category.setTitle(sub_class.getName());
                                    category.setPic(sub_class.getIcon());
                                    category.setJump_type(sub_class.getJump_type());
                                    category.setJump_value(sub_class.getJump_value());
                                    categoryLevel2List.add(category);
                                }
                                base.setCategoryLevel2(categoryLevel2List);
                                categoryLevel2Base.add(base);
                            }

                            // levels1 and categoryLevel2Base are built in the same loop, so they
                            // have equal length and order, and tab i matches page i.
                            linearLoading.setVisibility(View.GONE);
                            linearCategoryBase.setVisibility(View.VISIBLE);
                            setLevel1Tabs(levels1);
                            setLevel2Data(categoryLevel2Base);


                        } else {
                            showErrorReload();

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showErrorReload();
                        LogUtil.debug("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                        LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * The null check skips everything once the views are unbound, for example after onDestroyView.
     * Each call sets a new click listener on the retry button, replacing the previous one, and a
     * retry reruns the whole load.
     */
    private void showErrorReload() {
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategoryData();
                }
            });

        }
    }

    /**
     * The 45 dp tab height is set before the adapter is attached. The method uses the static
     * activity and tabLayout, so it needs a live view.
     */
    public static void setLevel1Tabs(List<CategoryLevel1> levels1) {
        tabLayout.setTabHeight(DensityUtil.dp2px(45.0F));
        CategoryLevel1TabAdapter adapter = new CategoryLevel1TabAdapter(activity, levels1);
        tabLayout.setTabAdapter(adapter);
    }

    /**
     * Returns true for every key except back; event is not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Does nothing while the adapter is null, for example after onDestroyView.
     */
    public static void setLevel2Data(List<CategoryLevel2Base> categoryLevel2Base) {
        if (categoryAdapter != null) {
            categoryAdapter.setData(categoryLevel2Base);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the @Bind fields, which makes the null checks in updateSearchHint and
        // showErrorReload skip their work.
        ButterKnife.unbind(this);
        // Unsubscribes a request that is still running, so its callbacks never run against the
        // unbound views.
        subscriptions.clear();
        // The static fields let go of this view and its activity; initRootView and loadCategoryData set them again.
        activity = null;
        categoryAdapter = null;
        tabLayout = null;
        viewPager = null;
    }

    /**
     * Rebuilds both the tabs and the pages from a fresh request.
     */
    @Override
    public void onRefresh() {

        loadCategoryData();

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Does anything only once the fragment is both visible and prepared. Because a load is started
     * only when the pager has no adapter, later calls refresh just the search hint. Any exception
     * from the load is logged, not thrown.
     */
    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            updateSearchHint();

            try {
                if (viewPager.getAdapter() == null) {
                    loadCategoryData();
                }

            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * The StatService label here must match the one in onInvisible. The StatAgent page name adds
     * the same label to the class's simple name.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        StatService.onPageStart(getActivity().getApplicationContext(), "超级分类");
        StatAgent.onPageStart(getClass().getSimpleName() + "超级分类");
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();

        // Ends the page only if it was started, so start and end calls stay paired. The label
        // matches onVisible.
        if (isPageStarted) {
            // The catch also covers a null getActivity() after the fragment has detached.
            try {
                StatService.onPageEnd(getActivity().getApplicationContext(), "超级分类");
                StatAgent.onPageEnd();
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * The search-bar click opens GoodsSearchProActivity and passes hotSearch serialized under
     * "intent_search_data_from". setTabListeners relies on tabLayout and viewPager having been set
     * in initRootView.
     */
    @Override
    protected void initView() {

        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent searchDetail = new Intent(activity, GoodsSearchProActivity.class);//跳转到搜索框！
                Bundle bundle = new Bundle();
                // A null or nameless keyword is replaced by a default entry with type 0 and assign
                // 1. Because the field itself is overwritten, later clicks reuse that default
                // until updateSearchHint runs again.
                if (hotSearch == null || hotSearch.getName() == null || hotSearch.getName().equals("")) {
                    hotSearch = new Goods_Search_Hot_New();
                    hotSearch.setDescribe("搜索");
                    hotSearch.setName("搜索");
                    hotSearch.setType(0);
                    hotSearch.setAssign(1);
                    bundle.putSerializable("intent_search_data_from", hotSearch);
                } else {
                    bundle.putSerializable("intent_search_data_from", hotSearch);
                }
                searchDetail.putExtras(bundle);
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getDescribe->" + hotSearch.getDescribe());
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getName->" + hotSearch.getName());
                activity.startActivity(searchDetail);
            }
        });

        setTabListeners();
    }

    /**
     * Inflates the layout and stores the tab layout, pager and activity in the static fields that
     * the rest of the class reads.
     */
    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_category_pro1, container, false);
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.tab_layout_category_level1);
        viewPager = (VerticalViewPager) rootView.findViewById(R.id.vertical_viewpager_category_level1);
        activity = getActivity();
        // isPrepared is set before lazyLoad so that its check can pass. The load therefore starts
        // here if the fragment is already visible.
        isPrepared = true;
        lazyLoad();
    }


}
