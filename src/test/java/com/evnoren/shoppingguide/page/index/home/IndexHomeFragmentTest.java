package com.evnoren.shoppingguide.page.index.home;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.AppTestSupport;
import com.evnoren.shoppingguide.cache.local.PushClassifyCache;
import com.evnoren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.evnoren.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.evnoren.shoppingguide.page.index.aindex.IndexActivity;
import com.evnoren.shoppingguide.page.index.home.presenter.HomeDataCache;
import com.evnoren.shoppingguide.stub.ApiServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IndexHomeFragmentTest extends AppTestSupport {

    private IndexActivity activity;
    private ViewPager pager;

    private View v(int id) {
        return activity.findViewById(id);
    }

    private void start() throws Exception {
        HomeDataCache.todayClassifyList.clear();
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        settle();
        pager = (ViewPager) v(R.id.viewpager);
    }

    private View page(int position) throws Exception {
        start();
        pager.setCurrentItem(position);
        settle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private String hotWord() {
        return ((TextView) v(R.id.tv_search_keyword)).getText().toString();
    }

    private static RecyclerView refreshPage(View page) throws Exception {
        pullToRefresh(page.findViewById(R.id.swipeToLoadLayout));
        return (RecyclerView) page.findViewById(R.id.swipe_target);
    }

    @Test
    public void homeShowsHotWordTabsAndPages() throws Exception {
        page(0);
        assertEquals("大家都在搜：防晒霜", hotWord());
        assertEquals("精选\n女装\n美食\n居家\n", screen(v(R.id.linear_tab)));
        assertEquals(4, pager.getAdapter().getCount());
        TextView pick = (TextView) v(R.id.tv_tab_pick);
        int tint = activity.getResources().getColor(R.color.color_goods_detail_name_lab);
        assertEquals(tint, pick.getCurrentTextColor());
        pager.setCurrentItem(2);
        v(R.id.linear_tab_pick).performClick();
        assertEquals(tint, pick.getCurrentTextColor());
        pager.setCurrentItem(1);
        assertEquals(activity.getResources().getColor(R.color.color_big_title), pick.getCurrentTextColor());
    }

    @Test
    public void popupGridSearchAndFootprint() throws Exception {
        page(0);
        View pop = v(R.id.layout_today_pop);
        v(R.id.linear_today_deploy).performClick();
        settle();
        assertEquals("精选\n女装\n美食\n居家\n", screen(pop));
        ((GridView) v(R.id.grid_today_deploy_pop)).performItemClick(null, 2, 2);
        settle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, pop.getVisibility());
        v(R.id.linear_today_deploy).performClick();
        pop.performClick();
        settle();
        assertEquals(View.GONE, pop.getVisibility());

        v(R.id.linear_title_search_bac).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertTrue(search.getComponent().getClassName().endsWith("search.GoodsSearchProActivity"));
        assertEquals("防晒霜", ((Goods_Search_Hot_New) search.getSerializableExtra("intent_search_data_from")).getName());
        v(R.id.linear_title_foot).performClick();
        Intent foot = shadowOf(activity).getNextStartedActivity();
        BrowseGoodsActivity browse = Robolectric.buildActivity(BrowseGoodsActivity.class, foot).setup().get();
        assertEquals("我的足迹\n暂无商品\n", screen(browse.getWindow().getDecorView()));
    }

    @Test
    public void pushedCategory() throws Exception {
        page(1);
        IndexActivity.pushPending = true;
        PushClassifyCache.setClassifyId("3");
        IndexHomeFragment.selectPushedPage();
        assertEquals(3, pager.getCurrentItem());
        IndexActivity.pushPending = true;
        PushClassifyCache.setClassifyId("99");
        IndexHomeFragment.selectPushedPage();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(false, IndexActivity.pushPending);
    }

    @Test
    public void floatingAd() throws Exception {
        page(0);
        View ad = v(R.id.drag_float_view_index_ad);
        assertEquals(View.VISIBLE, ad.getVisibility());
        ad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 40, 60, 0));
        assertEquals("30.0,50.0", ad.getTranslationX() + "," + ad.getTranslationY());
        v(R.id.linear_float_close).performClick();
        assertEquals(View.GONE, ad.getVisibility());

        Method data = ApiServer.class.getDeclaredMethod("data", String.class);
        data.setAccessible(true);
        ((JsonObject) data.invoke(server, "home")).getAsJsonObject("index").remove("float_ad");
        page(0);
        assertEquals(View.GONE, v(R.id.drag_float_view_index_ad).getVisibility());
    }

    @Test
    public void failedHomeLoadAndReload() throws Exception {
        server.failing.add("home/index");
        start();
        IndexHomeFragment home = (IndexHomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, home.getLinearErrorReload().getVisibility());
        server.failing.clear();
        home.btnErrorReload.performClick();
        settle();
        assertEquals(View.GONE, home.getLinearErrorReload().getVisibility());
    }

    @Test
    public void pickPage() throws Exception {
        server.failing.add("home/pick");
        View page = page(0);
        ((TextView) v(R.id.tv_search_keyword)).setText("");
        server.failing.clear();
        RecyclerView list = refreshPage(page);
        assertEquals("大家都在搜：防晒霜", hotWord());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertTrue(screen(list).startsWith("碎花雪纺连衣裙\n¥59.00\n¥119.00\n高腰"));

        assertFloatCounterAndToTop(list, IndexHomeFragment.getRelativeFloatBtn(), IndexHomeFragment.getLinearFloatToTop());
    }

    @Test
    public void categoryPage() throws Exception {
        View page = page(1);
        RecyclerView list = (RecyclerView) page.findViewById(R.id.swipe_target);
        assertTrue(screen(list).startsWith("碎花雪纺连衣裙\n¥59.00\n¥119.00\n纯棉"));
        ViewGroup orderBy = (ViewGroup) page.findViewById(R.id.order_view_today_category);
        orderBy.getChildAt(1).performClick();
        settle();
        assertTrue(screen(list).startsWith("纯棉宽松T恤\n¥29.90\n¥59.90\n冰丝"));
        orderBy.getChildAt(2).performClick();
        settle();
        assertTrue(screen(list).startsWith("冰丝防晒开衫\n¥25.00\n¥50.00\n纯棉"));

        server.failing.add("home/category-goods");
        refreshPage(page);
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_error_reload).getVisibility());
        server.failing.clear();
        page.findViewById(R.id.btn_error_reload).performClick();
        settle();
        assertEquals(View.GONE, page.findViewById(R.id.linear_error_reload).getVisibility());
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
