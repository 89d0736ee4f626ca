/*
 * Connects CommunityAlbumWatcherActivity's fields to the views in its layout and routes
 * back-button clicks to onViewClicked. The one-argument constructor searches the activity's decor
 * view, and each lookup fails if a required id is missing or has the wrong type. unbind releases
 * these references and may be called once only.
 */
package com.elbenex.content.ui.mine.community.watcher;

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

public class CommunityAlbumWatcherActivity_ViewBinding implements Unbinder {
  private CommunityAlbumWatcherActivity target;

  private View imgBackView;

  @UiThread
  public CommunityAlbumWatcherActivity_ViewBinding(
      CommunityAlbumWatcherActivity target) {
    // Uses the whole window's view tree as the search root, so binding must happen after the
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityAlbumWatcherActivity_ViewBinding(final CommunityAlbumWatcherActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    imgBackView = view;
    // The debouncing listener drops repeated taps that come in quick succession, so finish is not
    // triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idLlLoading = Utils.findRequiredViewAsType(source, R.id.id_ll_loading, "field 'idLlLoading'", LoadingLayout.class);
    target.idRvContent = Utils.findRequiredViewAsType(source, R.id.id_rv_content, "field 'idRvContent'", RecyclerView.class);
    target.idSmartRefresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'idSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityAlbumWatcherActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing, which exposes double-release
    // bugs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImgBack = null;
    target.idTvTitle = null;
    target.idRlToolbar = null;
    target.idLlLoading = null;
    target.idRvContent = null;
    target.idSmartRefresh = null;

    // Removing the listener stops the view from holding a reference back to the activity after
    // release.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
