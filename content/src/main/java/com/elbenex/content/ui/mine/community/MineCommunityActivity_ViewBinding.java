/*
 * Connects MineCommunityActivity's toolbar, loading, count, list and refresh views to its fields,
 * and sends clicks on the back image to onViewClicked. The one-argument constructor binds against
 * the window's decor view, so the content view must already be set. unbind clears the fields and
 * removes the back-image listener, and it can run only once.
 */
package com.elbenex.content.ui.mine.community;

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

public class MineCommunityActivity_ViewBinding implements Unbinder {
  private MineCommunityActivity target;

  /**
   * The back view is kept so that unbind can remove the click listener it set.
   */
  private View idImgBackView;

  @UiThread
  public MineCommunityActivity_ViewBinding(MineCommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCommunityActivity_ViewBinding(final MineCommunityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the message names both the field and the click
    // method that need this view.
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    idImgBackView = view;
    // DebouncingOnClickListener drops a click that follows the previous one too quickly, so a fast
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idLlLoading = Utils.findRequiredViewAsType(source, R.id.id_ll_loading, "field 'idLlLoading'", LoadingLayout.class);
    target.idTvNumJoin = Utils.findRequiredViewAsType(source, R.id.id_tv_num_join, "field 'idTvNumJoin'", TextView.class);
    target.idRvContent = Utils.findRequiredViewAsType(source, R.id.id_rv_content, "field 'idRvContent'", RecyclerView.class);
    target.idSmartRefresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'idSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCommunityActivity target = this.target;
    // A second unbind call lands here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImgBack = null;
    target.idTvTitle = null;
    target.idRlToolbar = null;
    target.idLlLoading = null;
    target.idTvNumJoin = null;
    target.idRvContent = null;
    target.idSmartRefresh = null;

    // Removing the listener stops the back view from holding on to the activity through the
    // anonymous listener.
    idImgBackView.setOnClickListener(null);
    idImgBackView = null;
  }
}
