// Stand-in for the Cicada/Aliyun player's Logger (com.cicada.player.utils), which no registry serves.
// Written from the recruit app's calls; hands on to android.util.Log.
package com.cicada.player.utils;

import android.util.Log;

public class Logger {
    private Logger() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
