/*
 * Connects the agreement dialog's fields to views in its inflated layout and routes taps on both
 * buttons to onViewClicked. unbind reverses this by clearing the fields and click listeners. Each
 * lookup fails with the quoted description if the layout lacks that id.
 */
package com.elbenex.content.utils.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class AppAgreementDialog_ViewBinding implements Unbinder {
  private AppAgreementDialog target;

  /**
   * Kept so unbind can detach the negative view's click listener.
   */
  private View view7f0801c6;

  private View view7f0801d0;

  @UiThread
  public AppAgreementDialog_ViewBinding(AppAgreementDialog target, View source) {
    this.target = target;

    View view;
    target.idTvContent = Utils.findRequiredViewAsType(source, R.id.id_tv_content, "field 'idTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_negative, "field 'idTvNegative' and method 'onViewClicked'");
    target.idTvNegative = Utils.castView(view, R.id.id_tv_negative, "field 'idTvNegative'", TextView.class);
    view7f0801c6 = view;
    // The debouncing listener filters rapid repeated taps, so a burst of taps reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_positive, "field 'idTvPositive' and method 'onViewClicked'");
    target.idTvPositive = Utils.castView(view, R.id.id_tv_positive, "field 'idTvPositive'", TextView.class);
    view7f0801d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppAgreementDialog target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTvContent = null;
    target.idTvNegative = null;
    target.idTvPositive = null;

    view7f0801c6.setOnClickListener(null);
    view7f0801c6 = null;
    view7f0801d0.setOnClickListener(null);
    view7f0801d0 = null;
  }
}
