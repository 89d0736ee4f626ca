/*
 * Shows a coordinate as a marker in one of two map apps through their URI schemes. Each intent is
 * pinned to that app's package, so no other handler is chosen. If the app is absent, startActivity
 * throws ActivityNotFoundException, so callers can check first with PackageUtils.isInstalled and
 * these constants.
 */
package com.eldalix.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 用百度地图、高德地图打开某个位置
 */
public class StartMapUtils {

    public static final String BAIDU = "com.baidu.BaiduMap";
    public static final String GAODE = "com.autonavi.minimap";

    public static void baiduMap(Context context, double lat, double lon) {
        // coord_type tells the app which coordinate system lat and lon are given in.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/marker?location=" + lat + "," + lon + "&coord_type=gcj02&src=" + context.getPackageName()));
        intent.setPackage(BAIDU);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the map app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void gaoDeMap(Context context, double lat, double lon) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://viewMap?sourceApplication=" + context.getPackageName() + "&lat=" + lat + "&lon=" + lon + "&dev=0"));
        intent.setPackage(GAODE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
