/*
 * Fills the view fields of a TravelsAdapter.ViewHolder by looking up each child of the travel row
 * by resource id, and clears them again on unbind. The constructor keeps the holder as target
 * until unbind runs. unbind nulls target before clearing the fields, so a second call throws
 * instead of repeating the work.
 */
package com.elbenex.content.ui.travels.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.image.RoundImageView;

public class TravelsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null after unbind, which is the state the guard in unbind
   * checks.
   */
  private TravelsAdapter.ViewHolder target;

  @UiThread
  public TravelsAdapter$ViewHolder_ViewBinding(TravelsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts it to the given class; a missing or
    // mismatched view raises an error naming the quoted field, which is the only use of that
    // string.
    target.idImgAvatar = Utils.findRequiredViewAsType(source, R.id.id_img_avatar, "field 'idImgAvatar'", RoundImageView.class);
    target.idTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'idTvName'", TextView.class);
    target.idImgMore = Utils.findRequiredViewAsType(source, R.id.id_img_more, "field 'idImgMore'", ImageView.class);
    target.idTvDesc = Utils.findRequiredViewAsType(source, R.id.id_tv_desc, "field 'idTvDesc'", TextView.class);
    target.idRvImg = Utils.findRequiredViewAsType(source, R.id.id_rv_img, "field 'idRvImg'", RecyclerView.class);
    target.idTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'idTvTime'", TextView.class);
    target.idTvDelete = Utils.findRequiredViewAsType(source, R.id.id_tv_delete, "field 'idTvDelete'", TextView.class);
    target.idTvAppraise = Utils.findRequiredViewAsType(source, R.id.id_tv_appraise, "field 'idTvAppraise'", TextView.class);
    target.idLlAppraise = Utils.findRequiredViewAsType(source, R.id.id_ll_appraise, "field 'idLlAppraise'", LinearLayout.class);
    target.idImgLike = Utils.findRequiredViewAsType(source, R.id.id_img_like, "field 'idImgLike'", ImageView.class);
    target.idTvLike = Utils.findRequiredViewAsType(source, R.id.id_tv_like, "field 'idTvLike'", TextView.class);
    target.idLlLike = Utils.findRequiredViewAsType(source, R.id.id_ll_like, "field 'idLlLike'", LinearLayout.class);
    target.idRl = Utils.findRequiredViewAsType(source, R.id.id_rl, "field 'idRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelsAdapter.ViewHolder target = this.target;
    // Calling unbind twice lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the holder is released even though the field clearing below
    // cannot fail.
    this.target = null;

    target.idImgAvatar = null;
    target.idTvName = null;
    target.idImgMore = null;
    target.idTvDesc = null;
    target.idRvImg = null;
    target.idTvTime = null;
    target.idTvDelete = null;
    target.idTvAppraise = null;
    target.idLlAppraise = null;
    target.idImgLike = null;
    target.idTvLike = null;
    target.idLlLike = null;
    target.idRl = null;
  }
}
