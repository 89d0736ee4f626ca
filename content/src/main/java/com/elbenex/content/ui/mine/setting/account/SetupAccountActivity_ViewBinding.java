/*
 * Binds SetupAccountActivity's toolbar and title views into its fields. It also gives the back
 * button, the password row and the safety row a debouncing listener that calls onViewClicked. The
 * three clickable views and the target are kept so unbind can clear the fields and remove the
 * listeners. The layout must be set before binding, and unbind may run only once.
 */
package com.elbenex.content.ui.mine.setting.account;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

/**
 * 账号安全 view binding
 */
public class SetupAccountActivity_ViewBinding implements Unbinder {
  private SetupAccountActivity target;

  private View viewId_img_back;

  private View viewId_ll_pwd_change;

  private View viewId_ll_safety;

  @UiThread
  public SetupAccountActivity_ViewBinding(SetupAccountActivity target) {
    // Looks up ids from the decor view, so this must run after the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetupAccountActivity_ViewBinding(final SetupAccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text is used to name
    // the field in that error.
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_img_back, "method 'onViewClicked'");
    viewId_img_back = view;
    // The debouncing listener drops further clicks until the current one has been dispatched, so a
    // double tap cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_pwd_change, "method 'onViewClicked'");
    viewId_ll_pwd_change = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_safety, "method 'onViewClicked'");
    viewId_ll_safety = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SetupAccountActivity target = this.target;
    // Calling unbind again throws here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTvTitle = null;
    target.idRlToolbar = null;

    // Removing the listeners first means the views stop holding callbacks that reach the released
    // activity.
    viewId_img_back.setOnClickListener(null);
    viewId_img_back = null;
    viewId_ll_pwd_change.setOnClickListener(null);
    viewId_ll_pwd_change = null;
    viewId_ll_safety.setOnClickListener(null);
    viewId_ll_safety = null;
  }
}
