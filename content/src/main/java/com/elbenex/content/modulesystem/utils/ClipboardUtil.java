/*
 * Puts plain text on the system clipboard and can show a toast.
 */
package com.elbenex.content.modulesystem.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.elbenex.content.modulesystem.base.BaseApp;

public class ClipboardUtil {

	/**
	 * 复制到剪切板
	 *  @param text 剪切板内容
	 * @param msg 弹出toast 提示内容
	 */
	public static void copy(String text, String msg) {

		ClipboardManager clipboardManager = (ClipboardManager) BaseApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
		// The clip label is the fixed string text, and only the content varies.
		ClipData clipData = ClipData.newPlainText("text", text);
		clipboardManager.setPrimaryClip(clipData);
		// A null or empty msg skips the toast, so the copy stays silent.
		if (!TextUtils.isEmpty(msg)) {
			ToastUtils.show(msg);
		}
	}

}
