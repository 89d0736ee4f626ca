package com.elbenex.content.modulesystem.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.elbenex.content.modulesystem.manager.MyActivityManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout, binds the views, then runs initData, initView,
 * initListener and initLoad in that order. The activity is kept in MyActivityManager while it lives.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    /**
     * Set here; subclasses unbind it in onDestroy (BaseMvpActivity does).
     */
    protected Unbinder unbinder;

    public abstract void initData();

    public abstract int initLayoutResID();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initLoad();

    /**
     * Runs before the presenter is made and before onCreate.
     */
    protected void beforeCreate() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBaseData();
        MyActivityManager.getInstance().addActivity(this);
        setContentView(initLayoutResID());
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initListener();
        initLoad();
    }

    /**
     * Sets the base fields.
     */
    protected void initBaseData() {
        context = this;
    }

    @Override
    protected void onDestroy() {
        MyActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Draws the screen under a transparent status bar.
     */
    protected void initStatusBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Transparent status bar, and the toolbar moved down by its height.
     */
    public void initToolbar(Activity activity, View toolbar) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).initStatusBar();
        }
        padToolbar(activity, toolbar);
    }

    /**
     * Adds the status bar's height above the toolbar's content.
     */
    public static void padToolbar(Context context, View toolbar) {
        if (toolbar == null || Boolean.TRUE.equals(toolbar.getTag(com.elbenex.content.R.id.tag_status_bar_padded))) {
            return;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams lp = toolbar.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += height;
            toolbar.setLayoutParams(lp);
        }
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + height, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        toolbar.setTag(com.elbenex.content.R.id.tag_status_bar_padded, Boolean.TRUE);
    }
}
