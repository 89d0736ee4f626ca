/*
 * Single-method listener, so callers can pass a lambda that receives the tapped View.
 */
package io.dcloud.UNIC241DD5.base.widget;

import android.view.View;

/**
 * 弹窗按钮的点击回调
 */
public interface ViewClick {
    void onViewClick(View view);
}
