/*
 * ButterKnife binding for ResetPasswordActivity. The constructor looks up every annotated view
 * under the given root and writes each into the activity's fields. It also wires the confirm and
 * back views to the activity's single onViewClicked handler. unbind reverses this and may run once
 * per binding.
 */
package com.elbenex.content.ui.mine.account.pwd.reset;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View btnConfirmView;
  private View imgBackView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another type, so a layout
    // without one of these ids fails here rather than later on a null field.
    target.idEtPwdOld = Utils.findRequiredViewAsType(source, R.id.id_et_pwd_old, "field 'idEtPwdOld'", EditText.class);
    target.idEtPwdNew = Utils.findRequiredViewAsType(source, R.id.id_et_pwd_new, "field 'idEtPwdNew'", EditText.class);
    target.idEtPwdNew2 = Utils.findRequiredViewAsType(source, R.id.id_et_pwd_new_2, "field 'idEtPwdNew2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_btn_confirm, "field 'idBtnConfirm' and method 'onViewClicked'");
    target.idBtnConfirm = Utils.castView(view, R.id.id_btn_confirm, "field 'idBtnConfirm'", Button.class);
    btnConfirmView = view;
    // ButterKnife's debouncing listener ignores clicks until the main thread has run its posted
    // reset. Two taps in the same frame therefore call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idEtPwdOld = null;
    target.idEtPwdNew = null;
    target.idEtPwdNew2 = null;
    target.idBtnConfirm = null;
    target.idImgBack = null;
    target.idRlToolbar = null;
    target.idTvTitle = null;

    // The views were kept in their own fields so their listeners can still be removed after the
    // activity's fields are cleared.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
