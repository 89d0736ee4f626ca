/*
 * Shows one shared, non-cancelable loading panel at a time, a spinner over a caption, and removes
 * it again. createLoadingDialog and dismissDialog work on the single dialog field of the shared
 * instance. A caller pairs each create with a dismiss. A second create while a live dialog is
 * showing does nothing, so overlapping requests keep one panel.
 */
package com.elbenex.content.modulesystem.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The "加载中..." dialog shown while a request runs.
 */
public class LoadingDialog {
    /**
     * Every caller gets this one instance, so its dialog field is the only loading dialog held
     * across the app.
     */
    private static final LoadingDialog INSTANCE = new LoadingDialog();
    private Dialog dialog;

    public static LoadingDialog getInstance() {
        return INSTANCE;
    }

    public void createLoadingDialog(Context context) {
        // A dialog still showing is kept unless the activity that owns it is finishing or
        // destroyed. A dialog with no owner counts as live. A dead owner's dialog is forgotten and
        // a new one is built for the new context.
        if (dialog != null && dialog.isShowing()) {
            Activity owner = dialog.getOwnerActivity();
            if (owner == null || (!owner.isFinishing() && !owner.isDestroyed())) {
                return;
            }
            dialog = null;
        }
        // Nothing is shown for an activity that is already closing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // The size is in dp turned to pixels: 20 dp at density 3 gives 60 px.
        int padding = (int) (20 * density);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * density);
        content.setBackground(bg);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        content.addView(text);
        dialog = new Dialog(context);
        if (context instanceof Activity) {
            dialog.setOwnerActivity((Activity) context);
        }
        // Back and outside taps cannot close it, so only dismissDialog removes the panel.
        dialog.setCancelable(false);
        dialog.setContentView(content);
        // The transparent window background leaves only the rounded panel visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // the window is already gone with its activity
                }
            }
            // The reference is cleared whether or not it was showing, so the next create always
            // builds afresh.
            dialog = null;
        }
    }
}
