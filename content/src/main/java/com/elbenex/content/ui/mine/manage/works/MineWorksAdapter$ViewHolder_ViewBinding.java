/*
 * Fills the seven view fields of a MineWorksAdapter.ViewHolder from its row view, and clears them
 * again in unbind. Each lookup is required, so the row layout must contain every id with the
 * matching view type, or Utils throws while the holder is being created.
 */
package com.elbenex.content.ui.mine.manage.works;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.image.ScaleImageView;

public class MineWorksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineWorksAdapter.ViewHolder target;

  @UiThread
  public MineWorksAdapter$ViewHolder_ViewBinding(MineWorksAdapter.ViewHolder target, View source) {
    // The target is held only until unbind, which sets it to null and so marks the binding as
    // cleared.
    this.target = target;

    target.idImg = Utils.findRequiredViewAsType(source, R.id.id_img, "field 'idImg'", ScaleImageView.class);
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idTvData = Utils.findRequiredViewAsType(source, R.id.id_tv_data, "field 'idTvData'", TextView.class);
    target.idRl = Utils.findRequiredViewAsType(source, R.id.id_rl, "field 'idRl'", RelativeLayout.class);
    target.idTvStatus = Utils.findRequiredViewAsType(source, R.id.id_tv_status, "field 'idTvStatus'", TextView.class);
    target.idTvStatusDesc = Utils.findRequiredViewAsType(source, R.id.id_tv_status_desc, "field 'idTvStatusDesc'", TextView.class);
    target.idTvStatusOperate = Utils.findRequiredViewAsType(source, R.id.id_tv_status_operate, "field 'idTvStatusOperate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWorksAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImg = null;
    target.idTvTitle = null;
    target.idTvData = null;
    target.idRl = null;
    target.idTvStatus = null;
    target.idTvStatusDesc = null;
    target.idTvStatusOperate = null;
  }
}
