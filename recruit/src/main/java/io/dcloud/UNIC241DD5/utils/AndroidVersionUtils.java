/*
 * Static checks of the device's API level against Android M and Android Q; each is true on that
 * release or any later one.
 */
package io.dcloud.UNIC241DD5.utils;

import android.os.Build;

public class AndroidVersionUtils {

    /**
     * Android M及以上
     */
    public static boolean isAndroidMOrAbove(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Android Q及以上
     */
    public static boolean isAndroidQOrAbove(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

}
