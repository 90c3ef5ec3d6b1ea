package com.evnoren.shoppingguide.page.index.aindex;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.AppTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class IndexActivityTest extends AppTestSupport {

    private IndexActivity activity;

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
        Fragment home = activity.getSupportFragmentManager().getFragments().get(0);
        Fragment other = new Fragment();
        activity.addTab("其他", other);
        tabBar.getChildAt(tabBar.getChildCount() - 1).performClick();
        settle();
        assertEquals("true,false", home.isHidden() + "," + other.isHidden());
        tabBar.getChildAt(0).performClick();
        settle();
        assertEquals("false,true", home.isHidden() + "," + other.isHidden());
    }

    @Test
    public void backKeyClosesPopupGridElseActivityHandlesIt() throws Exception {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View pop = activity.findViewById(R.id.layout_today_pop);
        activity.findViewById(R.id.linear_today_deploy).performClick();
        assertEquals(View.VISIBLE, pop.getVisibility());
        back();
        assertEquals(View.GONE, pop.getVisibility());
        assertEquals(false, activity.isFinishing());
        back();
        assertEquals(true, activity.isFinishing());
    }
}
