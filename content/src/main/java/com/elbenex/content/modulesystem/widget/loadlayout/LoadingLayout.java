/*
 * Covers its own inflated content with one of three full-size pages (loading, empty or error) or
 * shows the content alone. The pages are added on top of the children once inflation is done, and
 * show() decides what is visible. Callers switch between states with the show methods and hand
 * retry actions to the empty and error pages.
 */
package com.elbenex.content.modulesystem.widget.loadlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows its content, or instead of it a loading, empty or error ("state") page. The empty and
 * error pages are tapped to retry.
 */
public class LoadingLayout extends FrameLayout {
    private final LinearLayout loadingView;
    private final TextView emptyView;
    private final TextView stateView;
    /**
     * Mirrors the last show call: true only after showContent, and true at the start.
     */
    private boolean showContent = true;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new LinearLayout(context);
        loadingView.setOrientation(LinearLayout.VERTICAL);
        loadingView.setGravity(Gravity.CENTER);
        loadingView.addView(new ProgressBar(context));
        TextView loadingText = page(context, "加载中...");
        loadingView.addView(loadingText);
        // These two pages are bare text views that fill the frame, with the caption centered.
        emptyView = page(context, "暂无数据，点击刷新");
        stateView = page(context, "加载失败，点击重试");
    }

    private TextView page(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * The pages are added only here, after the XML children, so they sit above the content in
     * drawing order. This means they exist only when the layout comes from inflation.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (View page : new View[]{loadingView, emptyView, stateView}) {
            page.setVisibility(GONE);
            // A clickable white page hides the content and takes taps that would otherwise reach
            // the content below it.
            page.setClickable(true);
            page.setBackgroundColor(Color.WHITE);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * The pages are shown or hidden in one pass over the children. The given page becomes VISIBLE
     * and the other pages GONE. Content children stay INVISIBLE while a page is up, so they keep
     * their layout, and become VISIBLE for null.
     */
    private void show(View page) {
        showContent = page == null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isPage = child == loadingView || child == emptyView || child == stateView;
            child.setVisibility(isPage ? (child == page ? VISIBLE : GONE) : (page == null ? VISIBLE : INVISIBLE));
        }
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        show(emptyView);
    }

    /**
     * The error page.
     */
    public void showState() {
        show(stateView);
    }

    /**
     * Lets callers skip a reload when the content is already up.
     */
    public boolean isShowContent() {
        return showContent;
    }

    /**
     * The listener goes on the error page only. The empty page has its own setter.
     */
    public void setStateClickListener(OnClickListener listener) {
        stateView.setOnClickListener(listener);
    }

    public void setEmptyClickListener(OnClickListener listener) {
        emptyView.setOnClickListener(listener);
    }
}
