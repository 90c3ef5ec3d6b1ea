/*
 * Spacing decoration that passes list type 0 and the dp spacing to SpaceItemDecoration.
 */
package com.evnoren.shoppingguide.util.recycler;

import android.content.Context;

/**
 * 首页精选列表条目间距（dp）
 */
public class HomeSpaceItemDecoration extends SpaceItemDecoration {

    public HomeSpaceItemDecoration(Context context, int space) {
        super(context, 0, space);
    }
}
