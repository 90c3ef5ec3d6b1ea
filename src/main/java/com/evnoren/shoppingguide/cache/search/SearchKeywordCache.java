/*
 * Keeps the clipboard keyword already offered in memory only, and keeps the search history as a
 * JSON string array under "history" in the "search_keyword" preferences. addHistory reads the
 * list, removes any earlier copy of the name and puts it first, so [a, b] plus b gives [b, a].
 * clearHistory drops the key, so getHistory falls back to "[]" and returns an empty list.
 */
package com.evnoren.shoppingguide.cache.search;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索关键词：剪贴板中已提示过的关键词（内存中），搜索历史（SharedPreferences，最新的在前，不重复）
 */
public class SearchKeywordCache {

    private static String keyword = "";

    public static String getKeyword() {
        return keyword;
    }

    public static void setKeyword(String keyword) {
        SearchKeywordCache.keyword = keyword;
    }

    public static List<String> getHistory(Context context) {
        // Wrapped in a new ArrayList because Arrays.asList is fixed-size, and addHistory removes
        // from and inserts into the result.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(prefs(context).getString("history", "[]"), String[].class)));
    }

    public static void addHistory(Context context, String name) {
        List<String> history = getHistory(context);
        history.remove(name);
        history.add(0, name);
        prefs(context).edit().putString("history", new Gson().toJson(history)).apply();
    }

    public static void clearHistory(Context context) {
        prefs(context).edit().remove("history").apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("search_keyword", Context.MODE_PRIVATE);
    }
}
