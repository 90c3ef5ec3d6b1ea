/*
 * Gives every item the same spacing on its left, right and bottom, converted once from dp to
 * pixels.
 */
package com.evnoren.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evnoren.shoppingguide.util.common.DensityUtil;

/**
 * 列表条目间距（type为列表样式代码，space以dp计）
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacePx;

    public SpaceItemDecoration(Context context, int type, int space) {
        spacePx = DensityUtil.dp2px(space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The top is 0, so rows are one spacing apart: 8 dp at density 2 leaves 16 px between
        // them.
        outRect.set(spacePx, 0, spacePx, spacePx);
    }
}
