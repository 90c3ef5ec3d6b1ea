/*
 * Frame layout that follows the finger by adding each move's raw screen delta to its translation.
 */
package com.evnoren.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 可拖动的浮动视图：跟着手指移动
 */
public class DragFloatView extends FrameLayout {

    private float lastX, lastY;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
        }
        // The down event also records its position, so the first move is measured from the touch
        // point. Raw coordinates are used because translating the view shifts the view-relative
        // ones.
        lastX = event.getRawX();
        lastY = event.getRawY();
        // Consuming every event, down included, keeps the following move events coming to this
        // view.
        return true;
    }
}
