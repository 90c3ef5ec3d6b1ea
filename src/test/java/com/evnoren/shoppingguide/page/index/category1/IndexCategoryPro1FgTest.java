/*
 * Checks the category tab of IndexActivity: its level-one tab strip, one pager page per category,
 * swipe navigation, the search bar's hot word, load failure with reload, and key routing. start()
 * opens the activity, clicks the second tab and confirms that the loading layout is visible before
 * calling settle(). Each test therefore begins from loaded data, unless it first added a server
 * path to server.failing. The helpers read IndexCategoryPro1Fg's static tabLayout, viewPager and
 * categoryAdapter, so they reach whatever the latest start() created.
 */
package com.evnoren.shoppingguide.page.index.category1;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.AppTestSupport;
import com.evnoren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.evnoren.shoppingguide.page.index.aindex.IndexActivity;
import com.evnoren.shoppingguide.page.index.home.presenter.HomeDataCache;
import com.evnoren.shoppingguide.page.search.GoodsSearchProActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IndexCategoryPro1FgTest extends AppTestSupport {

    private IndexActivity activity;
    /**
     * Root view of the category fragment, which is the second fragment in the manager after
     * start().
     */
    private View tab;

    /**
     * Starts IndexActivity and chooses the category tab (second in the tab bar).
     */
    private void start() throws Exception {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        settle();
        ((ViewGroup) activity.findViewById(R.id.linear_index_tab)).getChildAt(1).performClick();
        // Runs the tab switch at once, so getView() below is not null and the loading layout can
        // be checked before settle() is called.
        activity.getSupportFragmentManager().executePendingTransactions();
        tab = activity.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.linear_loading).getVisibility());
        settle();
    }

    private View tab(int position) {
        // The tab strip's first child is the container that holds the tab views, so position
        // indexes that inner container.
        return ((ViewGroup) IndexCategoryPro1Fg.tabLayout.getChildAt(0)).getChildAt(position);
    }

    private View page(int position) {
        // instantiateItem returns the fragment the adapter keeps for that position, and that
        // fragment's view is the page.
        return ((Fragment) IndexCategoryPro1Fg.categoryAdapter.instantiateItem(IndexCategoryPro1Fg.viewPager, position)).getView();
    }

    @Test
    public void showsLevel1TabsAndOnePagePerCategory() throws Exception {
        start();
        assertEquals("女装\n男装\n美食\n母婴\n", screen(IndexCategoryPro1Fg.tabLayout));
        assertEquals("女装\n连衣裙\nT恤\n半身裙\n针织衫\n", screen(page(0)));
        assertEquals(View.VISIBLE, page(0).findViewById(R.id.image_category_banner).getVisibility());

        tab(1).performClick();
        assertEquals(1, IndexCategoryPro1Fg.viewPager.getCurrentItem());
        assertEquals("男装\n夹克\n卫衣\n", screen(page(1)));

        // Moving the pager directly must also move the check from tab 1 to tab 2, the reverse
        // direction of the tab click above.
        IndexCategoryPro1Fg.viewPager.setCurrentItem(2);
        assertTrue(((Checkable) tab(2)).isChecked() && !((Checkable) tab(1)).isChecked());
        assertEquals("美食\n", screen(page(2)));
        assertEquals(View.VISIBLE, page(2).findViewById(R.id.image_category_banner).getVisibility());
    }

    @Test
    public void swipingUpOnAPageShowsTheNextCategoryAndSelectsItsTab() throws Exception {
        start();
        View pager = IndexCategoryPro1Fg.viewPager;
        // The gesture runs straight up through the middle of the pager. It is a down at y 300,
        // then ten moves of 25 px each ending at y 50, then an up at 110 ms, for a 250 px upward
        // drag.
        float x = pager.getWidth() / 2f;
        long time = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 300, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x, 300 - i * 25, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, x, 50, 0));
        // An upward drag on page 0 must bring page 1 and check its tab, even though the pager is
        // not dragged sideways.
        assertEquals(1, IndexCategoryPro1Fg.viewPager.getCurrentItem());
        assertTrue(((Checkable) tab(1)).isChecked());
    }

    @Test
    public void searchBarShowsAssignedHotWordAndOpensSearchWithIt() throws Exception {
        start();
        assertEquals("防晒霜\n", screen(tab.findViewById(R.id.linear_title_search_bac)));
        tab.findViewById(R.id.linear_title_search_bac).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchProActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("防晒霜", ((Goods_Search_Hot_New) search.getSerializableExtra("intent_search_data_from")).getName());
    }

    @Test
    public void searchBarWithoutAssignedHotWordShowsAndSendsDefault() throws Exception {
        // Failing home/index and emptying the cached hot-search list leaves no word assigned to
        // the bar, so the default text is both shown and sent.
        server.failing.add("home/index");
        HomeDataCache.hotSearchList = new ArrayList<>();
        start();
        assertEquals("搜索\n", screen(tab.findViewById(R.id.linear_title_search_bac)));
        tab.findViewById(R.id.linear_title_search_bac).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals("搜索", ((Goods_Search_Hot_New) search.getSerializableExtra("intent_search_data_from")).getName());
    }

    @Test
    public void failedLoadShowsErrorLayoutAndReloadLoadsAgain() throws Exception {
        server.failing.add("home/agg-class");
        start();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.linear_error_reload).getVisibility());

        // With the failure cleared, the reload click below can succeed, and the tabs must then
        // match a normal load.
        server.failing.clear();
        tab.findViewById(R.id.btn_error_reload).performClick();
        settle();
        assertEquals(View.GONE, tab.findViewById(R.id.linear_error_reload).getVisibility());
        assertEquals("女装\n男装\n美食\n母婴\n", screen(IndexCategoryPro1Fg.tabLayout));
    }

    @Test
    public void leavingWhileCategoriesLoadCancelsTheRequest() throws Exception {
        // Position 1 is the category tab in the tab bar, the same one start() clicks.
        leaveTabWhileLoading(1);
    }

    @Test
    public void backKeyGoesToActivityOtherKeysAreKeptByTheTab() throws Exception {
        start();
        // onKeyDown returning true shows that the menu key is consumed. The back press below still
        // reaches the activity and finishes it.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
