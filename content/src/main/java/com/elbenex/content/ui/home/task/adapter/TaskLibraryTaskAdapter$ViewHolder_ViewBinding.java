/*
 * Butter Knife binding for a task-category row: the constructor looks up the tag, more-link,
 * nested list and empty-text views and assigns them to the holder's fields, and unbind sets those
 * fields back to null.
 */
package com.elbenex.content.ui.home.task.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class TaskLibraryTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskLibraryTaskAdapter.ViewHolder target;

  @UiThread
  public TaskLibraryTaskAdapter$ViewHolder_ViewBinding(TaskLibraryTaskAdapter.ViewHolder target,
      View source) {
    // The target is kept so that unbind can clear the same holder later.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not
    // the expected type. The quoted field name appears in that error message.
    target.idTvTag = Utils.findRequiredViewAsType(source, R.id.id_tv_tag, "field 'idTvTag'", TextView.class);
    target.idTvMore = Utils.findRequiredViewAsType(source, R.id.id_tv_more, "field 'idTvMore'", TextView.class);
    target.idRvContent = Utils.findRequiredViewAsType(source, R.id.id_rv_content, "field 'idRvContent'", RecyclerView.class);
    target.idTvContentNull = Utils.findRequiredViewAsType(source, R.id.id_tv_content_null, "field 'idTvContentNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskLibraryTaskAdapter.ViewHolder target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTvTag = null;
    target.idTvMore = null;
    target.idRvContent = null;
    target.idTvContentNull = null;
  }
}
