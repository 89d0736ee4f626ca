/*
 * JavaScript bridge that lets page script call webViewPopToAPPViewAction, which makes the owning
 * WebLoadView pop back.
 */
package io.dcloud.UNIC241DD5.base.js;

import android.webkit.JavascriptInterface;

import io.dcloud.UNIC241DD5.base.view.WebLoadView;

public class ExamJs {

    private WebLoadView baseView;

    public ExamJs(WebLoadView baseView) {
        this.baseView = baseView;
    }

    @JavascriptInterface
    public void webViewPopToAPPViewAction() {
        baseView.popBackView();
    }
}
