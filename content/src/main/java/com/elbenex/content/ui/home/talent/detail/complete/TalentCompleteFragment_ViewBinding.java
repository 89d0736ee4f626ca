/*
 * Binds the four views of TalentCompleteFragment by id when created and clears them on unbind.
 */
package com.elbenex.content.ui.home.talent.detail.complete;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.elbenex.content.modulesystem.widget.xrefresh.XRecyclerView;

public class TalentCompleteFragment_ViewBinding implements Unbinder {
  private TalentCompleteFragment target;

  @UiThread
  public TalentCompleteFragment_ViewBinding(TalentCompleteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view has a different
    // type; the quoted text names the field in that failure.
    target.idLlLoading = Utils.findRequiredViewAsType(source, R.id.id_ll_loading, "field 'idLlLoading'", LoadingLayout.class);
    target.idRvTab = Utils.findRequiredViewAsType(source, R.id.id_rv_tab, "field 'idRvTab'", RecyclerView.class);
    target.idLlLoading2 = Utils.findRequiredViewAsType(source, R.id.id_ll_loading_2, "field 'idLlLoading2'", LoadingLayout.class);
    target.idXRv = Utils.findRequiredViewAsType(source, R.id.id_x_rv, "field 'idXRv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentCompleteFragment target = this.target;
    // unbind may run only once: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to its views.
    target.idLlLoading = null;
    target.idRvTab = null;
    target.idLlLoading2 = null;
    target.idXRv = null;
  }
}
