/*
 * Connects CitySelectDialog's three view fields to views in its inflated layout and sends taps on
 * the negative button to onViewClicked. The constructor sets all of this up, and unbind clears it
 * again.
 */
package com.elbenex.content.utils.city;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class CitySelectDialog_ViewBinding implements Unbinder {
    /**
     * The dialog is held so unbind can clear its fields, and it is set to null once unbind has
     * run.
     */
    private CitySelectDialog target;

    private View idBtnNegativeView;

    @UiThread
    public CitySelectDialog_ViewBinding(final CitySelectDialog dialog, View source) {
        target = dialog;

        // Each required lookup throws an exception naming the field when the id is missing from
        // the layout or the view has the wrong type.
        dialog.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
        dialog.idRyc = Utils.findRequiredViewAsType(source, R.id.id_ryc, "field 'idRyc'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.id_btn_negative, "field 'idBtnNegative' and method 'onViewClicked'");
        dialog.idBtnNegative = Utils.castView(view, R.id.id_btn_negative, "field 'idBtnNegative'", Button.class);
        idBtnNegativeView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // fast double tap does not step back two levels.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                dialog.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CitySelectDialog target = this.target;
        // A second call to unbind throws here instead of reaching the already cleared button.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.idTvTitle = null;
        target.idRyc = null;
        target.idBtnNegative = null;

        // Removing the listener drops the button's reference to the dialog through the anonymous
        // click handler.
        idBtnNegativeView.setOnClickListener(null);
        idBtnNegativeView = null;
    }
}
