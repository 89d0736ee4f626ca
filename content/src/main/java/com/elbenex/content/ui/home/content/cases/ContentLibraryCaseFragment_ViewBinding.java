package com.elbenex.content.ui.home.content.cases;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.elbenex.content.modulesystem.widget.xrefresh.XRecyclerView;

/**
 * Binds the fragment's loading wrapper and list by id from the root view passed in, throwing if
 * either is missing or of the wrong type, and nulls both fields in unbind. A second unbind throws
 * because target is cleared first.
 */
public class ContentLibraryCaseFragment_ViewBinding implements Unbinder {
  private ContentLibraryCaseFragment target;

  /**
   * The caller supplies the root to search. Unlike the activity binding, there is no decor-view
   * constructor and no click wiring.
   */
  @UiThread
  public ContentLibraryCaseFragment_ViewBinding(ContentLibraryCaseFragment target, View source) {
    this.target = target;

    target.idLlLoading = Utils.findRequiredViewAsType(source, R.id.id_ll_loading, "field 'idLlLoading'", LoadingLayout.class);
    target.idXRv = Utils.findRequiredViewAsType(source, R.id.id_x_rv, "field 'idXRv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentLibraryCaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idLlLoading = null;
    target.idXRv = null;
  }
}
