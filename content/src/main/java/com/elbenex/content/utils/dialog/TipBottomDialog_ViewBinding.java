/*
 * Attaches the bottom dialog's message view and both buttons to its layout. Taps on either button
 * are debounced and sent to onViewClicked, which tells them apart by view id. unbind clears the
 * three fields, detaches both listeners and throws if called again.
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

public class TipBottomDialog_ViewBinding implements Unbinder {
  private TipBottomDialog target;

  /**
   * Holds the positive view so unbind can detach its listener.
   */
  private View view7f0801d0;

  /**
   * Holds the negative view for the same reason.
   */
  private View view7f0801c6;

  @UiThread
  public TipBottomDialog_ViewBinding(TipBottomDialog target, View source) {
    this.target = target;

    View view;
    // A missing id makes this lookup fail with the quoted field description.
    target.idTvMsg = Utils.findRequiredViewAsType(source, R.id.id_tv_msg, "field 'idTvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_positive, "field 'idTvPositive' and method 'onViewClicked'");
    target.idTvPositive = Utils.castView(view, R.id.id_tv_positive, "field 'idTvPositive'", TextView.class);
    view7f0801d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_negative, "field 'idTvNegative' and method 'onViewClicked'");
    target.idTvNegative = Utils.castView(view, R.id.id_tv_negative, "field 'idTvNegative'", TextView.class);
    view7f0801c6 = view;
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
    TipBottomDialog target = this.target;
    // A repeated unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTvMsg = null;
    target.idTvPositive = null;
    target.idTvNegative = null;

    view7f0801d0.setOnClickListener(null);
    view7f0801d0 = null;
    view7f0801c6.setOnClickListener(null);
    view7f0801c6 = null;
  }
}
