/*
 * ButterKnife binding for RegisterActivity. It looks up twelve views under the root and stores
 * them in the activity's fields. Four of them (back icon, send-code label, register button and
 * back-to-login text) are wired to the activity's shared onViewClicked, which tells them apart by
 * view id. The clickable views are also kept in this object so unbind can detach their listeners;
 * unbind clears everything and throws if called twice.
 */
package com.elbenex.content.ui.mine.account.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View imgBackView;
  private View smsView;
  private View registerView;
  private View backLoginView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With only the activity given, lookups start from the window's decor view, so the content
    // view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming both the field and the handler in its
    // message; castView then throws if the view is not the declared type.
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    imgBackView = view;
    // Each debouncing listener ignores a click while an earlier one from any ButterKnife
    // debouncing listener is still pending. A double tap on register or send-code therefore calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idCb = Utils.findRequiredViewAsType(source, R.id.id_cb, "field 'idCb'", CheckBox.class);
    target.idTvChecked = Utils.findRequiredViewAsType(source, R.id.id_tv_checked, "field 'idTvChecked'", TextView.class);
    target.idTvRule = Utils.findRequiredViewAsType(source, R.id.id_tv_rule, "field 'idTvRule'", TextView.class);
    target.idEtPhone = Utils.findRequiredViewAsType(source, R.id.id_et_phone, "field 'idEtPhone'", EditText.class);
    target.idEtSms = Utils.findRequiredViewAsType(source, R.id.id_et_sms, "field 'idEtSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_tv_send_sms, "field 'idTvSendSms' and method 'onViewClicked'");
    target.idTvSendSms = Utils.castView(view, R.id.id_tv_send_sms, "field 'idTvSendSms'", TextView.class);
    smsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idEtPwd = Utils.findRequiredViewAsType(source, R.id.id_et_pwd, "field 'idEtPwd'", EditText.class);
    target.idEtPwdTwo = Utils.findRequiredViewAsType(source, R.id.id_et_pwd_two, "field 'idEtPwdTwo'", EditText.class);
    // The register button's id is stored in the field named idBtnRegisterLogin, so the layout id
    // and the field name differ.
    view = Utils.findRequiredView(source, R.id.id_btn_register, "field 'idBtnRegisterLogin' and method 'onViewClicked'");
    target.idBtnRegisterLogin = Utils.castView(view, R.id.id_btn_register, "field 'idBtnRegisterLogin'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_back_login, "field 'idTvBackLogin' and method 'onViewClicked'");
    target.idTvBackLogin = Utils.castView(view, R.id.id_tv_back_login, "field 'idTvBackLogin'", TextView.class);
    backLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards against a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImgBack = null;
    target.idRlToolbar = null;
    target.idCb = null;
    target.idTvChecked = null;
    target.idTvRule = null;
    target.idEtPhone = null;
    target.idEtSms = null;
    target.idTvSendSms = null;
    target.idEtPwd = null;
    target.idEtPwdTwo = null;
    target.idBtnRegisterLogin = null;
    target.idTvBackLogin = null;

    // Listeners are removed through the kept views because the matching activity fields were just
    // set to null. Removing them drops each listener's captured reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    smsView.setOnClickListener(null);
    smsView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    backLoginView.setOnClickListener(null);
    backLoginView = null;
  }
}
