/*
 * Logs a failed request and shows the user a toast chosen by the type of the failure.
 */
package com.elbenex.content.modulesystem.http;

import com.google.gson.JsonParseException;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.HttpException;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Tells the user why a request failed.
 */
public class OkGoUtil {

    public static void exception(Throwable e) {
        Logger.e("请求失败", e);
        // The checks run in order and the first match wins; SocketTimeoutException,
        // ConnectException and UnknownHostException are all IOExceptions, so they must be tested
        // before the IOException branch.
        if (e instanceof ApiException) {
            // A null server msg falls back to the generic failure text.
            ToastUtils.show(e.getMessage() == null ? "请求失败" : e.getMessage());
        } else if (e instanceof SocketTimeoutException) {
            ToastUtils.show("网络连接超时");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ToastUtils.show("网络连接失败，请检查网络");
        } else if (e instanceof HttpException) {
            ToastUtils.show("服务器异常(" + ((HttpException) e).code() + ")");
        } else if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            ToastUtils.show("数据解析错误");
        } else if (e instanceof IOException) {
            ToastUtils.show("网络异常");
        } else {
            ToastUtils.show("请求失败");
        }
    }
}
