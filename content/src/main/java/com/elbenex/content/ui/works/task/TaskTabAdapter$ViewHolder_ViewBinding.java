/*
 * Connects the tab row's TextView and LinearLayout fields to id_tv and id_ll in the item view, and
 * clears them on unbind.
 */
package com.elbenex.content.ui.works.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class TaskTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskTabAdapter.ViewHolder target;

  @UiThread
  public TaskTabAdapter$ViewHolder_ViewBinding(TaskTabAdapter.ViewHolder target, View source) {
    this.target = target;

    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.idLl = Utils.findRequiredViewAsType(source, R.id.id_ll, "field 'idLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // After the first call the target is null, so calling unbind again throws
    // IllegalStateException instead of clearing fields twice.
    TaskTabAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTv = null;
    target.idLl = null;
  }
}
