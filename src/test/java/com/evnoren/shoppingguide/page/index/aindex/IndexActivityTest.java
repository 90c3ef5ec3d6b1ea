/*
 * Drives IndexActivity under Robolectric to check its bottom tab bar and its back-key handling.
 * Each test builds and sets up a fresh activity. The tab test clicks every tab and checks that
 * only the matching fragment is shown. The back test shows that the first back press closes the
 * open pop-up grid and only the second finishes the activity.
 */
package com.evnoren.shoppingguide.page.index.aindex;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.AppTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class IndexActivityTest extends AppTestSupport {

    private IndexActivity activity;

    /**
     * Sends a full back press, key down then key up, through dispatchKeyEvent so that the
     * activity's own key handling runs.
     */
    private void back() throws Exception {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    @Test
    public void startsOnHomeAndTabBarSwitchesTabs() throws Exception {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        settle();
        ViewGroup tabBar = (ViewGroup) activity.findViewById(R.id.linear_index_tab);
        assertEquals("首页\n超级分类\n咚咚抢\n9块9\n我的收藏\n", screen(tabBar));
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        // Walks the tabs from last to first, so the very first click already moves away from the
        // home tab shown at start.
        for (int shown = tabBar.getChildCount() - 1; shown >= 0; shown--) {
            tabBar.getChildAt(shown).performClick();
            settle();
            for (int i = 0; i < tabBar.getChildCount(); i++) {
                // Relies on the fragment list being in tab-bar order: fragment i must be hidden
                // exactly when i is not the tab just clicked.
                assertEquals(i != shown, tabs.get(i).isHidden());
            }
        }
    }

    @Test
    public void backKeyClosesPopupGridElseActivityHandlesIt() throws Exception {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View pop = activity.findViewById(R.id.layout_today_pop);
        activity.findViewById(R.id.linear_today_deploy).performClick();
        assertEquals(View.VISIBLE, pop.getVisibility());
        back();
        assertEquals(View.GONE, pop.getVisibility());
        // The first back press is used up by the pop-up, so the activity keeps running until the
        // second one.
        assertEquals(false, activity.isFinishing());
        back();
        assertEquals(true, activity.isFinishing());
    }
}
