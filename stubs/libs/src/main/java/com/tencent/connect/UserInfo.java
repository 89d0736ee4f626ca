// Stand-in for the Tencent QQ open SDK's UserInfo (com.tencent.connect), which no registry serves. The QQ service is
// outside, so getUserInfo ends in the listener's onError. Written from the apps' calls.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        UiError.reportUnavailable(listener);
    }
}
