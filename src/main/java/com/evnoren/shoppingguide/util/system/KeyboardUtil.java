/*
 * Hides the soft keyboard of the window that holds a view.
 */
package com.evnoren.shoppingguide.util.system;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class KeyboardUtil {

    /**
     * 隐藏view所在窗口的软键盘
     */
    public static void hideSoftInput(View view, int flags) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // flags go to hideSoftInputFromWindow unchanged, e.g. 0 or
        // InputMethodManager.HIDE_NOT_ALWAYS.
        imm.hideSoftInputFromWindow(view.getWindowToken(), flags);
    }
}
