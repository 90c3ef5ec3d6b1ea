/*
 * Keeps the logged-in user's id in a private SharedPreferences file; a user counts as logged in
 * while a non-empty id is stored.
 */
package com.evnoren.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 登录状态：登录成功的用户存在SharedPreferences里
 */
public class LoginUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static boolean isLogin(Context context) {
        // A missing id (null) and an empty string both count as logged out.
        return !TextUtils.isEmpty(getUserId(context));
    }

    public static String getUserId(Context context) {
        return prefs(context).getString("user_id", null);
    }

    public static void saveUser(Context context, String userId) {
        // apply writes to disk in the background, but getUserId sees the new id at once.
        prefs(context).edit().putString("user_id", userId).apply();
    }
}
