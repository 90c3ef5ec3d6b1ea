/*
 * Loads the home data and spreads it across the view: the hot word for the search box, the
 * category tabs and their pages, and the floating ad. loadHomeData replaces both public static
 * lists on each successful load and then calls initTabLayout, which rebuilds the pages only when
 * the category signature changes. initTodayGrid and toSearch use whatever was loaded last, so
 * before any load they see an empty list and a blank hot word.
 */
package com.evnoren.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.evnoren.shoppingguide.model.db.Today_Classify;
import com.evnoren.shoppingguide.net.ApiClient;
import com.evnoren.shoppingguide.net.ApiParamUtil;
import com.evnoren.shoppingguide.page.index.home.HomeCategoryFragment;
import com.evnoren.shoppingguide.page.index.home.HomePickFragment;
import com.evnoren.shoppingguide.page.index.home.IndexHomeFragment;
import com.evnoren.shoppingguide.page.index.home.IndexHomeView;
import com.evnoren.shoppingguide.page.index.home.bean.HomeDataBean;
import com.evnoren.shoppingguide.page.search.GoodsSearchProActivity;
import com.evnoren.shoppingguide.ui.adapter.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 首页数据：搜索框热词、分类Tab与页面、分类弹出菜单、浮动广告
 */
public class HomeDataCache {

    /**
     * 首页分类，与页面一一对应：第一项是固定的精选，其后是接口返回的分类
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();
    /**
     * 搜索热词，assign为1的是搜索框显示的热词（超级分类Tab也读取）
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private final IndexHomeView view;
    /**
     * Starts as a new instance, so toSearch has an object to pass even before any load or when no
     * hot word has assign 1.
     */
    private Goods_Search_Hot_New hotSearch = new Goods_Search_Hot_New();// 搜索框热词
    /**
     * Null until the first build, so the first non-empty category list always builds pages.
     */
    private String shownClassifies;// 页面已按这些分类（id与名称）建好

    public HomeDataCache(IndexHomeView view) {
        this.view = view;
    }

    public void initViews() {
        view.getLinearErrorReload().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHomeData();
            }
        });
    }

    public void loadHomeData() {
        ApiClient.subscribe(ApiClient.getService(ApiClient.BASE_URL)
                .getHomeData(ApiParamUtil.route(view.getHostActivity(), "home/index")), new Action1<HomeDataBean>() {
            @Override
            public void call(HomeDataBean data) {
                // A null response keeps the previous lists and tabs and only shows the error
                // layout.
                if (data == null) {
                    view.getLinearErrorReload().setVisibility(View.VISIBLE);
                    return;
                }
                view.getLinearErrorReload().setVisibility(View.GONE);
                hotSearchList = data.getHot_words();
                // If several words have assign 1, the last of them ends up in the search box and
                // in hotSearch.
                for (Goods_Search_Hot_New hotWord : hotSearchList) {
                    if (hotWord.getAssign() == 1) {
                        hotSearch = hotWord;
                        view.getTitleSearchDesc().setText(hotWord.getDescribe());
                    }
                }
                // The pick entry is built here with only a name and always heads the list, so
                // three server categories give four pages.
                Today_Classify pick = new Today_Classify();
                pick.setName(view.getHostActivity().getString(R.string.home_pick));
                todayClassifyList = new ArrayList<>();
                todayClassifyList.add(pick);
                todayClassifyList.addAll(data.getClassify());
                // Must follow the list update, because initTabLayout reads todayClassifyList.
                initTabLayout();
                IndexHomeFragment.selectPushedPage();// 有推送的分类时翻到它
                // 没有浮动广告时不显示（图片为占位图）
                view.getDragFloatView().setVisibility(data.getFloat_ad() == null ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * 分类Tab与页面（已按这些分类建好时不重建）
     */
    public void initTabLayout() {
        String classifies = "";
        for (Today_Classify classify : todayClassifyList) {
            // Builds a signature from each category's id and name, joined with commas, so any
            // change to an id, a name or the order makes it differ.
            classifies += classify.getCid() + classify.getName() + ",";
        }
        // Returns early when nothing has changed, so a repeated load keeps the current pager
        // adapter and its pages.
        if (todayClassifyList.isEmpty() || classifies.equals(shownClassifies)) {
            return;
        }
        shownClassifies = classifies;
        // 精选页不随分类变化，重建时沿用（它可能正在下拉刷新）
        Fragment pick = view.getViewPager().getAdapter() == null ? HomePickFragment.newInstance(todayClassifyList.get(0).getName())
                : ((FragmentListPagerAdapter) view.getViewPager().getAdapter()).getItem(0);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < todayClassifyList.size(); i++) {
            Today_Classify classify = todayClassifyList.get(i);
            // 精选的Tab固定在分类Tab左边，不在其中显示
            fragments.add(i == 0 ? pick
                    : HomeCategoryFragment.newInstance(classify.getName(), classify.getCid()));
            titles.add(i == 0 ? "" : classify.getName());
        }
        view.getViewPager().setAdapter(new FragmentListPagerAdapter(
                view.getFragment().getChildFragmentManager(), fragments, titles));
        view.getCustomTabLayout().setViewPager(view.getViewPager());
    }

    /**
     * 弹出菜单的分类格子，顺序与页面相同
     */
    public void initTodayGrid() {
        List<String> names = new ArrayList<>();
        for (Today_Classify classify : todayClassifyList) {
            names.add(classify.getName());
        }
        // Shows one plain text cell per category, the pick entry included.
        view.getGridTodayDeploy().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                android.R.layout.simple_list_item_1, names));
    }

    /**
     * 打开搜索页，带上搜索框的热词
     */
    public void toSearch() {
        Intent intent = new Intent(view.getHostActivity(), GoodsSearchProActivity.class);
        // Passes the current search-box hot word as an extra, so putExtra needs
        // Goods_Search_Hot_New to be Parcelable or Serializable.
        intent.putExtra("intent_search_data_from", hotSearch);
        view.getHostActivity().startActivity(intent);
    }

    /**
     * 浮动广告：有数据时才显示
     */
    public void initFloatViews() {
        // Hidden until loadHomeData finds a floating ad; the close button only hides it, and a
        // later load can show it again.
        view.getDragFloatView().setVisibility(View.GONE);
        view.getLinearFloatClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getDragFloatView().setVisibility(View.GONE);
            }
        });
    }
}
