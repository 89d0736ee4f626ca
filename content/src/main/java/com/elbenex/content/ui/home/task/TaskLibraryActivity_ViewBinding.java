/*
 * Connects TaskLibraryActivity's view fields and its back-button click to views looked up by id,
 * and clears them again on unbind. The one-argument constructor searches the activity window's
 * decor view, and the two-argument one searches any given root. Every lookup is required, so a
 * missing or wrongly typed view fails when the views are bound, not later on first use. unbind can
 * succeed only once; a second call throws because target is already null.
 */
package com.elbenex.content.ui.home.task;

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

public class TaskLibraryActivity_ViewBinding implements Unbinder {
  private TaskLibraryActivity target;

  /**
   * Kept so that unbind can remove the click listener set on the back button.
   */
  private View idImgBackView;

  @UiThread
  public TaskLibraryActivity_ViewBinding(TaskLibraryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskLibraryActivity_ViewBinding(final TaskLibraryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    idImgBackView = view;
    // The debouncing listener drops repeated taps in quick succession before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idVLine = Utils.findRequiredView(source, R.id.id_v_line, "field 'idVLine'");
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idRvType = Utils.findRequiredViewAsType(source, R.id.id_rv_type, "field 'idRvType'", RecyclerView.class);
    target.idRvTaskList = Utils.findRequiredViewAsType(source, R.id.id_rv_task_list, "field 'idRvTaskList'", RecyclerView.class);
    target.idSmartRefresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'idSmartRefresh'", SmartRefreshLayout.class);
    target.idLlLoading = Utils.findRequiredViewAsType(source, R.id.id_ll_loading, "field 'idLlLoading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskLibraryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    target.idImgBack = null;
    target.idTvTitle = null;
    target.idVLine = null;
    target.idRlToolbar = null;
    target.idRvType = null;
    target.idRvTaskList = null;
    target.idSmartRefresh = null;
    target.idLlLoading = null;

    // Removing the listener drops its reference to the activity.
    idImgBackView.setOnClickListener(null);
    idImgBackView = null;
  }
}
