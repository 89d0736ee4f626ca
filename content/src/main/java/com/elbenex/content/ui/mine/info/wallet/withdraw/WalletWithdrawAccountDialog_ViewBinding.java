/*
 * Connects the dialog's view fields to views found in the inflated layout. It sends
 * negative-button clicks to onViewClicked through a debouncing listener. The constructor does the
 * lookups. unbind clears the fields and the listener and may run only once: a second call finds
 * target null and throws.
 */
package com.elbenex.content.ui.mine.info.wallet.withdraw;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class WalletWithdrawAccountDialog_ViewBinding implements Unbinder {
  private WalletWithdrawAccountDialog target;

  /**
   * The button is kept in its own field so that unbind can remove its click listener after the
   * dialog's field has been nulled.
   */
  private View idBtnNegativeView;

  @UiThread
  public WalletWithdrawAccountDialog_ViewBinding(final WalletWithdrawAccountDialog target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, and the field and method
    // names appear in the message.
    view = Utils.findRequiredView(source, R.id.id_btn_negative, "field 'idBtnNegative' and method 'onViewClicked'");
    target.idBtnNegative = Utils.castView(view, R.id.id_btn_negative, "field 'idBtnNegative'", Button.class);
    idBtnNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list has no click handler, so a typed lookup is enough and no separate reference is
    // kept.
    target.idRvContent = Utils.findRequiredViewAsType(source, R.id.id_rv_content, "field 'idRvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletWithdrawAccountDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail with the exception above.
    this.target = null;

    target.idBtnNegative = null;
    target.idRvContent = null;

    idBtnNegativeView.setOnClickListener(null);
    idBtnNegativeView = null;
  }
}
