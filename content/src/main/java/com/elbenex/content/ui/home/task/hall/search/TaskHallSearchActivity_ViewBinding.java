/*
 * Connects TaskHallSearchActivity's view fields and its back-button handler to a root view, and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as the
 * root. The two-argument constructor looks up each id with required-view lookups, which fail with
 * the given description if a view is missing or has the wrong type. The back button's view is also
 * kept in its own field so unbind can remove its click listener.
 */
package com.elbenex.content.ui.home.task.hall.search;

import android.view.View;
import android.widget.EditText;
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

public class TaskHallSearchActivity_ViewBinding implements Unbinder {
  private TaskHallSearchActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach the view and detach its
   * listener after that field is nulled.
   */
  private View idImgBackView;

  @UiThread
  public TaskHallSearchActivity_ViewBinding(TaskHallSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskHallSearchActivity_ViewBinding(final TaskHallSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    idImgBackView = view;
    // The debouncing listener filters rapid repeated clicks, so a double tap does not call
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idVLine = Utils.findRequiredView(source, R.id.id_v_line, "field 'idVLine'");
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idEtSeach = Utils.findRequiredViewAsType(source, R.id.id_et_seach, "field 'idEtSeach'", EditText.class);
    target.idLlLoading = Utils.findRequiredViewAsType(source, R.id.id_ll_loading, "field 'idLlLoading'", LoadingLayout.class);
    target.idSmartRefresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'idSmartRefresh'", SmartRefreshLayout.class);
    target.idRv = Utils.findRequiredViewAsType(source, R.id.id_rv, "field 'idRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskHallSearchActivity target = this.target;
    // Bindings can be cleared only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated unbind hits the check above rather than clearing fields
    // again.
    this.target = null;

    target.idImgBack = null;
    target.idTvTitle = null;
    target.idVLine = null;
    target.idRlToolbar = null;
    target.idEtSeach = null;
    target.idLlLoading = null;
    target.idSmartRefresh = null;
    target.idRv = null;

    idImgBackView.setOnClickListener(null);
    idImgBackView = null;
  }
}
