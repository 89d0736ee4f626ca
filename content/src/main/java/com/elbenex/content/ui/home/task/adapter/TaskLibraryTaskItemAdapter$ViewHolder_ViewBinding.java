/*
 * Butter Knife binding for one task row inside a category: the constructor finds the reward,
 * points, title, claim, views-count, divider, clickable layout and empty-text views and assigns
 * them to the holder, and unbind nulls them again.
 */
package com.elbenex.content.ui.home.task.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class TaskLibraryTaskItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskLibraryTaskItemAdapter.ViewHolder target;

  @UiThread
  public TaskLibraryTaskItemAdapter$ViewHolder_ViewBinding(TaskLibraryTaskItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the item layout or the view has a different
    // type, and the quoted field name appears in the error.
    target.idTvCoin = Utils.findRequiredViewAsType(source, R.id.id_tv_coin, "field 'idTvCoin'", TextView.class);
    target.idTvScore = Utils.findRequiredViewAsType(source, R.id.id_tv_score, "field 'idTvScore'", TextView.class);
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idTvSub = Utils.findRequiredViewAsType(source, R.id.id_tv_sub, "field 'idTvSub'", TextView.class);
    target.idTvWatch = Utils.findRequiredViewAsType(source, R.id.id_tv_watch, "field 'idTvWatch'", TextView.class);
    // The divider is bound as a plain View, so no type check is done for it.
    target.idVLine = Utils.findRequiredView(source, R.id.id_v_line, "field 'idVLine'");
    // The clickable container; the adapter shows or hides it depending on whether the row is a
    // placeholder.
    target.idRl = Utils.findRequiredViewAsType(source, R.id.id_rl, "field 'idRl'", RelativeLayout.class);
    target.idTvNull = Utils.findRequiredViewAsType(source, R.id.id_tv_null, "field 'idTvNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskLibraryTaskItemAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTvCoin = null;
    target.idTvScore = null;
    target.idTvTitle = null;
    target.idTvSub = null;
    target.idTvWatch = null;
    target.idVLine = null;
    target.idRl = null;
    target.idTvNull = null;
  }
}
