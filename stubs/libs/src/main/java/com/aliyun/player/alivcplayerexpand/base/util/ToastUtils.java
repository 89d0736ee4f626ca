// Stand-in for the Aliyun player kit's ToastUtils (com.aliyun.player.alivcplayerexpand), which no registry serves.
// Written from the recruit app's calls; hands on to android.widget.Toast.
package com.aliyun.player.alivcplayerexpand.base.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
