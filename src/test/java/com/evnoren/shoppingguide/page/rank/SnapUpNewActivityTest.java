/*
 * Checks SnapUpNewActivity, a ranked list with one tab per category. The tests cover the title
 * from intent_title, each category's goods in order on its page, tab selection following the
 * pager, the error and empty layouts, the floating counter and the back control. start opens the
 * activity with a title and settles. page reaches the shown page through the pager's adapter, not
 * through the fragment manager.
 */
package com.evnoren.shoppingguide.page.rank;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.AppTestSupport;
import com.evnoren.shoppingguide.ui.adapter.FragmentListPagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SnapUpNewActivityTest extends AppTestSupport {

    private SnapUpNewActivity start() throws Exception {
        SnapUpNewActivity activity = Robolectric.buildActivity(SnapUpNewActivity.class,
                new Intent().putExtra("intent_title", "销量榜单")).setup().get();
        settle();
        return activity;
    }

    private View page(SnapUpNewActivity activity) {
        // The cast assumes the pager's adapter is a FragmentListPagerAdapter; its getItem for the
        // current item gives the page whose view is read.
        return ((FragmentListPagerAdapter) activity.getViewPager().getAdapter()).getItem(activity.getViewPager().getCurrentItem()).getView();
    }

    @Test
    public void showsTitleCategoryTabsAndEachCategorysRankedGoods() throws Exception {
        SnapUpNewActivity activity = start();
        String screen = screen(activity.getWindow().getDecorView());
        // The first category's goods are checked in their ranked order, each title followed by its
        // two prices.
        assertTrue(screen, screen.startsWith("返回\n销量榜单\n美食榜\n居家榜\n数码榜\n美妆榜\n"
                + "每日坚果30包\n¥59.00\n¥99.00\n老式蛋黄酥6枚\n¥22.00\n¥39.00\n芝士夹心饼干\n"));

        ViewGroup tabs = (ViewGroup) activity.getTabLayout().getChildAt(0);
        tabs.getChildAt(1).performClick();
        settle();
        assertEquals(1, activity.getViewPager().getCurrentItem());
        assertTrue(screen(page(activity)).startsWith("一次性洗脸巾\n¥10.90\n¥21.80\n厨房置物架\n"));

        activity.getViewPager().setCurrentItem(2);
        settle();
        // Moving the pager directly must move the tab selection too: tab 2 is selected and tab 1
        // is no longer.
        assertTrue(tabs.getChildAt(2).isSelected() && !tabs.getChildAt(1).isSelected());
        assertTrue(screen(page(activity)).startsWith("蓝牙降噪耳机\n"));

        activity.getViewPager().setCurrentItem(0);// 页面视图已销毁后再回来
        settle();
        // The rebuilt page must show the first category's goods again, starting with the same top
        // item.
        assertTrue(screen(page(activity)).startsWith("每日坚果30包\n"));
    }

    @Test
    public void floatCounterShowsPositionAndToTopScrollsBack() throws Exception {
        SnapUpNewActivity activity = start();
        RecyclerView list = (RecyclerView) page(activity).findViewById(R.id.swipe_target);
        assertFloatCounterAndToTop(list, SnapUpNewActivity.getFloatButton(), SnapUpNewActivity.getFloatToTopLayout());
    }

    @Test
    public void failedLoadShowsErrorLayoutAndReloadLoadsAgain() throws Exception {
        // Only the goods route fails, so the category tabs still load.
        server.failing.add("snap-up/goods");
        SnapUpNewActivity activity = start();
        View page = page(activity);
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_error_reload).getVisibility());

        server.failing.clear();
        // The reload refills the same page view, which then starts with the first category's top
        // item.
        page.findViewById(R.id.btn_error_reload).performClick();
        settle();
        assertEquals(View.GONE, page.findViewById(R.id.linear_error_reload).getVisibility());
        assertTrue(screen(page).startsWith("每日坚果30包\n"));
    }

    @Test
    public void categoryWithoutGoodsShowsEmptyLayout() throws Exception {
        SnapUpNewActivity activity = start();
        // The fourth category (index 3) has no goods, so its page shows the empty layout.
        activity.getViewPager().setCurrentItem(3);
        settle();
        assertEquals(View.VISIBLE, page(activity).findViewById(R.id.relative_empty_base).getVisibility());
    }

    @Test
    public void backControlClosesTheScreen() throws Exception {
        SnapUpNewActivity activity = start();
        // This screen's back control has its own id, linear_snap_up_back, where the half-fare
        // screen uses linear_left_back.
        activity.findViewById(R.id.linear_snap_up_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
