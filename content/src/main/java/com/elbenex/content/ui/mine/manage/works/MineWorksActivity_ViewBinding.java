/*
 * Connects MineWorksActivity's view fields to views found under a root view, and sends back-button
 * clicks to onViewClicked. Each lookup is required, so a missing id or a view of the wrong type
 * throws from Utils instead of leaving a field null. unbind reverses every step and may run only
 * once.
 */
package com.elbenex.content.ui.mine.manage.works;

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

import com.google.android.material.tabs.TabLayout;
import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineWorksActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, where it is set to null; a null value means the bindings are already
   * cleared.
   */
  private MineWorksActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's field is cleared.
   */
  private View viewIdImgBack;

  @UiThread
  public MineWorksActivity_ViewBinding(MineWorksActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWorksActivity_ViewBinding(final MineWorksActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used only in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    viewIdImgBack = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idLlLoading = Utils.findRequiredViewAsType(source, R.id.id_ll_loading, "field 'idLlLoading'", LoadingLayout.class);
    target.idTablayoutStates = Utils.findRequiredViewAsType(source, R.id.id_tablayout_states, "field 'idTablayoutStates'", TabLayout.class);
    target.idLlLoading2 = Utils.findRequiredViewAsType(source, R.id.id_ll_loading_2, "field 'idLlLoading2'", LoadingLayout.class);
    target.idRvContent = Utils.findRequiredViewAsType(source, R.id.id_rv_content, "field 'idRvContent'", RecyclerView.class);
    target.idSmartRefresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'idSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWorksActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImgBack = null;
    target.idTvTitle = null;
    target.idRlToolbar = null;
    target.idLlLoading = null;
    target.idTablayoutStates = null;
    target.idLlLoading2 = null;
    target.idRvContent = null;
    target.idSmartRefresh = null;

    // Detaching the listener removes the view's last reference to the target through this binding.
    viewIdImgBack.setOnClickListener(null);
    viewIdImgBack = null;
  }
}
