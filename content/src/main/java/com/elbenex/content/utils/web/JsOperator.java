/*
 * Lets page JavaScript close the hosting screen: the annotated method finishes the given Activity
 * and does nothing when the context is not an Activity.
 */
package com.elbenex.content.utils.web;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

public class JsOperator {
    private Context context;

    public JsOperator(Context context) {
        this.context = context;
    }

    /**
     * webview返回方法
     */
    @JavascriptInterface
    public void webViewPopToAPPViewAction() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.finish();
        }
    }
}
