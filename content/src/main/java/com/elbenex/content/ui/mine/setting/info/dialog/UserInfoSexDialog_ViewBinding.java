/*
 * Binds UserInfoSexDialog's cancel button and its two option views by id, stores them in the
 * dialog's fields, and points the click listener of each at onViewClicked. unbind undoes both
 * steps and may be called only once; a second call throws IllegalStateException.
 */
package com.elbenex.content.ui.mine.setting.info.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class UserInfoSexDialog_ViewBinding implements Unbinder {
    private UserInfoSexDialog target;

    /**
     * Kept so unbind can remove the listeners from these three views; each is set in the
     * constructor and nulled in unbind.
     */
    private View view7f0800c6;
    private View view7f0801c1;
    private View view7f0801b6;

    @UiThread
    public UserInfoSexDialog_ViewBinding(final UserInfoSexDialog dialog, View source) {
        target = dialog;

        View view;
        view = Utils.findRequiredView(source, R.id.id_btn_negative, "field 'idBtnNegative' and method 'onViewClicked'");
        dialog.idBtnNegative = Utils.castView(view, R.id.id_btn_negative, "field 'idBtnNegative'", Button.class);
        view7f0800c6 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach doClick, so a
        // double tap on an option reports only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_male, "field 'idTvMale' and method 'onViewClicked'");
        dialog.idTvMale = Utils.castView(view, R.id.id_tv_male, "field 'idTvMale'", TextView.class);
        view7f0801c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_female, "field 'idTvFemale' and method 'onViewClicked'");
        dialog.idTvFemale = Utils.castView(view, R.id.id_tv_female, "field 'idTvFemale'", TextView.class);
        view7f0801b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onViewClicked(v);
            }
        });
    }

    /**
     * Clears target first, so the check below throws on any later call; the fields and listeners
     * are then released so the views no longer point to the dialog.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserInfoSexDialog dialog = target;
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        dialog.idBtnNegative = null;
        dialog.idTvMale = null;
        dialog.idTvFemale = null;

        // Detaching the listeners drops the anonymous classes that hold the dialog.
        view7f0800c6.setOnClickListener(null);
        view7f0800c6 = null;
        view7f0801c1.setOnClickListener(null);
        view7f0801c1 = null;
        view7f0801b6.setOnClickListener(null);
        view7f0801b6 = null;
    }
}
