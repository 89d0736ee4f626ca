/*
 * Binds and releases the views of a TaskContentAdapter.ViewHolder for ButterKnife. The constructor
 * looks up each id in the row view and stores it in the matching holder field, and unbind() sets
 * those fields back to null. Utils.findRequiredViewAsType throws when an id is missing or its view
 * has another type, naming the field in the message, so the layout and the holder's field types
 * must stay in step.
 */
package com.elbenex.content.common.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class TaskContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskContentAdapter.ViewHolder target;

  @UiThread
  public TaskContentAdapter$ViewHolder_ViewBinding(TaskContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must match a @BindView on the holder, and each class must match that field's
    // declared type.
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
    TaskContentAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind() fails at once with
    // IllegalStateException instead of silently running again.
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
