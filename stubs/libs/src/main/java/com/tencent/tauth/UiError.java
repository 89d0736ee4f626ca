// Stand-in for the Tencent QQ open SDK's UiError (com.tencent.tauth), which no registry serves: the error a QQ call
// reports to its IUiListener. Written from the apps' calls (they read errorDetail).
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    /** The stand-in's answer to every QQ call: no QQ service on this device, posted on the main thread. */
    public static void reportUnavailable(final IUiListener listener) {
        if (listener == null) return;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() ->
                listener.onError(new UiError(-1, "QQ服务不可用", "本机无法使用QQ登录")));
    }
}
