/*
 * Connects TaskHallTabFragment's bound fields to views found in its inflated layout and sends
 * clicks on the five filter header layouts to onViewClicked; unbind reverses both. The constructor
 * runs on the UI thread after the layout is inflated, and unbind can succeed only once.
 */
package com.elbenex.content.ui.home.task.hall.tab;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.elbenex.content.modulesystem.widget.xrefresh.XRecyclerView;

public class TaskHallTabFragment_ViewBinding implements Unbinder {
  private TaskHallTabFragment target;

  /**
   * Header views are kept so unbind can remove their click listeners after the fragment's fields
   * are nulled.
   */
  private View themeView;
  private View modeView;
  private View statusView;
  private View sortView;
  private View cityView;

  @UiThread
  public TaskHallTabFragment_ViewBinding(final TaskHallTabFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException, naming the described field, when the id is
    // missing or has the wrong view type, so a layout mismatch fails at bind time.
    target.idLlLoading = Utils.findRequiredViewAsType(source, R.id.id_ll_loading, "field 'idLlLoading'", LoadingLayout.class);
    target.idXrv = Utils.findRequiredViewAsType(source, R.id.id_xrv, "field 'idXrv'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_rl_theme, "field 'idRlTheme' and method 'onViewClicked'");
    target.idRlTheme = Utils.castView(view, R.id.id_rl_theme, "field 'idRlTheme'", RelativeLayout.class);
    themeView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_mode, "field 'idRlMode' and method 'onViewClicked'");
    target.idRlMode = Utils.castView(view, R.id.id_rl_mode, "field 'idRlMode'", RelativeLayout.class);
    modeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_status, "field 'idRlStatus' and method 'onViewClicked'");
    target.idRlStatus = Utils.castView(view, R.id.id_rl_status, "field 'idRlStatus'", RelativeLayout.class);
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_sort, "field 'idRlSort' and method 'onViewClicked'");
    target.idRlSort = Utils.castView(view, R.id.id_rl_sort, "field 'idRlSort'", RelativeLayout.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_city, "field 'idRlCity' and method 'onViewClicked'");
    target.idRlCity = Utils.castView(view, R.id.id_rl_city, "field 'idRlCity'", RelativeLayout.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskHallTabFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idLlLoading = null;
    target.idXrv = null;
    target.idRlTheme = null;
    target.idRlMode = null;
    target.idRlStatus = null;
    target.idRlSort = null;
    target.idRlCity = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so it can be
    // released even while these views remain.
    themeView.setOnClickListener(null);
    themeView = null;
    modeView.setOnClickListener(null);
    modeView = null;
    statusView.setOnClickListener(null);
    statusView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    cityView.setOnClickListener(null);
    cityView = null;
  }
}
