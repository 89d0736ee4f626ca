/*
 * Holds the process-wide network addresses as mutable statics. The configuration address and its
 * fallback are set when the class loads, while the service base URL starts empty. RetrofitManager
 * reads BASE_REAL_URL and uses the configuration address while it is still empty.
 */
package com.eldalix.base.network;

import io.dcloud.UNIC241DD5.BuildConfig;

/**
 * 网络地址：配置地址固定，服务地址由配置接口返回后填入（见 BaseInterceptor）
 */
public class NetConstants {

    /**
     * 配置接口地址，可由系统属性 recruit.configs.url 指定
     */
    public static String CONFIGS_URL = System.getProperty("recruit.configs.url", BuildConfig.URL_INFO);
    /**
     * CONFIGS_URL 为空时使用的配置地址
     */
    public static String CONFIGS_URL_NORMAL = BuildConfig.URL_INFO;
    /**
     * 服务地址，以 "/" 结尾；为空时请求先去配置接口
     */
    public static String BASE_REAL_URL = "";
    public static String ABOUT_URL = "";
    public static String USER_URL = "";
    public static String AGREEMENT_URL = "";
    /**
     * 协议页面所在地址（以 "/" 结尾），可由系统属性 recruit.doc.url 指定
     */
    public static String DOC_URL = System.getProperty("recruit.doc.url", "https://cdn.company.example/");
}
