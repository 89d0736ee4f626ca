/*
 * Fills the four view fields of TravelsFragment by resource id and clears them again. The
 * constructor looks up each view in source and casts it to the field's type, and unbind sets them
 * to null. The target is cleared first, so a second unbind throws IllegalStateException.
 */
package com.elbenex.content.ui.travels;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TravelsFragment_ViewBinding implements Unbinder {
  private TravelsFragment target;

  @UiThread
  public TravelsFragment_ViewBinding(TravelsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, so the
    // inflated layout must hold all four ids with matching types.
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idLlLoading = Utils.findRequiredViewAsType(source, R.id.id_ll_loading, "field 'idLlLoading'", LoadingLayout.class);
    target.idRv = Utils.findRequiredViewAsType(source, R.id.id_rv, "field 'idRv'", RecyclerView.class);
    target.idSmartRefresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'idSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idRlToolbar = null;
    target.idLlLoading = null;
    target.idRv = null;
    target.idSmartRefresh = null;
  }
}
