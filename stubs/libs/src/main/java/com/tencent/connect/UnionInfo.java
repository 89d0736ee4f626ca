// Stand-in for the Tencent QQ open SDK's UnionInfo (com.tencent.connect), which no registry serves. The QQ service is
// outside, so getUnionId ends in the listener's onError. Written from the apps' calls.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UnionInfo {
    public UnionInfo(Context context, QQToken token) {
    }

    public void getUnionId(IUiListener listener) {
        UiError.reportUnavailable(listener);
    }
}
