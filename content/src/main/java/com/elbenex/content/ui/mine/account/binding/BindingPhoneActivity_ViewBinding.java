/*
 * Connects BindingPhoneActivity's annotated fields and click handler to the views of its layout,
 * and undoes that on unbind. The constructor finds each required view by id under the source view
 * and casts it to the field's type. The send-SMS, back and confirm views are routed to
 * onViewClicked through debouncing listeners. Those three views are kept in fields so unbind can
 * detach their listeners.
 */
package com.elbenex.content.ui.mine.account.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  private BindingPhoneActivity target;

  private View viewSendSms;

  private View viewImgBack;

  private View viewConfirm;

  @UiThread
  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    // The window's decor view is used as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idEtPhone = Utils.findRequiredViewAsType(source, R.id.id_et_phone, "field 'idEtPhone'", EditText.class);
    target.idEtSms = Utils.findRequiredViewAsType(source, R.id.id_et_sms, "field 'idEtSms'", EditText.class);
    // The send-SMS view is both a field and a click target, so it is found once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.id_tv_send_sms, "field 'idTvSendSms' and method 'onViewClicked'");
    target.idTvSendSms = Utils.castView(view, R.id.id_tv_send_sms, "field 'idTvSendSms'", TextView.class);
    viewSendSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idCb = Utils.findRequiredViewAsType(source, R.id.id_cb, "field 'idCb'", CheckBox.class);
    target.idTvChecked = Utils.findRequiredViewAsType(source, R.id.id_tv_checked, "field 'idTvChecked'", TextView.class);
    target.idTvRule = Utils.findRequiredViewAsType(source, R.id.id_tv_rule, "field 'idTvRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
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
    BindingPhoneActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idRlToolbar = null;
    target.idTvTitle = null;
    target.idEtPhone = null;
    target.idEtSms = null;
    target.idTvSendSms = null;
    target.idCb = null;
    target.idTvChecked = null;
    target.idTvRule = null;

    // Detaching the listeners stops these views from reaching the activity through onViewClicked.
    viewSendSms.setOnClickListener(null);
    viewSendSms = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
