/*
 * Connects ForgetActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id, assigns it to the activity's field, and routes clicks on
 * the send-code label, the confirm button and the back image to onViewClicked. It keeps its own
 * references to those three clickable views so that unbind can detach their listeners and clear
 * every field; a second unbind call throws.
 */
package com.elbenex.content.ui.mine.account.pwd.forget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class ForgetActivity_ViewBinding implements Unbinder {
    private ForgetActivity target;

    private View viewSendSms;
    private View viewConfirm;
    private View viewBack;

    @UiThread
    public ForgetActivity_ViewBinding(ForgetActivity target) {
        // Searches the whole window, so it must run after the activity's content view is set, or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
        this.target = target;

        View view;
        target.idEtPhone = Utils.findRequiredViewAsType(source, R.id.id_et_phone, "field 'idEtPhone'", EditText.class);
        target.idEtSms = Utils.findRequiredViewAsType(source, R.id.id_et_sms, "field 'idEtSms'", EditText.class);
        // The send-code label is both a field and a click source. It is found once as a plain
        // View, then cast for the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.id_tv_send_sms, "field 'idTvSendSms' and method 'onViewClicked'");
        target.idTvSendSms = Utils.castView(view, R.id.id_tv_send_sms, "field 'idTvSendSms'", TextView.class);
        viewSendSms = view;
        // DebouncingOnClickListener ignores clicks that follow one another too closely, which
        // limits repeated calls to onViewClicked from rapid taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.idEtPwd = Utils.findRequiredViewAsType(source, R.id.id_et_pwd, "field 'idEtPwd'", EditText.class);
        target.idEtPwdTwo = Utils.findRequiredViewAsType(source, R.id.id_et_pwd_two, "field 'idEtPwdTwo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.id_btn_confirm, "field 'idBtnConfirm' and method 'onViewClicked'");
        target.idBtnConfirm = Utils.castView(view, R.id.id_btn_confirm, "field 'idBtnConfirm'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
        // The back image has a click handler but no field, so viewBack is its only reference.
        view = Utils.findRequiredView(source, R.id.id_img_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetActivity target = this.target;
        // A null target marks bindings already released; clearing it before the fields makes a
        // repeated unbind fail immediately.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.idEtPhone = null;
        target.idEtSms = null;
        target.idTvSendSms = null;
        target.idEtPwd = null;
        target.idEtPwdTwo = null;
        target.idBtnConfirm = null;
        target.idRlToolbar = null;

        viewSendSms.setOnClickListener(null);
        viewSendSms = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
