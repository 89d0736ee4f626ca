/*
 * Binds UserInfoNicknameDialog's views from an inflated layout: it looks up the two buttons and
 * the text field by id, assigns them to the dialog's fields, and routes clicks on both buttons to
 * onViewClicked. unbind clears the fields and the listeners, and can run only once.
 */
package com.elbenex.content.ui.mine.setting.info.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class UserInfoNicknameDialog_ViewBinding implements Unbinder {
    private UserInfoNicknameDialog target;

    /**
     * Kept so unbind can detach the click listeners it attached to these two buttons.
     */
    private View view7f0800c6;
    private View view7f0800c7;

    @UiThread
    public UserInfoNicknameDialog_ViewBinding(final UserInfoNicknameDialog dialog, View source) {
        target = dialog;

        View view;
        view = Utils.findRequiredView(source, R.id.id_btn_negative, "field 'idBtnNegative' and method 'onViewClicked'");
        dialog.idBtnNegative = Utils.castView(view, R.id.id_btn_negative, "field 'idBtnNegative'", Button.class);
        view7f0800c6 = view;
        // DebouncingOnClickListener forwards to doClick and drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onViewClicked(v);
            }
        });
        dialog.idEt = Utils.findRequiredViewAsType(source, R.id.id_et, "field 'idEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.id_btn_positive, "field 'idBtnPositive' and method 'onViewClicked'");
        dialog.idBtnPositive = Utils.castView(view, R.id.id_btn_positive, "field 'idBtnPositive'", Button.class);
        view7f0800c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls target first, so a second call finds it null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserInfoNicknameDialog dialog = target;
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        dialog.idBtnNegative = null;
        dialog.idEt = null;
        dialog.idBtnPositive = null;

        view7f0800c6.setOnClickListener(null);
        view7f0800c6 = null;
        view7f0800c7.setOnClickListener(null);
        view7f0800c7 = null;
    }
}
