/*
 * Connects the dialog's button and agreement text view to its fields and routes button clicks to
 * onViewClicked, and unbind undoes all of it. The button view is kept in its own field so that
 * unbind can still remove the listener after the target's fields are cleared.
 */
package com.elbenex.content.ui.mine.apply.talent.info;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class ApplyTalentAgreementDialog_ViewBinding implements Unbinder {
  private ApplyTalentAgreementDialog target;

  private View idBtnPositiveView;

  @UiThread
  public ApplyTalentAgreementDialog_ViewBinding(final ApplyTalentAgreementDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_btn_positive, "field 'idBtnPositive' and method 'onViewClicked'");
    target.idBtnPositive = Utils.castView(view, R.id.id_btn_positive, "field 'idBtnPositive'", Button.class);
    idBtnPositiveView = view;
    // Debounced, so taps that arrive before the main thread's next pass are dropped instead of
    // calling onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idTvAgreement = Utils.findRequiredViewAsType(source, R.id.id_tv_agreement, "field 'idTvAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyTalentAgreementDialog target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idBtnPositive = null;
    target.idTvAgreement = null;

    idBtnPositiveView.setOnClickListener(null);
    idBtnPositiveView = null;
  }
}
