package com.eldalix.freedialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 自定义弹窗：子类给出布局（getLayoutId）并在 createView 中找控件；
 * 可设置位置（gravity / 锚点）、遮罩、阴影、是否可取消、底部铺满（trend）、退出动画
 */
public abstract class FreeCusDialog extends DialogFragment implements View.OnClickListener {

    protected Dialog dialog;
    private View rootView;
    private View.OnClickListener listener;
    private Runnable dismissListener;
    private Animation exitAnimation;
    private boolean exiting;

    private int gravity = Gravity.CENTER;
    private float dimAmount = -1;
    private int elevation = -1;
    private boolean trend;
    private int softMode = -1;
    private View anchor;
    private int anchorX, anchorY;

    protected abstract void createView(Bundle savedInstanceState);

    public abstract int getLayoutId();

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog d = new Dialog(requireContext());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return d;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        rootView = inflater.inflate(getLayoutId(), container, false);
        createView(savedInstanceState);
        if (elevation >= 0) rootView.setElevation(elevation * getResources().getDisplayMetrics().density);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog == null || dialog.getWindow() == null) return;
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // 默认宽度为屏幕的 85%，trend 时铺满
        params.width = trend ? WindowManager.LayoutParams.MATCH_PARENT
                : (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = gravity;
        if (anchor != null) {
            // 弹窗放在锚点控件下方，偏移量单位为 dp
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            float density = getResources().getDisplayMetrics().density;
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = location[0] + (int) (anchorX * density);
            params.y = location[1] + anchor.getHeight() + (int) (anchorY * density);
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (dimAmount >= 0) {
            params.dimAmount = dimAmount;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(params);
        if (softMode >= 0) window.setSoftInputMode(softMode);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return (V) rootView.findViewById(id);
    }

    /**
     * 这些控件的点击交给 onClick
     */
    public void addViewListener(int... ids) {
        for (int id : ids) {
            View v = rootView.findViewById(id);
            if (v != null) v.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onClick(v);
    }

    public FreeCusDialog setListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * false 时返回键与点击外部都不能关闭
     */
    public FreeCusDialog setCancel(boolean cancel) {
        setCancelable(cancel);
        if (getDialog() != null) getDialog().setCanceledOnTouchOutside(cancel);
        return this;
    }

    public FreeCusDialog setElevation(int elevation) {
        this.elevation = elevation;
        return this;
    }

    public FreeCusDialog setAnchor(View anchor, int x, int y) {
        this.anchor = anchor;
        this.anchorX = x;
        this.anchorY = y;
        return this;
    }

    public FreeCusDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public FreeCusDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * true 时宽度铺满屏幕
     */
    public FreeCusDialog setTrend(boolean trend) {
        this.trend = trend;
        return this;
    }

    public FreeCusDialog setSoftMode(int softMode) {
        this.softMode = softMode;
        return this;
    }

    /**
     * 弹窗关闭后执行
     */
    public FreeCusDialog setDismiss(Runnable dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    /**
     * 关闭前调用，子类可在此设置退出动画（setExitAnimation）
     */
    public void onExitAnimation() {
    }

    public void setExitAnimation(Animation exitAnimation) {
        this.exitAnimation = exitAnimation;
    }

    @Override
    public void dismiss() {
        if (exiting || !isAdded()) return;
        exitAnimation = null;
        onExitAnimation();
        if (exitAnimation == null) {
            super.dismiss();
            return;
        }
        // 等退出动画结束再关闭
        exiting = true;
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                exiting = false;
                if (isAdded()) FreeCusDialog.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rootView.postDelayed(() -> {
            if (exiting) {
                exiting = false;
                if (isAdded()) FreeCusDialog.super.dismiss();
            }
        }, exitAnimation.getDuration() + 50);
    }

    @Override
    public void onDismiss(@NonNull android.content.DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (dismissListener != null) dismissListener.run();
    }
}
