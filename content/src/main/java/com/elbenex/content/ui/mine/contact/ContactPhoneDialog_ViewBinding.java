/*
 * Connects the call, copy and cancel views of the dialog layout to
 * ContactPhoneDialog.onViewClicked, and removes that link in unbind. The constructor looks each
 * view up once and keeps it in a field, so unbind can later clear its listener.
 */
package com.elbenex.content.ui.mine.contact;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class ContactPhoneDialog_ViewBinding implements Unbinder {
  private ContactPhoneDialog target;

  private View idTvCallView;

  private View idTvCopyView;

  private View idBtnNegativeView;

  @UiThread
  public ContactPhoneDialog_ViewBinding(ContactPhoneDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that names onViewClicked if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.id_tv_call, "method 'onViewClicked'");
    idTvCallView = view;
    // DebouncingOnClickListener drops a tap that arrives while another debounced tap is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_copy, "method 'onViewClicked'");
    idTvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_negative, "method 'onViewClicked'");
    idBtnNegativeView = view;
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
    // A second call to unbind throws, so the views are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    idTvCallView.setOnClickListener(null);
    idTvCallView = null;
    idTvCopyView.setOnClickListener(null);
    idTvCopyView = null;
    idBtnNegativeView.setOnClickListener(null);
    idBtnNegativeView = null;
  }
}
