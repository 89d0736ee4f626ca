/*
 * Butter Knife binding for RegisterTwoActivity. It finds each bound view in a source view, assigns
 * the activity's fields and attaches click listeners that forward to onViewClicked. The
 * activity-only constructor uses the window's decor view as the source. References to the
 * clickable views are kept so unbind can detach their listeners and clear the activity's fields,
 * after which the binding cannot be used again.
 */
package com.elbenex.content.ui.mine.account.register.two;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class RegisterTwoActivity_ViewBinding implements Unbinder {
    private RegisterTwoActivity target;

    /**
     * These are kept only so unbind can remove the listeners attached here.
     */
    private View imgBackView;
    private View imgAvatarView;
    private View btnConfirmView;
    private View tvSkipView;

    @UiThread
    public RegisterTwoActivity_ViewBinding(RegisterTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterTwoActivity_ViewBinding(final RegisterTwoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so each id looked up here must exist in it.
        view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
        target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
        imgBackView = view;
        // The debouncing listener ignores rapid repeat taps before forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling are found and cast in one step.
        target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.id_img_avatar, "field 'idImgAvatar' and method 'onViewClicked'");
        target.idImgAvatar = Utils.castView(view, R.id.id_img_avatar, "field 'idImgAvatar'", ImageView.class);
        imgAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.idEtNickname = Utils.findRequiredViewAsType(source, R.id.id_et_nickname, "field 'idEtNickname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.id_btn_confirm, "field 'idBtnConfirm' and method 'onViewClicked'");
        target.idBtnConfirm = Utils.castView(view, R.id.id_btn_confirm, "field 'idBtnConfirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The skip text has no field, so only its listener is attached.
        view = Utils.findRequiredView(source, R.id.id_tv_skip, "method 'onViewClicked'");
        tvSkipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of touching the fields again.
        RegisterTwoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.idImgBack = null;
        target.idRlToolbar = null;
        target.idImgAvatar = null;
        target.idEtNickname = null;
        target.idBtnConfirm = null;

        // Removing the listeners means the views no longer hold references back to the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgAvatarView.setOnClickListener(null);
        imgAvatarView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        tvSkipView.setOnClickListener(null);
        tvSkipView = null;
    }
}
