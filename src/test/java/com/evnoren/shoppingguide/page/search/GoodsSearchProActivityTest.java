package com.evnoren.shoppingguide.page.search;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.AppTestSupport;
import com.evnoren.shoppingguide.model.db.Goods_Search_Hot_New;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GoodsSearchProActivityTest extends AppTestSupport {

    private ActivityController<GoodsSearchProActivity> controller;

    /**
     * Opens the search as the category tab does: the hot word under "intent_search_data_from".
     */
    private GoodsSearchProActivity start() throws Exception {
        Goods_Search_Hot_New hot = new Goods_Search_Hot_New();
        hot.setName("保温杯");
        hot.setDescribe("保温杯 限时半价");
        hot.setAssign(1);
        controller = Robolectric.buildActivity(GoodsSearchProActivity.class,
                new Intent().putExtra("intent_search_data_from", hot)).setup();
        settle();
        return controller.get();
    }

    private static String tags(GoodsSearchProActivity activity, int flowLayoutId) {
        return screen(activity.findViewById(flowLayoutId));
    }

    @Test
    public void showsPassedHotWordAndHotWordsAndCategoriesAsTagsThatSearch() throws Exception {
        GoodsSearchProActivity activity = start();
        assertEquals("保温杯 限时半价", ((EditText) activity.findViewById(R.id.edt_search_keyword)).getHint().toString());
        assertEquals("保温杯\n毛巾\n拖鞋\n台灯\n", tags(activity, R.id.flowlayout_search_hot));
        assertEquals("居家\n厨房\n数码\n服饰\n", tags(activity, R.id.flowlayout_search_category));

        ((ViewGroup) activity.findViewById(R.id.flowlayout_search_category)).getChildAt(2).performClick();
        settle();
        assertEquals("数码", ((EditText) activity.findViewById(R.id.edt_search_keyword)).getText().toString());
        String found = screen(activity.findViewById(R.id.frame_search_result));
        assertTrue(found, found.startsWith("USB充电小台灯\n¥15.50\n¥31.00\n无线鼠标静音款\n") && found.contains("护眼台灯LED"));
        assertEquals(View.GONE, activity.findViewById(R.id.search_history_scrollview).getVisibility());
    }
}
