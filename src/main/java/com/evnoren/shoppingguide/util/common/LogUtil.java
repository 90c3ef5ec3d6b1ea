/*
 * Writes debug and error messages to Logcat under one fixed tag.
 */
package com.evnoren.shoppingguide.util.common;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    /**
     * Filtering Logcat by this tag shows every line logged through LogUtil.
     */
    private static final String TAG = "shoppingguide";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
