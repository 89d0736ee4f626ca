/*
 * Fills CommunityDetailActivity's annotated view fields by finding each id under a root view and
 * casting it to the field's type. It also sends clicks on the back image and the right text to
 * onViewClicked. unbind reverses this once, clearing the fields and detaching the listeners.
 */
package com.elbenex.content.ui.mine.community.detail;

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

public class CommunityDetailActivity_ViewBinding implements Unbinder {
  private CommunityDetailActivity target;

  /**
   * The two views that received click listeners are kept so unbind can detach them.
   */
  private View viewIdImgBack;

  private View viewIdTvRight;

  /**
   * Uses the window's decor view as the root, so the content layout must already be set when this
   * is built.
   */
  @UiThread
  public CommunityDetailActivity_ViewBinding(CommunityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityDetailActivity_ViewBinding(final CommunityDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the message names both the field and the click
    // method that need it.
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    viewIdImgBack = view;
    // Debouncing drops further clicks that arrive before the listener re-enables itself, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_right, "field 'idTvRight' and method 'onViewClicked'");
    target.idTvRight = Utils.castView(view, R.id.id_tv_right, "field 'idTvRight'", TextView.class);
    viewIdTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.idVLine = Utils.findRequiredView(source, R.id.id_v_line, "field 'idVLine'");
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idLlLoading = Utils.findRequiredViewAsType(source, R.id.id_ll_loading, "field 'idLlLoading'", LoadingLayout.class);
    target.idRvContent = Utils.findRequiredViewAsType(source, R.id.id_rv_content, "field 'idRvContent'", RecyclerView.class);
    target.idSmartRefresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'idSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityDetailActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImgBack = null;
    target.idTvTitle = null;
    target.idTvRight = null;
    target.idVLine = null;
    target.idRlToolbar = null;
    target.idLlLoading = null;
    target.idRvContent = null;
    target.idSmartRefresh = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    viewIdImgBack.setOnClickListener(null);
    viewIdImgBack = null;
    viewIdTvRight.setOnClickListener(null);
    viewIdTvRight = null;
  }
}
