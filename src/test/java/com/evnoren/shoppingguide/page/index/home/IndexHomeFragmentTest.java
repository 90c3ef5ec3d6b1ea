/*
 * Checks the home tab of IndexActivity: the hot word, the category tab strip and pager, the pop-up
 * category grid, the search and footprint links, and pushed categories in the launch intent. It
 * also covers refresh with changed categories, the strip's scroll offset, the deploy arrow art,
 * the floating ad, and load failures on the home, pick and category pages. start() clears the
 * static HomeDataCache.todayClassifyList before building the activity, so categories left from an
 * earlier test do not carry over. page() calls start() afresh each time. Several tests edit
 * server.data("home") before starting, to shape the categories the page receives.
 */
package com.evnoren.shoppingguide.page.index.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.AppTestSupport;
import com.evnoren.shoppingguide.ui.adapter.FragmentListPagerAdapter;
import com.evnoren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.evnoren.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.evnoren.shoppingguide.page.index.aindex.IndexActivity;
import com.evnoren.shoppingguide.page.index.home.presenter.HomeDataCache;
import com.evnoren.shoppingguide.util.common.DensityUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Collections;

import javax.imageio.ImageIO;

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
        // Returns the page fragment's view for the position the pager was just moved to.
        return ((FragmentListPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /**
     * Opens the pop-up grid and chooses its position-th category.
     */
    private void choose(int position) throws Exception {
        v(R.id.linear_today_deploy).performClick();
        ((GridView) v(R.id.grid_today_deploy_pop)).performItemClick(null, position, position);
        settle();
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
        // The pick tab starts highlighted and stays highlighted after a click from page 2; moving
        // to page 1 turns it to the big-title colour.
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
        choose(2);
        // Choosing grid item 2 moves the pager to page 2 and closes the pop-up.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, pop.getVisibility());
        v(R.id.linear_today_deploy).performClick();
        settle();
        assertEquals("精选\n女装\n美食\n居家\n", screen(pop));
        // A click on the pop-up itself, outside any grid item, also closes it.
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
    public void launchIntentWithAPushedCategoryOpensItsPage() throws Exception {
        HomeDataCache.todayClassifyList.clear();
        activity = Robolectric.buildActivity(IndexActivity.class,
                new Intent().putExtra("push_classify_id", "3")).setup().get();
        settle();
        assertEquals(3, ((ViewPager) v(R.id.viewpager)).getCurrentItem());
        assertEquals(false, IndexActivity.pushPending);

        activity = Robolectric.buildActivity(IndexActivity.class,
                new Intent().putExtra("push_classify_id", "99")).setup().get();
        settle();
        assertEquals(0, ((ViewPager) v(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void aDroppedCategoryPageComesBackWithItsGoods() throws Exception {
        page(0);
        choose(3);
        // Returning to the pick page before choosing category 3 again checks that page 3 is
        // rebuilt with its goods.
        v(R.id.linear_tab_pick).performClick();
        settle();
        choose(3);
        assertEquals(3, pager.getCurrentItem());
        View page = ((FragmentListPagerAdapter) pager.getAdapter()).getItem(3).getView();
        assertTrue(screen(page).contains("加厚抽纸24包"));
    }

    @Test
    public void refreshWithOtherCategoriesRebuildsTabsPagesAndGrid() throws Exception {
        View pick = page(0);
        JsonArray classify = server.data("home").getAsJsonObject("index").getAsJsonArray("classify");
        classify.remove(1);// 美食
        classify.add(classify.remove(0));// 居家, 女装
        // Refreshing the pick page reloads home with the edited data, so the tabs and the grid
        // follow the new order. Grid item 1 then opens the page whose list begins with the 居家
        // goods.
        refreshPage(pick);
        assertEquals("精选\n居家\n女装\n", screen(v(R.id.linear_tab)));
        choose(1);
        View list = ((FragmentListPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.swipe_target);
        assertTrue(screen(list).startsWith("加厚抽纸24包\n"));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void categoryStripScrollsTheSelectedTabByItsOffsetInPixels() throws Exception {
        JsonArray classify = server.data("home").getAsJsonObject("index").getAsJsonArray("classify");
        // Adds 36 more categories, cid 4 to 39, giving the strip enough tabs to need scrolling.
        for (int cid = 4; cid < 40; cid++) {
            classify.add(new Gson().toJsonTree(Collections.singletonMap("name", "分类" + cid)));
        }
        page(3);
        HorizontalScrollView strip = (HorizontalScrollView) v(R.id.custom_smart_text_tab);
        // Advances the clock one second and then calls computeScroll, so a timed scroll has had
        // time to reach its target.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        strip.computeScroll();
        View tab = ((ViewGroup) strip.getChildAt(0)).getChildAt(3);
        // At the xhdpi density set by @Config, the expected scroll is tab 3's left edge plus 28 dp
        // converted to pixels by DensityUtil.
        assertEquals(tab.getLeft() + DensityUtil.dp2px(28.0), strip.getScrollX());
    }

    @Test
    public void deployControlShowsWhichWayItIsTurned() throws Exception {
        page(0);
        // Finds the drawable resource that the arrow image was created from, then reads that PNG
        // from the source tree.
        int art = shadowOf(((ImageView) v(R.id.img_today_deploy)).getDrawable()).getCreatedFromResId();
        BufferedImage image = ImageIO.read(new File("src/main/res/drawable/"
                + activity.getResources().getResourceEntryName(art) + ".png"));
        boolean turnShows = false;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                // Compares each pixel with the one mirrored through the image centre. Any
                // difference means the art looks different when turned 180 degrees, so its
                // direction shows.
                turnShows |= image.getRGB(x, y) != image.getRGB(image.getWidth() - 1 - x, image.getHeight() - 1 - y);
            }
        }
        assertTrue(turnShows);
    }

    @Test
    public void floatingAd() throws Exception {
        page(0);
        View ad = v(R.id.drag_float_view_index_ad);
        assertEquals(View.VISIBLE, ad.getVisibility());
        ad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 40, 60, 0));
        // Dragging from (10, 10) to (40, 60) must move the ad by 30 px right and 50 px down.
        assertEquals("30.0,50.0", ad.getTranslationX() + "," + ad.getTranslationY());
        v(R.id.linear_float_close).performClick();
        assertEquals(View.GONE, ad.getVisibility());

        // With float_ad removed from the home data, the ad stays hidden on the next start.
        server.data("home").getAsJsonObject("index").remove("float_ad");
        page(0);
        assertEquals(View.GONE, v(R.id.drag_float_view_index_ad).getVisibility());
    }

    @Test
    public void failedHomeLoadAndReload() throws Exception {
        server.failing.add("home/index");
        start();
        // The home fragment is the first fragment in the manager.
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
        // The pick page lays out its goods in two columns.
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
        // Order children 1 and 2 each re-sort the list, and each one puts a different item first.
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
        // After the reload the list adapter holds 4 items again.
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
