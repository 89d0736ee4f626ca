/*
 * Connects LoginActivity to its layout. The constructor looks up each view by id, stores it in the
 * activity's package-visible fields, and sends clicks on eight views to onViewClicked. unbind
 * undoes this: it nulls the fields and removes the listeners, and after that the binding cannot be
 * used again. The per-view fields exist only so unbind can reach each clickable view again,
 * including the back button, which has no field in the activity.
 */
package com.elbenex.content.ui.mine.account.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. The null check there is what makes a second unbind throw.
   */
  private LoginActivity target;

  /**
   * One reference for each view that gets a click listener, kept so unbind can detach it.
   */
  private View loginView;
  private View registerView;
  private View forgetPwdView;
  private View wxView;
  private View qqView;
  private View switchView;
  private View sendSmsView;
  private View backView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout. The
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the quoted field when the id is missing or the view has
    // another type.
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idEtPhone = Utils.findRequiredViewAsType(source, R.id.id_et_phone, "field 'idEtPhone'", EditText.class);
    target.idEtPwd = Utils.findRequiredViewAsType(source, R.id.id_et_pwd, "field 'idEtPwd'", EditText.class);
    // Views that need both a field and a click handler are found untyped first. The same reference
    // is then cast for the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.id_tv_login, "field 'idTvLogin' and method 'onViewClicked'");
    target.idTvLogin = Utils.castView(view, R.id.id_tv_login, "field 'idTvLogin'", TextView.class);
    loginView = view;
    // The debouncing listener ignores further taps until a re-enable, posted after the first tap,
    // has run on the main thread. So a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_register, "field 'idTvRegister' and method 'onViewClicked'");
    target.idTvRegister = Utils.castView(view, R.id.id_tv_register, "field 'idTvRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_forget_pwd, "field 'idTvForgetPwd' and method 'onViewClicked'");
    target.idTvForgetPwd = Utils.castView(view, R.id.id_tv_forget_pwd, "field 'idTvForgetPwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img_wx, "field 'idImgWx' and method 'onViewClicked'");
    target.idImgWx = Utils.castView(view, R.id.id_img_wx, "field 'idImgWx'", ImageView.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img_qq, "field 'idImgQQ' and method 'onViewClicked'");
    target.idImgQQ = Utils.castView(view, R.id.id_img_qq, "field 'idImgQQ'", ImageView.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ViewSwitcher and the two SMS-mode edit texts are only assigned and get no listener.
    target.idVs = Utils.findRequiredViewAsType(source, R.id.id_vs, "field 'idVs'", ViewSwitcher.class);
    view = Utils.findRequiredView(source, R.id.id_tv_switch, "field 'idTvSwitch' and method 'onViewClicked'");
    target.idTvSwitch = Utils.castView(view, R.id.id_tv_switch, "field 'idTvSwitch'", TextView.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idEtPhoneSms = Utils.findRequiredViewAsType(source, R.id.id_et_phone_sms, "field 'idEtPhoneSms'", EditText.class);
    target.idEtSms = Utils.findRequiredViewAsType(source, R.id.id_et_sms, "field 'idEtSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_tv_send_sms, "field 'idTvSendSms' and method 'onViewClicked'");
    target.idTvSendSms = Utils.castView(view, R.id.id_tv_send_sms, "field 'idTvSendSms'", TextView.class);
    sendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is bound only for its click, so backView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.id_img_back, "method 'onViewClicked'");
    backView = view;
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
    LoginActivity target = this.target;
    // Throws if unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the activity no longer holds views; any later access finds null.
    target.idRlToolbar = null;
    target.idEtPhone = null;
    target.idEtPwd = null;
    target.idTvLogin = null;
    target.idTvRegister = null;
    target.idTvForgetPwd = null;
    target.idImgWx = null;
    target.idImgQQ = null;
    target.idVs = null;
    target.idTvSwitch = null;
    target.idEtPhoneSms = null;
    target.idEtSms = null;
    target.idTvSendSms = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the released target.
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    sendSmsView.setOnClickListener(null);
    sendSmsView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
