package com.xckj.stat.sdk.agent;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for an analytics service's SDK: it only records the calls.
 */
public class StatAgent {

    public static final List<String> calls = new ArrayList<>();

    public static void onPageStart(String pageName) {
        calls.add("start:" + pageName);
    }

    public static void onPageEnd() {
        calls.add("end");
    }

    public static void onEvent(Context context, String eventId, String label) {
        calls.add("event:" + eventId + ":" + label);
    }
}
