/*
 * Connects MineTravelsActivity's annotated fields to views in its layout and routes clicks on the
 * back icon and the right-hand button to onViewClicked. The one-argument constructor binds against
 * the activity window's decor view. The two clickable views are kept in view7f0800ee and
 * view7f0801da so that unbind can remove their listeners. unbind clears every bound field and
 * throws IllegalStateException if called a second time.
 */
package com.elbenex.content.ui.mine.manage.travels;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineTravelsActivity_ViewBinding implements Unbinder {
  private MineTravelsActivity target;

  /**
   * Holds the back icon so unbind can detach its click listener.
   */
  private View view7f0800ee;

  /**
   * Holds the right-hand button for the same reason.
   */
  private View view7f0801da;

  @UiThread
  public MineTravelsActivity_ViewBinding(MineTravelsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineTravelsActivity_ViewBinding(final MineTravelsActivity target, View source) {
    this.target = target;

    View view;
    // The untyped lookup is used because the raw View is needed both for the cast field and for
    // attaching the click listener.
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    view7f0800ee = view;
    // ButterKnife's DebouncingOnClickListener suppresses clicks that arrive in quick succession
    // before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_right_btn, "field 'idTvRightBtn' and method 'onViewClicked'");
    target.idTvRightBtn = Utils.castView(view, R.id.id_tv_right_btn, "field 'idTvRightBtn'", TextView.class);
    view7f0801da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // idVLine is declared as a plain View, so no cast is needed.
    target.idVLine = Utils.findRequiredView(source, R.id.id_v_line, "field 'idVLine'");
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idLlLoading = Utils.findRequiredViewAsType(source, R.id.id_ll_loading, "field 'idLlLoading'", LoadingLayout.class);
    target.idRvContent = Utils.findRequiredViewAsType(source, R.id.id_rv_content, "field 'idRvContent'", RecyclerView.class);
    target.idSmartRefresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'idSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTravelsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImgBack = null;
    target.idTvTitle = null;
    target.idTvRightBtn = null;
    target.idVLine = null;
    target.idRlToolbar = null;
    target.idLlLoading = null;
    target.idRvContent = null;
    target.idSmartRefresh = null;

    // Removing the listeners drops their references to the activity, which each anonymous listener
    // captures as target.
    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
    view7f0801da.setOnClickListener(null);
    view7f0801da = null;
  }
}
