/*
 * Maps any failure from a request chain to an HttpThrowable with a Chinese message for the user.
 * The checks run from most specific to least specific, because the network exceptions tested first
 * are IOException subclasses that the later IOException branch would otherwise catch.
 */
package com.eldalix.base.network.throwable;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把请求异常转为带提示的 HttpThrowable
 */
public class ThrowableHandler {

    public static HttpThrowable handleThrowable(Throwable e) {
        // Errors that were already converted pass through unchanged, so converting the same error
        // twice gives the same object.
        if (e instanceof HttpThrowable) {
            return (HttpThrowable) e;
        }
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // For example, code 401 gives the expired-login text and the constructor turns its
            // type into TOKEN_EXPIRED (-1), while code 500 gives "服务器错误(500)" with type 500.
            return new HttpThrowable(code, code == 401 ? "登录已过期，请重新登录" : "服务器错误(" + code + ")", e);
        }
        if (e instanceof JsonParseException) {
            // The local codes 1000–1004 stay apart from HTTP status codes, which are all below
            // 600.
            return new HttpThrowable(1001, "数据解析错误", e);
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return new HttpThrowable(1002, "网络连接失败，请检查网络", e);
        }
        if (e instanceof SocketTimeoutException) {
            return new HttpThrowable(1003, "网络连接超时", e);
        }
        if (e instanceof IOException) {
            return new HttpThrowable(1004, "网络错误", e);
        }
        return new HttpThrowable(1000, "未知错误", e);
    }
}
