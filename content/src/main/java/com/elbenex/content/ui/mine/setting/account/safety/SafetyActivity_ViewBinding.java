/*
 * Binds SafetyActivity's toolbar and title into its fields, and gives the back button and the
 * logout row a debouncing listener that calls onViewClicked. The target and both clickable views
 * are kept so unbind can clear the fields and remove the listeners. Binding needs the layout to be
 * set first, and unbind may run only once.
 */
package com.elbenex.content.ui.mine.setting.account.safety;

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
 * 安全
 */
public class SafetyActivity_ViewBinding implements Unbinder {
  private SafetyActivity target;

  private View viewId_img_back;

  private View viewId_rl_logout;

  @UiThread
  public SafetyActivity_ViewBinding(SafetyActivity target) {
    // Searches from the decor view, which only contains the layout once the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafetyActivity_ViewBinding(final SafetyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type, naming the field from the
    // quoted text.
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_img_back, "method 'onViewClicked'");
    viewId_img_back = view;
    // Debounced, so a fast second tap on back or logout is ignored until the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_logout, "method 'onViewClicked'");
    viewId_rl_logout = view;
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
    SafetyActivity target = this.target;
    // target is null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTvTitle = null;
    target.idRlToolbar = null;

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // the activity.
    viewId_img_back.setOnClickListener(null);
    viewId_img_back = null;
    viewId_rl_logout.setOnClickListener(null);
    viewId_rl_logout = null;
  }
}
