/*
 * Asks PackageManager for this app's version name and whether a package with a given name is
 * present, and turns the not-found exception into "" or false.
 */
package com.eldalix.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 本应用版本号、某应用是否已安装
 */
public class PackageUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isInstalled(String packageName, Context context) {
        try {
            // On Android 11 and later the lookup only sees packages declared visible to this app,
            // so an installed app that is not declared reports false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
