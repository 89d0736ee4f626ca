/*
 * Connects the dialog's four bound fields to views found in the inflated dialog layout, and sends
 * clicks on both buttons to onViewClicked. The constructor runs when ButterKnife.bind(this, view)
 * is called in onCreateDialog. It throws if a required id is missing or has the wrong view type.
 * unbind reverses every assignment, and a second call is rejected.
 */
package com.elbenex.content.ui.mine.apply.talent;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class ApplyTalentDescDialog_ViewBinding implements Unbinder {
    private ApplyTalentDescDialog target;
    /**
     * The raw button views are kept here so unbind can detach their listeners after the typed
     * fields on the dialog are nulled.
     */
    private View btnNegativeView;
    private View btnPositiveView;

    @UiThread
    public ApplyTalentDescDialog_ViewBinding(ApplyTalentDescDialog dialog, View source) {
        this.target = dialog;

        View btnNegative = Utils.findRequiredView(source, R.id.id_btn_negative, "field 'idBtnNegative' and method 'onViewClicked'");
        dialog.idBtnNegative = Utils.castView(btnNegative, R.id.id_btn_negative, "field 'idBtnNegative'", Button.class);
        btnNegativeView = btnNegative;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a double
        // tap does not call OnOk twice.
        btnNegative.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                dialog.onViewClicked(p0);
            }
        });

        dialog.idEt = Utils.findRequiredViewAsType(source, R.id.id_et, "field 'idEt'", EditText.class);
        dialog.idTvLimit = Utils.findRequiredViewAsType(source, R.id.id_tv_limit, "field 'idTvLimit'", TextView.class);

        View btnPositive = Utils.findRequiredView(source, R.id.id_btn_positive, "field 'idBtnPositive' and method 'onViewClicked'");
        dialog.idBtnPositive = Utils.castView(btnPositive, R.id.id_btn_positive, "field 'idBtnPositive'", Button.class);
        btnPositiveView = btnPositive;
        btnPositive.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                dialog.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ApplyTalentDescDialog dialog = this.target;
        // target is cleared right after this check, so any later unbind call fails here instead of
        // clearing views twice.
        if (dialog == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        dialog.idBtnNegative = null;
        dialog.idEt = null;
        dialog.idTvLimit = null;
        dialog.idBtnPositive = null;

        // Removing the listeners stops the button views from keeping a reference to the dialog
        // after unbinding.
        btnNegativeView.setOnClickListener(null);
        btnNegativeView = null;
        btnPositiveView.setOnClickListener(null);
        btnPositiveView = null;
    }
}
