/*
 * Finds the fragment's loading layout and list view by id in the inflated view and assigns them to
 * its fields. A view that is missing or of the wrong type throws. unbind sets both fields to null
 * again.
 */
package com.elbenex.content.ui.home.content.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.elbenex.content.modulesystem.widget.xrefresh.XRecyclerView;

public class ContentLibraryCourseFragment_ViewBinding implements Unbinder {
  private ContentLibraryCourseFragment target;

  @UiThread
  public ContentLibraryCourseFragment_ViewBinding(ContentLibraryCourseFragment target, View source) {
    this.target = target;

    target.idLlLoading = Utils.findRequiredViewAsType(source, R.id.id_ll_loading, "field 'idLlLoading'", LoadingLayout.class);
    target.idXRv = Utils.findRequiredViewAsType(source, R.id.id_x_rv, "field 'idXRv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentLibraryCourseFragment target = this.target;
    // The first unbind drops the target, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idLlLoading = null;
    target.idXRv = null;
  }
}
