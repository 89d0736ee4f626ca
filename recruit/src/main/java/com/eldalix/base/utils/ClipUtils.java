/*
 * Places text on the system clipboard as a plain-text clip labelled "text", and does nothing if
 * the clipboard service is unavailable.
 */
package com.eldalix.base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 复制文字到剪贴板
 */
public class ClipUtils {

    public static void copyClip(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
