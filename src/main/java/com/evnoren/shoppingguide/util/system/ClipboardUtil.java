/*
 * Caches the system clipboard manager and reads the first clip item as text.
 */
package com.evnoren.shoppingguide.util.system;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板
 */
public class ClipboardUtil {

    /**
     * Null until init runs, so getClipboardText must not be called before init.
     */
    private static ClipboardManager clipboard;

    /**
     * 取应用的剪贴板（搜索页创建时调用）
     */
    public static void init(Context context) {
        // Uses the application context, so the cached manager does not hold on to an activity.
        clipboard = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * 剪贴板中的文字，没有时为null
     */
    public static String getClipboardText() {
        ClipData clip = clipboard.getPrimaryClip();
        // Items with no text, such as a URI or an intent item, also give null.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return null;
        }
        return clip.getItemAt(0).getText().toString();
    }
}
