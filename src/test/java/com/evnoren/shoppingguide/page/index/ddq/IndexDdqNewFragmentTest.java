/*
 * Checks the 咚咚抢 tab: its round indicator, one pager page per round, goods lists, empty and error
 * states, pull-to-refresh gating by the app bar offset, and the float counter. open() finds the
 * tab by its label rather than by position and returns the matching fragment, and the test fails
 * if none exists. Pages are read through the pager's FragmentListPagerAdapter and indicator items
 * through their view holders.
 */
package com.evnoren.shoppingguide.page.index.ddq;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.AppTestSupport;
import com.evnoren.shoppingguide.page.index.aindex.IndexActivity;
import com.evnoren.shoppingguide.ui.adapter.FragmentListPagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class IndexDdqNewFragmentTest extends AppTestSupport {

    /**
     * Starts IndexActivity and opens its 咚咚抢 tab.
     */
    private IndexDdqNewFragment open() throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        settle();
        ViewGroup tabBar = (ViewGroup) activity.findViewById(R.id.linear_index_tab);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            // Clicks every child whose text matches, so two tabs with the same label would both be
            // clicked.
            if ("咚咚抢".equals(((TextView) tabBar.getChildAt(i)).getText().toString())) {
                tabBar.getChildAt(i).performClick();
            }
        }
        settle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexDdqNewFragment) {
                return (IndexDdqNewFragment) fragment;
            }
        }
        throw new AssertionError("no 咚咚抢 tab");
    }

    private static View page(IndexDdqNewFragment tab, int position) {
        // getItem gives the page fragment for a round, and its view holds that round's list or
        // error layout.
        return ((FragmentListPagerAdapter) tab.getViewPager().getAdapter()).getItem(position).getView();
    }

    private static int timeColor(IndexDdqNewFragment tab, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // would throw here.
        View item = tab.getIndicatorView().findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(R.id.tv_indicator_time)).getCurrentTextColor();
    }

    @Test
    public void indicatorShowsRoundsStartsOnCurrentAndFollowsThePager() throws Exception {
        IndexDdqNewFragment tab = open();
        assertEquals("08:00\n已开抢\n12:00\n抢购中\n16:00\n即将开抢\n20:00\n即将开抢\n", screen(tab.getIndicatorView()));
        // The pager opens on item 1, the round the indicator marks as in progress, not on item 0.
        assertEquals(1, tab.getViewPager().getCurrentItem());

        tab.getIndicatorView().findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertEquals(0, tab.getViewPager().getCurrentItem());
        assertTrue(screen(page(tab, 0)).startsWith("全麦早餐面包1kg\n¥12.90\n¥25.80\n纯牛奶250ml×12盒\n"));

        tab.getViewPager().setCurrentItem(2);
        settle();
        // After the move to round 2, that round's time takes the highlight colour and round 0
        // falls back to the plain tab colour.
        assertEquals(tab.getResources().getColor(R.color.color_goods_detail_name_lab), timeColor(tab, 2));
        assertEquals(tab.getResources().getColor(R.color.tab_text), timeColor(tab, 0));
    }

    @Test
    public void roundPagesListGoodsOrEmptyAndFailedLoadReloads() throws Exception {
        server.failing.add("ddq/goods");
        IndexDdqNewFragment tab = open();
        // Failing ddq/goods makes the current round's page show the error text and the reload
        // button instead of goods.
        View current = page(tab, 1);
        assertEquals("网络异常，请稍后重试\n重新加载\n", screen(current));

        server.failing.clear();
        current.findViewById(R.id.btn_error_reload).performClick();
        settle();
        String goods = screen(current);
        // The reloaded page must list its own round's goods and none from round 0's list.
        assertTrue(goods, goods.startsWith("蓝牙运动耳机\n¥39.00\n¥99.00\n") && !goods.contains("全麦"));

        tab.getViewPager().setCurrentItem(3);
        settle();
        assertEquals("暂无商品\n", screen(page(tab, 3)));
    }

    @Test
    public void pullToRefreshReloadsWhileTheAppBarIsExpanded() throws Exception {
        server.failing.add("ddq/goods");
        IndexDdqNewFragment tab = open();
        server.failing.clear();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) page(tab, 1).findViewById(R.id.swipeToLoadLayout);
        // Each move event is followed by a check of canChildScrollUp. False here means a pull can
        // start a refresh.
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 100, 0));
        assertFalse(swipe.canChildScrollUp());
        pullToRefresh(swipe);
        assertTrue(screen(page(tab, 1)).startsWith("蓝牙运动耳机\n"));

        // The static verticalOffset stands for the app bar position. A negative value makes
        // canChildScrollUp true, which blocks refresh, and 0 makes it false again.
        IndexDdqNewFragment.verticalOffset = -40;// 顶部已收起
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 200, 0));
        assertTrue(swipe.canChildScrollUp());
        IndexDdqNewFragment.verticalOffset = 0;// 顶部展开后再下拉，刷新恢复
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 300, 0));
        assertFalse(swipe.canChildScrollUp());
    }

    @Test
    public void failedRoundsLoadShowsErrorAndReloadLoadsAgain() throws Exception {
        server.failing.add("ddq/rounds");
        IndexDdqNewFragment tab = open();
        // Failing ddq/rounds leaves the whole tab showing only the error text and reload button.
        assertEquals("网络异常，请稍后重试\n重新加载\n", screen(tab.getView()));

        server.failing.clear();
        tab.getReloadButton().performClick();
        settle();
        assertEquals(View.GONE, tab.getErrorReloadLayout().getVisibility());
        // The four rounds returned after reload give four pager pages.
        assertEquals(4, tab.getViewPager().getAdapter().getCount());
    }

    @Test
    public void leavingWhileRoundsLoadCancelsTheRequestAndLetsGoOfTheViews() throws Exception {
        leaveTabWhileLoading(2);
        // The static app bar and float button references are null after the tab is left during the
        // load.
        assertNull(IndexDdqNewFragment.getAppBarLayout());
        assertNull(IndexDdqNewFragment.getFloatButtonLayout());
    }

    @Test
    public void floatCounterShowsPositionAndToTopScrollsBack() throws Exception {
        IndexDdqNewFragment tab = open();
        RecyclerView list = (RecyclerView) page(tab, 1).findViewById(R.id.swipe_target);
        // Passes the round's list together with the float counter and to-top layouts that belong
        // to it.
        assertFloatCounterAndToTop(list, IndexDdqNewFragment.getFloatButtonLayout(), IndexDdqNewFragment.getToTopLayout());
    }
}
