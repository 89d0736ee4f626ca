/*
 * Links the text dialog's text view and close button to its layout and forwards close taps,
 * debounced, to onViewClicked. unbind clears both fields and the button's listener and may run
 * only once.
 */
package com.elbenex.content.utils.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class TextViewDialog_ViewBinding implements Unbinder {
  private TextViewDialog target;

  /**
   * Kept so unbind can remove the close button's listener.
   */
  private View view7f0800c6;

  @UiThread
  public TextViewDialog_ViewBinding(TextViewDialog target, View source) {
    this.target = target;

    View view;
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_btn_negative, "field 'idBtnNegative' and method 'onViewClicked'");
    target.idBtnNegative = Utils.castView(view, R.id.id_btn_negative, "field 'idBtnNegative'", Button.class);
    view7f0800c6 = view;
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
    TextViewDialog target = this.target;
    // Blocks a second unbind, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTv = null;
    target.idBtnNegative = null;

    view7f0800c6.setOnClickListener(null);
    view7f0800c6 = null;
  }
}
