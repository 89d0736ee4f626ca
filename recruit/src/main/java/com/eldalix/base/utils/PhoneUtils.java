/*
 * Opens the dialer with the number filled in. ACTION_DIAL needs no call permission, and
 * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
 */
package com.eldalix.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开拨号盘并填入号码
 */
public class PhoneUtils {

    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
