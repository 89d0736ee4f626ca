/*
 * Connects one task-list row holder to the views of its row. The constructor finds each child of
 * the row view by id, casts it to its widget type and stores it in the matching holder field. The
 * description string passed with each lookup names the field in the library's error when a
 * required view is absent. `unbind` later clears every field and this binding's own reference.
 */
package com.elbenex.content.ui.mine.task;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class UserTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound until `unbind` runs; null afterwards marks the binding as already
   * cleared.
   */
  private UserTaskAdapter.ViewHolder target;

  @UiThread
  public UserTaskAdapter$ViewHolder_ViewBinding(UserTaskAdapter.ViewHolder target, View source) {
    this.target = target;

    target.idTvStatus = Utils.findRequiredViewAsType(source, R.id.id_tv_status, "field 'idTvStatus'", TextView.class);
    target.idTvEndTime = Utils.findRequiredViewAsType(source, R.id.id_tv_end_time, "field 'idTvEndTime'", TextView.class);
    target.idTvTag = Utils.findRequiredViewAsType(source, R.id.id_tv_tag, "field 'idTvTag'", TextView.class);
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idTvSub = Utils.findRequiredViewAsType(source, R.id.id_tv_sub, "field 'idTvSub'", TextView.class);
    target.idTvWatch = Utils.findRequiredViewAsType(source, R.id.id_tv_watch, "field 'idTvWatch'", TextView.class);
    target.idTvAppraise = Utils.findRequiredViewAsType(source, R.id.id_tv_appraise, "field 'idTvAppraise'", TextView.class);
    target.idRl = Utils.findRequiredViewAsType(source, R.id.id_rl, "field 'idRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTaskAdapter.ViewHolder target = this.target;
    // A second call to `unbind` fails here, because the first call has already set `target` to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTvStatus = null;
    target.idTvEndTime = null;
    target.idTvTag = null;
    target.idTvTitle = null;
    target.idTvSub = null;
    target.idTvWatch = null;
    target.idTvAppraise = null;
    target.idRl = null;
  }
}
