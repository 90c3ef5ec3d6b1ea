/*
 * Holds in memory, for the life of the process, the classify id that came with a push, or "-1"
 * when none did.
 */
package com.evnoren.shoppingguide.cache.local;

/**
 * 推送的分类Id（"-1"为没有）
 */
public class PushClassifyCache {

    private static String classifyId = "-1";

    public static String getClassifyId() {
        return classifyId;
    }

    public static void setClassifyId(String classifyId) {
        PushClassifyCache.classifyId = classifyId;
    }
}
