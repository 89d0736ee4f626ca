/*
 * Binds AboutActivity's views and clicks. The constructor looks up the title, toolbar and version
 * views and stores them in the activity's package-private fields. It then gives the back button
 * and the agreement and privacy rows a debouncing listener that forwards each tap to
 * onViewClicked. It keeps the target and the three clickable views so that unbind can later clear
 * the activity's fields and remove every listener. Binding needs the layout to be set already, and
 * unbind can run only once.
 */
package com.elbenex.content.ui.mine.setting.about;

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
 * 关于我们 view binding
 */
public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; once it is null, the binding counts as released.
   */
  private AboutActivity target;

  private View viewId_img_back;

  private View viewId_ll_agreement;

  private View viewId_ll_privacy;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has a different
    // type, and the quoted text names the field in that error.
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idTvVersionName = Utils.findRequiredViewAsType(source, R.id.id_tv_version_name, "field 'idTvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_img_back, "method 'onViewClicked'");
    viewId_img_back = view;
    // DebouncingOnClickListener ignores extra clicks that arrive before the current one has been
    // handled, so a quick double tap opens one page, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_agreement, "method 'onViewClicked'");
    viewId_ll_agreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_privacy, "method 'onViewClicked'");
    viewId_ll_privacy = view;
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
    AboutActivity target = this.target;
    // A second call to unbind fails here rather than reaching the view fields after they have been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTvTitle = null;
    target.idRlToolbar = null;
    target.idTvVersionName = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks that reach the activity.
    viewId_img_back.setOnClickListener(null);
    viewId_img_back = null;
    viewId_ll_agreement.setOnClickListener(null);
    viewId_ll_agreement = null;
    viewId_ll_privacy.setOnClickListener(null);
    viewId_ll_privacy = null;
  }
}
