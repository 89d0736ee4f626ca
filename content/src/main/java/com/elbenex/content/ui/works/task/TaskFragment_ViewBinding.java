/*
 * Connects TaskFragment's five view fields to the views with matching ids in the fragment's
 * layout, and clears them again on unbind.
 */
package com.elbenex.content.ui.works.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  /**
   * Each lookup needs the id to exist in source with the stated type; the field name in the
   * message identifies which one failed.
   */
  @UiThread
  public TaskFragment_ViewBinding(TaskFragment target, View source) {
    this.target = target;

    target.idLlLoading = Utils.findRequiredViewAsType(source, R.id.id_ll_loading, "field 'idLlLoading'", LoadingLayout.class);
    target.idRvTab = Utils.findRequiredViewAsType(source, R.id.id_rv_tab, "field 'idRvTab'", RecyclerView.class);
    target.idLlLoading2 = Utils.findRequiredViewAsType(source, R.id.id_ll_loading_2, "field 'idLlLoading2'", LoadingLayout.class);
    target.idRvContent = Utils.findRequiredViewAsType(source, R.id.id_rv_content, "field 'idRvContent'", RecyclerView.class);
    target.idSmartRefresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'idSmartRefresh'", SmartRefreshLayout.class);
  }

  /**
   * Nulls the target reference before clearing its fields, so a second call finds no target and
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    TaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idLlLoading = null;
    target.idRvTab = null;
    target.idLlLoading2 = null;
    target.idRvContent = null;
    target.idSmartRefresh = null;
  }
}
