package io.dcloud.UNIC241DD5;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "io.dcloud.UNIC241DD5";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "online_release";
    public static final int VERSION_CODE = 22;
    public static final String VERSION_NAME = "2.2";
    public static final String URL_INFO = "https://cdn.app.example/info.json";
}
