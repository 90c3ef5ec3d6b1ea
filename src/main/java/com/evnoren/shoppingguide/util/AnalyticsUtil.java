/*
 * Sends page views and events to StatService.
 */
package com.evnoren.shoppingguide.util;

import android.content.Context;

import com.baidu.mobstat.StatService;

/**
 * 统计：页面与事件交给百度统计
 */
public class AnalyticsUtil {

    public static void trackPage(Context context, String pageName) {
        // A page view is one event id, with the page name as its label.
        StatService.onEvent(context, "page_view", pageName);
    }

    public static void onEvent(Context context, String eventId) {
        // The event id also serves as its label.
        StatService.onEvent(context, eventId, eventId);
    }
}
