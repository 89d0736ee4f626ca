/*
 * Web page screen built on BaseViewNormal. initView reads the url and title and configures the
 * WebView. It then either adds a title bar or registers the JavaScript bridge. Finally it loads
 * the page, with the loading overlay shown until the page finishes.
 */
package io.dcloud.UNIC241DD5.base.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.js.ExamJs;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

public class WebLoadView extends BaseViewNormal<ThatBasePresenter> {

    WebView webView;
    private String url;
    private String title;

    @Override
    public void initView(Bundle savedInstanceState) {

        url = savedInstanceState.getString("url", "");
        title = savedInstanceState.getString("title", "");

        webView = getView(R.id.web);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        if (!TextUtils.isEmpty(title)) {
            // With a title, a TitleView is added at index 0 and given that title. Without one,
            // page script gets the ExamJs bridge under the name android instead.
            addSubView(new TitleView(), savedInstanceState, 0);
            presenter.getView(ITitleView.class)
                    .setTitle(title);
        } else {
            webView.addJavascriptInterface(new ExamJs(this), "android");
        }
        showLoading();
        // The client is set before loadUrl so that the finish callback that hides the overlay is
        // not missed.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoading();
            }
        });
        webView.loadUrl(url);

    }

    @Override
    public int getContentId() {
        return R.layout.view_webview;
    }
}
