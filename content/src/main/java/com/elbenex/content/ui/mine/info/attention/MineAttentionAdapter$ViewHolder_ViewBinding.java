/*
 * Fills the four row views of a MineAttentionAdapter.ViewHolder from its item layout and releases
 * them again. Each lookup fails if the id is missing or the view has another type.
 */
package com.elbenex.content.ui.mine.info.attention;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.image.RoundImageView;

public class MineAttentionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineAttentionAdapter.ViewHolder target;

  /**
   * source is the row's itemView, as passed by ButterKnife.bind in the ViewHolder constructor.
   */
  @UiThread
  public MineAttentionAdapter$ViewHolder_ViewBinding(MineAttentionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.idImgAvatar = Utils.findRequiredViewAsType(source, R.id.id_img_avatar, "field 'idImgAvatar'", RoundImageView.class);
    target.idTvAttention = Utils.findRequiredViewAsType(source, R.id.id_tv_attention, "field 'idTvAttention'", TextView.class);
    target.idTvNickname = Utils.findRequiredViewAsType(source, R.id.id_tv_nickname, "field 'idTvNickname'", TextView.class);
    target.idTvRole = Utils.findRequiredViewAsType(source, R.id.id_tv_role, "field 'idTvRole'", TextView.class);
  }

  /**
   * Throws on a second call, since target is cleared before the fields are.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineAttentionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImgAvatar = null;
    target.idTvAttention = null;
    target.idTvNickname = null;
    target.idTvRole = null;
  }
}
