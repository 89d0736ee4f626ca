// Stand-in for the Tencent QQ open SDK's Tencent entry point (com.tencent.tauth), which no registry serves. QQ sign-in is
// an outside service, so this plain stand-in never signs anyone in: login ends in the listener's onError (posted on the
// main thread) and a result handed back through onActivityResultData ends in onCancel. The token/openid the apps set are
// kept, so isSessionValid and logout work as the apps expect. Written from the apps' calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import java.util.Map;

public class Tencent {
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context, String fileProviderAuthority) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        UiError.reportUnavailable(listener);
    }

    public void login(Activity activity, IUiListener listener, Map<String, Object> params) {
        UiError.reportUnavailable(listener);
    }

    public void logout(Context context) {
        token.setAccessToken(null, "0");
        token.setOpenId(null);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (listener == null) return false;
        listener.onCancel();
        return true;
    }

    public void setAccessToken(String accessToken, String expiresInSeconds) {
        token.setAccessToken(accessToken, expiresInSeconds);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return token;
    }
}
