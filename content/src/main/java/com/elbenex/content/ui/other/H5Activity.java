/*
 * Reads the url and title from the launching intent and loads the url in a WebView. JavaScript and
 * DOM storage are on, and JsOperator is bound under the name android. The back button and the
 * toolbar arrow walk the page history first and leave the screen only when there is none. The
 * WebView is destroyed with the activity.
 */
package com.elbenex.content.ui.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.base.BaseActivity;
import com.elbenex.content.utils.web.JsOperator;

/**
 * Web page screen: shows the url with the given title (or the page's own title when it is empty).
 * The page can close itself through JsOperator (window.android.webViewPopToAPPViewAction()).
 */
public class H5Activity extends BaseActivity {
    private View idImgBack;
    private TextView idTvTitle;
    private RelativeLayout idRlToolbar;
    private WebView idWebView;

    /**
     * When null or empty, initLoad loads nothing and the page stays blank.
     */
    private String url;
    /**
     * An empty title lets onReceivedTitle show each page's own title instead.
     */
    private String title;

    /**
     * Without the media flag, playback keeps needing a tap.
     */
    public static void openAction(Context context, String url, String title) {
        openAction(context, url, title, false);
    }

    /**
     * @param media the page plays video or audio: playback may start without a tap
     */
    public static void openAction(Context context, String url, String title, boolean media) {
        Intent intent = new Intent(context, H5Activity.class);
        // These keys must match the ones read in initData and initView.
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("media", media);
        context.startActivity(intent);
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_h5;
    }

    @Override
    public void initData() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void initView() {
        idImgBack = findViewById(R.id.id_img_back);
        idTvTitle = findViewById(R.id.id_tv_title);
        idRlToolbar = findViewById(R.id.id_rl_toolbar);
        idWebView = findViewById(R.id.id_web_view);
        initToolbar(this, idRlToolbar);
        idTvTitle.setText(title);
        WebSettings settings = idWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The flag is inverted here: media true turns the gesture requirement off, and a missing
        // extra defaults to false, which keeps it on.
        settings.setMediaPlaybackRequiresUserGesture(!getIntent().getBooleanExtra("media", false));
        idWebView.addJavascriptInterface(new JsOperator(this), "android");
        // Setting a plain WebViewClient keeps followed links inside this WebView rather than
        // handing them to another app.
        idWebView.setWebViewClient(new WebViewClient());
        idWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // Tests the title field, not the TextView. A given title is never replaced, while
                // an empty one follows every page title change, including after navigation.
                if (TextUtils.isEmpty(title)) {
                    idTvTitle.setText(pageTitle);
                }
            }
        });
    }

    @Override
    public void initListener() {
        idImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initLoad() {
        if (!TextUtils.isEmpty(url)) {
            idWebView.loadUrl(url);
        }
    }

    /**
     * Returns the url from the intent, not the page currently shown after navigation.
     */
    public String getUrl() {
        return url;
    }

    @Override
    public void onBackPressed() {
        // Steps back one page in the WebView history. Only with no history left does the activity
        // close.
        if (idWebView.canGoBack()) {
            idWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy, so the WebView is released while the activity still
        // exists.
        idWebView.destroy();
        super.onDestroy();
    }
}
