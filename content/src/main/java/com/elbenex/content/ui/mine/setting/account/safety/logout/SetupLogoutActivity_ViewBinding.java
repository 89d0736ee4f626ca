/*
 * Connects SetupLogoutActivity's four view fields and its click handler to the inflated layout,
 * and releases them again. Each view is looked up by id under the source root. Both clickable
 * views forward to onViewClicked through a debouncing listener, and their references are kept so
 * unbind can detach the listeners. unbind works once, and a second call throws.
 */
package com.elbenex.content.ui.mine.setting.account.safety.logout;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class SetupLogoutActivity_ViewBinding implements Unbinder {
  private SetupLogoutActivity target;

  private View viewIdImgBack;

  private View viewIdTvConfirm;

  @UiThread
  public SetupLogoutActivity_ViewBinding(SetupLogoutActivity target) {
    // The window's decor view is used as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetupLogoutActivity_ViewBinding(final SetupLogoutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails immediately if the id is missing from the layout, and its message
    // names the quoted field or method.
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idVLine = Utils.findRequiredView(source, R.id.id_v_line, "field 'idVLine'");
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idTvContent = Utils.findRequiredViewAsType(source, R.id.id_tv_content, "field 'idTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_img_back, "method 'onViewClicked'");
    viewIdImgBack = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on confirm opens only one
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both buttons route to the same onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.id_tv_confirm, "method 'onViewClicked'");
    viewIdTvConfirm = view;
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
    SetupLogoutActivity target = this.target;
    // target is nulled first so that a repeated unbind is detected and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTvTitle = null;
    target.idVLine = null;
    target.idRlToolbar = null;
    target.idTvContent = null;

    // Removing the listeners drops the anonymous callbacks' references to the activity.
    viewIdImgBack.setOnClickListener(null);
    viewIdImgBack = null;
    viewIdTvConfirm.setOnClickListener(null);
    viewIdTvConfirm = null;
  }
}
