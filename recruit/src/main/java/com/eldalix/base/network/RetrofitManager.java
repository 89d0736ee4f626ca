/*
 * Lazily builds one shared OkHttp client and hands out Retrofit service implementations from a
 * single Retrofit instance. Every request first passes an inline interceptor, which sets the
 * Authorization header from UserInfoCache when a token is present, and then BaseInterceptor.
 * create rebuilds Retrofit when none exists or after setUpdate(true), so the base URL is read
 * again from NetConstants. Both methods are synchronized on the singleton, so a rebuild and a flag
 * change cannot interleave.
 */
package com.eldalix.base.network;

import android.text.TextUtils;

import com.eldalix.base.network.cache.UserInfoCache;
import com.eldalix.base.network.interceptor.BaseInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建接口实现：服务地址变化（setUpdate）后重建 Retrofit；每个请求带上登录令牌
 */
public class RetrofitManager {

    private Retrofit retrofit;
    /**
     * Starts true so the first create builds Retrofit; it is cleared inside create on each
     * rebuild.
     */
    private boolean update = true;
    private final OkHttpClient client;

    private RetrofitManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // 令牌 = token_type + access_token
                    String token = UserInfoCache.getInstance().getToken();
                    Request request = chain.request();
                    if (!TextUtils.isEmpty(token)) {
                        // header replaces any Authorization header already on the request; with an
                        // empty token the request goes out unchanged.
                        request = request.newBuilder().header("Authorization", token).build();
                    }
                    return chain.proceed(request);
                })
                .addInterceptor(new BaseInterceptor())
                .build();
    }

    public static RetrofitManager getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * 服务地址已更新，下次 create 时重建
     */
    public synchronized void setUpdate(boolean update) {
        this.update = update;
    }

    public synchronized <T> T create(Class<T> cls) {
        if (retrofit == null || update) {
            // Services created after this reuse the same Retrofit until setUpdate(true) is called
            // again, while services created earlier keep the base URL they were built with.
            update = false;
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(cls);
    }

    /**
     * 服务地址未知时先用配置接口所在的地址，BaseInterceptor 会把请求改到真正的服务地址
     */
    private static String baseUrl() {
        if (!TextUtils.isEmpty(NetConstants.BASE_REAL_URL)) return NetConstants.BASE_REAL_URL;
        String configs = !TextUtils.isEmpty(NetConstants.CONFIGS_URL) ? NetConstants.CONFIGS_URL : NetConstants.CONFIGS_URL_NORMAL;
        // Only the scheme, host and port are kept: for a configuration address whose path is
        // /api/configs, the path is dropped and the host root is used. HttpUrl.get throws
        // IllegalArgumentException if the chosen address does not parse.
        return HttpUrl.get(configs).resolve("/").toString();
    }

    /**
     * Holder idiom: the instance and its client are created on the first getInstance call, and
     * class initialisation makes that thread-safe.
     */
    private static final class LazyHolder {
        private static final RetrofitManager INSTANCE = new RetrofitManager();
    }
}
