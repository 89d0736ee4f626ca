/*
 * Connects WorksSearchActivity's fields and its back-button handler to views looked up by id. One
 * constructor uses the activity's decor view as the root, and the other takes any root view. Each
 * required view is found and cast to its field's type. unbind clears the fields and the back
 * button's listener, and it may run only once.
 */
package com.elbenex.content.ui.works.search;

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

public class WorksSearchActivity_ViewBinding implements Unbinder {
  private WorksSearchActivity target;

  /**
   * Holds the back button, kept only so unbind can remove its click listener.
   */
  private View view7f0800ee;

  @UiThread
  public WorksSearchActivity_ViewBinding(WorksSearchActivity target) {
    // Searches the whole window, so views anywhere in the activity's layout can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorksSearchActivity_ViewBinding(final WorksSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    view7f0800ee = view;
    // Forwards the click to the no-argument onViewClicked, which finishes the activity. The
    // debouncing listener keeps a double tap from triggering it twice.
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
    target.idRv = Utils.findRequiredViewAsType(source, R.id.id_rv, "field 'idRv'", RecyclerView.class);
    target.idSmartRefresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'idSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksSearchActivity target = this.target;
    // Throws on a second call, since the target was already released the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImgBack = null;
    target.idTvTitle = null;
    target.idVLine = null;
    target.idRlToolbar = null;
    target.idEtSeach = null;
    target.idLlLoading = null;
    target.idRv = null;
    target.idSmartRefresh = null;

    // Removes the back button's listener, so the button no longer references the activity through
    // it.
    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
  }
}
