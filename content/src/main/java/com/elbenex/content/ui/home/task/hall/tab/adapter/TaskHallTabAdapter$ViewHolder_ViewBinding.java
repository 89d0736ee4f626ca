/*
 * Fills and clears the view fields of a TaskHallTabAdapter.ViewHolder. The constructor finds nine
 * views in the inflated task row by id: tag, reward, score, a linear layout, title, claim, type,
 * view count and the clickable container. It assigns each to the holder; Utils fails with a
 * message naming the field if a view is missing or has the wrong type. unbind drops the target
 * first, so a second call hits the null check and throws, and then sets all nine fields to null.
 * Adding a view to the holder needs a matching line in both methods.
 */
package com.elbenex.content.ui.home.task.hall.tab.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class TaskHallTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskHallTabAdapter.ViewHolder target;

  @UiThread
  public TaskHallTabAdapter$ViewHolder_ViewBinding(TaskHallTabAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.idTvTag = Utils.findRequiredViewAsType(source, R.id.id_tv_tag, "field 'idTvTag'", TextView.class);
    target.idTvCoin = Utils.findRequiredViewAsType(source, R.id.id_tv_coin, "field 'idTvCoin'", TextView.class);
    target.idTvScore = Utils.findRequiredViewAsType(source, R.id.id_tv_score, "field 'idTvScore'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idTvSub = Utils.findRequiredViewAsType(source, R.id.id_tv_sub, "field 'idTvSub'", TextView.class);
    target.idTvType = Utils.findRequiredViewAsType(source, R.id.id_tv_type, "field 'idTvType'", TextView.class);
    target.idTvWatch = Utils.findRequiredViewAsType(source, R.id.id_tv_watch, "field 'idTvWatch'", TextView.class);
    target.idRl = Utils.findRequiredViewAsType(source, R.id.id_rl, "field 'idRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskHallTabAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTvTag = null;
    target.idTvCoin = null;
    target.idTvScore = null;
    target.ll = null;
    target.idTvTitle = null;
    target.idTvSub = null;
    target.idTvType = null;
    target.idTvWatch = null;
    target.idRl = null;
  }
}
