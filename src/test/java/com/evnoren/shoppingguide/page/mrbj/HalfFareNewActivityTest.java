/*
 * Checks HalfFareNewActivity under Robolectric. The tests cover the title passed in intent_title,
 * one tab per round, each round's goods on its own pager page, the empty and error layouts,
 * pull-to-refresh, the floating position counter with its back-to-top control, and the back
 * control. start opens the activity with that title and settles, so each test begins after the
 * first load. Tests that need a failure add the route to server.failing before calling start.
 */
package com.evnoren.shoppingguide.page.mrbj;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.AppTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HalfFareNewActivityTest extends AppTestSupport {

    private HalfFareNewActivity start() throws Exception {
        HalfFareNewActivity activity = Robolectric.buildActivity(HalfFareNewActivity.class,
                new Intent().putExtra("intent_title", "半价专场")).setup().get();
        settle();
        return activity;
    }

    private View page(HalfFareNewActivity activity) {
        // Takes the fragment manager's list to be in pager order, so the pager's current item
        // indexes the shown page's fragment.
        return activity.getSupportFragmentManager().getFragments().get(activity.getViewPager().getCurrentItem()).getView();
    }

    @Test
    public void showsTitleRoundTabsAndEachRoundsGoods() throws Exception {
        HalfFareNewActivity activity = start();
        String screen = screen(activity.getWindow().getDecorView());
        // The decor view's text runs through the back label and the title, then the three round
        // tabs, then the first round's first goods with its two prices.
        assertTrue(screen, screen.startsWith("返回\n半价专场\n10:00场\n15:00场\n20:00场\n纯棉加厚毛巾三条装\n¥9.90\n¥19.80\n"));

        ((ViewGroup) activity.getTabLayout().getChildAt(0)).getChildAt(1).performClick();
        settle();
        assertEquals(1, activity.getViewPager().getCurrentItem());
        String round2 = screen(page(activity));
        // Round two shows its own goods and none of round one's, so each page loads only its
        // round.
        assertTrue(round2, round2.contains("手冲咖啡滤杯") && !round2.contains("纯棉加厚毛巾三条装"));
    }

    @Test
    public void roundWithoutGoodsShowsEmptyLayout() throws Exception {
        HalfFareNewActivity activity = start();
        // setCurrentItem goes straight to the third round without a tab click; that round has no
        // goods, so its page shows the empty layout.
        activity.getViewPager().setCurrentItem(2);
        settle();
        assertEquals(View.VISIBLE, page(activity).findViewById(R.id.relative_empty_base).getVisibility());
    }

    @Test
    public void failedLoadShowsErrorLayoutAndReloadLoadsAgain() throws Exception {
        // Only the goods route fails, so the round tabs load while the shown page carries its
        // error layout.
        server.failing.add("half-fare/goods");
        HalfFareNewActivity activity = start();
        View page = page(activity);
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_error_reload).getVisibility());

        server.failing.clear();
        // The page view is kept from before the reload, so the reload must refill that same view:
        // its error layout is hidden and the goods are shown.
        page.findViewById(R.id.btn_error_reload).performClick();
        settle();
        assertEquals(View.GONE, page.findViewById(R.id.linear_error_reload).getVisibility());
        assertTrue(screen(page).contains("纯棉加厚毛巾三条装"));
    }

    @Test
    public void pullToRefreshLoadsAgain() throws Exception {
        server.failing.add("half-fare/goods");
        HalfFareNewActivity activity = start();
        View page = page(activity);
        server.failing.clear();
        // The goods route fails on the first load and succeeds on the pull; pullToRefresh is
        // handed the page's swipe layout.
        pullToRefresh(page.findViewById(R.id.swipeToLoadLayout));
        assertTrue(screen(page).contains("纯棉加厚毛巾三条装"));
    }

    @Test
    public void floatCounterShowsPositionAndToTopScrollsBack() throws Exception {
        HalfFareNewActivity activity = start();
        RecyclerView list = (RecyclerView) page(activity).findViewById(R.id.swipe_target);
        // The float button and the to-top layout come from static getters on the activity, not
        // from the page.
        assertFloatCounterAndToTop(list, HalfFareNewActivity.getFloatButton(), HalfFareNewActivity.getToTopLayout());
    }

    @Test
    public void floatCounterKeepsItsNumberWhenThePageIsShownAgain() throws Exception {
        HalfFareNewActivity activity = start();
        RecyclerView list = (RecyclerView) page(activity).findViewById(R.id.swipe_target);
        // Position 11 is the twelfth item, so the counter reads 12 of 12; going to page 1 and back
        // must keep that number.
        list.scrollToPosition(11);
        settle();
        activity.getViewPager().setCurrentItem(1);
        settle();
        activity.getViewPager().setCurrentItem(0);
        settle();
        assertEquals("12\n/\n12\n顶部\n", screen(HalfFareNewActivity.getFloatButton()));
    }

    @Test
    public void backControlClosesTheScreen() throws Exception {
        HalfFareNewActivity activity = start();
        // The activity finishes right after the click, with no settle needed.
        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
