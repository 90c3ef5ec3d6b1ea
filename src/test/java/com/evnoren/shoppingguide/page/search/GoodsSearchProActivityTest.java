/*
 * Checks GoodsSearchProActivity under Robolectric. The hot word passed in becomes the field's
 * hint. Hot words, categories and history appear as tags that search when clicked, and typing
 * brings up related words. Searches are recorded to a history that a later start reads back, and
 * the history can be cleared. A failed hot-word load hides only its own block, the search-all page
 * reacts to the clipboard, and the back control closes both the keyboard and the screen. start
 * builds a new activity on each call and keeps its controller, so a test can start twice and see
 * what the first run stored.
 */
package com.evnoren.shoppingguide.page.search;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.AppTestSupport;
import com.evnoren.shoppingguide.cache.search.SearchKeywordCache;
import com.evnoren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.evnoren.shoppingguide.ui.adapter.FragmentListPagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsSearchProActivityTest extends AppTestSupport {

    /**
     * Holds the controller from the latest start, so clearingTheHistoryEmptiesIt can pause and
     * resume the activity; a second start replaces it.
     */
    private ActivityController<GoodsSearchProActivity> controller;

    /**
     * Opens the search as the category tab does: the hot word under "intent_search_data_from".
     */
    private GoodsSearchProActivity start() throws Exception {
        // The hot word's name is what gets searched, and its describe text becomes the field's
        // hint, as the first test checks.
        Goods_Search_Hot_New hot = new Goods_Search_Hot_New();
        hot.setName("保温杯");
        hot.setDescribe("保温杯 限时半价");
        hot.setAssign(1);
        controller = Robolectric.buildActivity(GoodsSearchProActivity.class,
                new Intent().putExtra("intent_search_data_from", hot)).setup();
        settle();
        return controller.get();
    }

    /**
     * Types the keyword into the page's search field and taps the page's search control.
     */
    private static void search(View page, int searchControlId, String keyword) throws Exception {
        ((EditText) page.findViewById(R.id.edt_search_keyword)).setText(keyword);
        // The control id depends on the page: linear_right_icon_search on the main page,
        // linear_right_icon_search_all on the search-all page.
        page.findViewById(searchControlId).performClick();
        settle();
    }

    private static String tags(GoodsSearchProActivity activity, int flowLayoutId) {
        // The texts of a flow layout's tags, one per line in tag order.
        return screen(activity.findViewById(flowLayoutId));
    }

    @Test
    public void showsPassedHotWordAndHotWordsAndCategoriesAsTagsThatSearch() throws Exception {
        GoodsSearchProActivity activity = start();
        // The hint shows the hot word's describe text, not its name.
        assertEquals("保温杯 限时半价", ((EditText) activity.findViewById(R.id.edt_search_keyword)).getHint().toString());
        assertEquals("保温杯\n毛巾\n拖鞋\n台灯\n", tags(activity, R.id.flowlayout_search_hot));
        assertEquals("居家\n厨房\n数码\n服饰\n", tags(activity, R.id.flowlayout_search_category));

        ((ViewGroup) activity.findViewById(R.id.flowlayout_search_category)).getChildAt(2).performClick();
        // Clicking the third category tag puts its text in the field and runs the search: results
        // appear and the history view is hidden.
        settle();
        assertEquals("数码", ((EditText) activity.findViewById(R.id.edt_search_keyword)).getText().toString());
        String found = screen(activity.findViewById(R.id.frame_search_result));
        assertTrue(found, found.startsWith("USB充电小台灯\n¥15.50\n¥31.00\n无线鼠标静音款\n") && found.contains("护眼台灯LED"));
        assertEquals(View.GONE, activity.findViewById(R.id.search_history_scrollview).getVisibility());
    }

    @Test
    public void typingShowsRelatedWordsAndTappingOneSearchesIt() throws Exception {
        GoodsSearchProActivity activity = start();
        ((EditText) activity.findViewById(R.id.edt_search_keyword)).setText("保温");
        // Setting the text alone, with no tap on the search control, must bring up related words
        // for the prefix 保温.
        settle();
        ListView words = (ListView) activity.findViewById(R.id.list_relative_search_word);
        assertEquals("保温杯\n保温杯带吸管\n保温饭盒\n", screen(words));

        // Clicking the third row picks 保温饭盒; the related-word layout hides and only that word's
        // results show.
        words.performItemClick(words.getChildAt(2), 2, 2);
        settle();
        assertEquals(View.GONE, activity.findViewById(R.id.layout_search_word_relative).getVisibility());
        assertEquals("保温饭盒三层\n¥39.90\n¥79.80\n", screen(activity.findViewById(R.id.frame_search_result)));
    }

    @Test
    public void searchesAreKeptNewestFirstWithoutDuplicatesAndAnEmptyKeywordSearchesNothing() throws Exception {
        GoodsSearchProActivity activity = start();
        View page = activity.getWindow().getDecorView();
        // The history should end up as 毛巾 then 拖鞋, newest first. 毛巾 is searched first, then the
        // hot tag at child 2 (拖鞋). Searching 毛巾 again moves it to the front without a second
        // entry, and the blank keyword adds nothing.
        search(page, R.id.linear_right_icon_search, "毛巾");
        ((ViewGroup) activity.findViewById(R.id.flowlayout_search_hot)).getChildAt(2).performClick();
        settle();
        search(page, R.id.linear_right_icon_search, "毛巾");
        assertTrue(screen(activity.findViewById(R.id.frame_search_result)).startsWith("纯棉加厚毛巾三条装\n"));
        search(page, R.id.linear_right_icon_search, "  ");

        // A new start reads the stored history back, so the history outlives the first activity.
        GoodsSearchProActivity again = start();
        assertEquals("毛巾\n拖鞋\n", tags(again, R.id.flowlayout_search_history));
    }

    @Test
    public void clearingTheHistoryEmptiesIt() throws Exception {
        GoodsSearchProActivity activity = start();
        search(activity.getWindow().getDecorView(), R.id.linear_right_icon_search, "拖鞋");
        // The history block is checked after pause and resume, so it reflects what the search
        // stored.
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_history_list).getVisibility());

        // Clearing hides the block at once, and a fresh start finds no history to show.
        activity.findViewById(R.id.linear_clear_history).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.linear_history_list).getVisibility());
        assertEquals(View.GONE, start().findViewById(R.id.linear_history_list).getVisibility());
    }

    @Test
    public void failedHotWordsLoadHidesOnlyTheHotWords() throws Exception {
        // Only the hot-words route fails; the category block must still be visible.
        server.failing.add("search/hot");
        GoodsSearchProActivity activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.linear_hot_list).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_category_list).getVisibility());
    }

    /**
     * The search-all page checks the clipboard against SearchKeywordCache when shown. A keyword
     * already offered shows nothing; a new one reaches the blanked colour string at
     * AllSearchFragment.java:208 and, as written, throws before it is recorded.
     */
    @Test
    public void searchAllPageChecksTheClipboardAndSearchesWithItsOwnControl() throws Exception {
        GoodsSearchProActivity activity = start();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Storing 台灯 as the cached keyword before putting it on the clipboard makes the page treat
        // it as already offered.
        SearchKeywordCache.setKeyword("台灯");
        clipboard.setPrimaryClip(ClipData.newPlainText("", "台灯"));
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        settle();
        // Because the clipboard text matches the cached keyword, showing the search-all page
        // raises no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        // The search-all page is pager item 1; its view is reached through the adapter's getItem.
        View page = ((FragmentListPagerAdapter) pager.getAdapter()).getItem(1).getView();
        search(page, R.id.linear_right_icon_search_all, "鼠标");
        // Only one item's title holds 鼠标, so the result is that item with its two prices.
        assertEquals("无线鼠标静音款\n¥27.00\n¥54.00\n", screen(page.findViewById(R.id.frame_search_result)));

        pager.setCurrentItem(0);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "收纳箱"));
        assertThrows(StringIndexOutOfBoundsException.class, () -> pager.setCurrentItem(1));
        assertEquals("台灯", SearchKeywordCache.getKeyword());
    }

    @Test
    public void backControlHidesTheKeyboardAndClosesTheScreen() throws Exception {
        GoodsSearchProActivity activity = start();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is raised first so that the back control has something to lower.
        imm.showSoftInput(activity.findViewById(R.id.edt_search_keyword), 0);
        activity.findViewById(R.id.linear_left_back).performClick();
        // shadowOf gives Robolectric's record of whether the soft input is shown.
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertTrue(activity.isFinishing());
    }
}
