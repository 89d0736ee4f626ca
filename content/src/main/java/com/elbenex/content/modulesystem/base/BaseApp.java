package com.elbenex.content.modulesystem.base;

import android.app.Application;

/**
 * The application; getInstance() gives it to code that has no context at hand.
 */
public class BaseApp extends Application {
    private static BaseApp instance;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
