/*
 * Drives IndexActivity under Robolectric to reach its 9块9 tab and checks IndexNineNewFragment. The
 * tests cover the loading layout giving way to navigation and category tabs, each category's goods
 * on its own pager page, pull-to-refresh that depends on the app bar, the fragment's error layout
 * and reload button, dropping its static views when the tab is left while loading, and key
 * handling. Each test opens the tab through openNineTab, which also stores the activity in the
 * shared field. settle sits between an action and its check, since the loading layout is gone only
 * after it. Routes named in server.failing are added before the tab opens, so the first load
 * already fails.
 */
package com.evnoren.shoppingguide.page.index.nine;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.AppTestSupport;
import com.evnoren.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class IndexNineNewFragmentTest extends AppTestSupport {

    /**
     * Set by openNineTab; otherKeysStayWithTheTabAndBackGoesToTheActivity uses it directly because
     * it has no use for the returned fragment.
     */
    private IndexActivity activity;

    /**
     * Starts IndexActivity and chooses the 9块9 tab in its tab bar.
     */
    private IndexNineNewFragment openNineTab() {
        // setup() takes the activity through create, start and resume, so the tab bar exists and
        // its children can be clicked.
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ViewGroup tabBar = (ViewGroup) activity.findViewById(R.id.linear_index_tab);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            // Tabs are matched by label, so the tab's place in the bar does not matter; the cast
            // assumes every child of the bar is a TextView.
            if ("9块9".equals(((TextView) tabBar.getChildAt(i)).getText().toString())) {
                tabBar.getChildAt(i).performClick();
            }
        }
        // Runs any fragment transaction the click queued, so the lookup below finds the fragment
        // without waiting for the main looper.
        activity.getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexNineNewFragment) {
                return (IndexNineNewFragment) fragment;
            }
        }
        // Reached when no tab has the label or the click added no IndexNineNewFragment.
        throw new AssertionError("no 9块9 tab");
    }

    /**
     * The view of the pager's shown page.
     */
    private static View page(IndexNineNewFragment nine) {
        // Of the fragments listed by nine's getSupportFragmentManager, the first whose
        // user-visible hint is set is taken as the shown page.
        for (Fragment page : nine.getSupportFragmentManager().getFragments()) {
            if (page.getUserVisibleHint()) {
                return page.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void showsLoadingThenNavigationTabsAndEachCategorysGoods() throws Exception {
        IndexNineNewFragment nine = openNineTab();
        // Checked before settle, because the loading layout is up only while the first requests
        // are pending.
        assertEquals(View.VISIBLE, nine.getLoadingLayout().getVisibility());
        settle();
        assertEquals(View.GONE, nine.getLoadingLayout().getVisibility());
        String screen = screen(nine.getView());
        // The five navigation tabs come first, then the four category tabs, then the first
        // category's goods, each title followed by its two prices; the screen text is the failure
        // message.
        assertTrue(screen, screen.startsWith("今日上新\n销量榜\n包邮专区\n限时特价\n品牌好货\n精选\n居家\n美食\n数码\n"
                + "加厚抽纸三包装\n¥9.90\n¥15.90\n硅胶防滑手机支架\n"));

        ((ViewGroup) nine.getTabLayout().getChildAt(0)).getChildAt(1).performClick();
        // The click was on child 1 of the strip that the tab layout holds as its first child, that
        // is the second category's tab, so the pager must now be on item 1.
        settle();
        assertEquals(1, nine.getViewPager().getCurrentItem());
        String home = screen(page(nine));
        // The second page starts with its own goods and holds none of the first category's, so
        // each page loads only its own category.
        assertTrue(home, home.startsWith("免打孔挂钩10个\n") && !home.contains("加厚抽纸三包装"));
    }

    @Test
    public void pullToRefreshOnlyWhileAppBarExpandedReloads() throws Exception {
        // Only the goods route fails, so the tabs still appear while the shown page carries its
        // error reload layout.
        server.failing.add("nine/goods");
        IndexNineNewFragment nine = openNineTab();
        settle();
        assertEquals(View.VISIBLE, page(nine).findViewById(R.id.linear_error_reload).getVisibility());
        // appBarLayout is static on the fragment class; passing false as the second argument
        // collapses it without animation, so settle sees the final state.
        IndexNineNewFragment.appBarLayout.setExpanded(false, false);
        settle();
        // With the app bar collapsed, canChildScrollUp must report true, which keeps a pull from
        // starting a refresh; once the bar is expanded again it must be false.
        assertTrue(nine.getSwipeToLoadLayout().canChildScrollUp());
        IndexNineNewFragment.appBarLayout.setExpanded(true, false);
        settle();
        assertFalse(nine.getSwipeToLoadLayout().canChildScrollUp());

        // The failing set is cleared before the pull, so the refresh succeeds and the page starts
        // with the first category's first item.
        server.failing.clear();
        pullToRefresh(nine.getSwipeToLoadLayout());
        assertTrue(screen(page(nine)).startsWith("加厚抽纸三包装\n"));
    }

    @Test
    public void refreshWithOtherCategoriesShowsTheirGoods() throws Exception {
        IndexNineNewFragment nine = openNineTab();
        settle();
        // Changes the second category's id in the server data after the first load; the second tab
        // then shows the new category's goods only if the pull fetched the categories again.
        server.data("nine").getAsJsonArray("categories").get(1).getAsJsonObject().addProperty("id", "c3");
        pullToRefresh(nine.getSwipeToLoadLayout());
        ((ViewGroup) nine.getTabLayout().getChildAt(0)).getChildAt(1).performClick();
        settle();
        assertTrue(screen(page(nine)).startsWith("手撕素肉零食\n"));
    }

    @Test
    public void failedLoadShowsErrorLayoutAndReloadLoadsAgain() throws Exception {
        // When the categories load fails, it is the fragment's own error layout that shows, not a
        // page's.
        server.failing.add("nine/categories");
        IndexNineNewFragment nine = openNineTab();
        settle();
        assertEquals(View.VISIBLE, nine.getErrorReloadLayout().getVisibility());

        server.failing.clear();
        // The reload button loads again from the categories, so the category tabs and the first
        // category's goods come back.
        nine.getErrorReloadButton().performClick();
        settle();
        assertEquals(View.GONE, nine.getErrorReloadLayout().getVisibility());
        assertTrue(screen(nine.getView()).contains("精选\n居家\n美食\n数码\n加厚抽纸三包装\n"));
    }

    @Test
    public void leavingWhileLoadingCancelsTheRequestAndLetsGoOfTheViews() throws Exception {
        // Leaves the tab while it is still loading; the static app bar and float button layout
        // must then be null, so no static field keeps the fragment's views.
        leaveTabWhileLoading(3);
        assertNull(IndexNineNewFragment.appBarLayout);
        assertNull(IndexNineNewFragment.getFloatButtonLayout());
    }

    @Test
    public void otherKeysStayWithTheTabAndBackGoesToTheActivity() throws Exception {
        openNineTab();
        // A key other than back must be consumed: onKeyDown returns true for the menu key while
        // the tab is shown.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        // Back is sent as a down then an up through dispatchKeyEvent, the path a real key takes,
        // and must end with the activity finishing.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
        assertTrue(activity.isFinishing());
    }
}
