/*
 * Connects the fragment's loading layout and list fields to the views with those ids in its root
 * view, and clears them again on unbind. Both lookups are required, so a layout that lacks either
 * id or holds another view type there makes the constructor throw. unbind throws if it has already
 * run.
 */
package com.elbenex.content.ui.home.talent.detail.works;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.elbenex.content.modulesystem.widget.xrefresh.XRecyclerView;

public class TalentDetailWorksFragment_ViewBinding implements Unbinder {
  private TalentDetailWorksFragment target;

  @UiThread
  public TalentDetailWorksFragment_ViewBinding(TalentDetailWorksFragment target, View source) {
    this.target = target;

    target.idLlLoading = Utils.findRequiredViewAsType(source, R.id.id_ll_loading, "field 'idLlLoading'", LoadingLayout.class);
    target.idXRv = Utils.findRequiredViewAsType(source, R.id.id_x_rv, "field 'idXRv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentDetailWorksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idLlLoading = null;
    target.idXRv = null;
  }
}
