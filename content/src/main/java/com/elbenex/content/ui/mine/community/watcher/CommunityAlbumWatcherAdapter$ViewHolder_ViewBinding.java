/*
 * Finds an adapter row's avatar, time, nickname and divider views in its item view and stores them
 * in the ViewHolder's fields; each lookup fails if the id is missing or has the wrong type. unbind
 * clears those fields and, because it clears target, throws if called a second time.
 */
package com.elbenex.content.ui.mine.community.watcher;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.image.RoundImageView;

public class CommunityAlbumWatcherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommunityAlbumWatcherAdapter.ViewHolder target;

  @UiThread
  public CommunityAlbumWatcherAdapter$ViewHolder_ViewBinding(
      CommunityAlbumWatcherAdapter.ViewHolder target, View source) {
    this.target = target;

    target.idImgAvatar = Utils.findRequiredViewAsType(source, R.id.id_img_avatar, "field 'idImgAvatar'", RoundImageView.class);
    target.idTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'idTvTime'", TextView.class);
    target.idTvNickname = Utils.findRequiredViewAsType(source, R.id.id_tv_nickname, "field 'idTvNickname'", TextView.class);
    // The divider is used only for visibility, so it is found as a plain View with no cast.
    target.idVLine = Utils.findRequiredView(source, R.id.id_v_line, "field 'idVLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityAlbumWatcherAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImgAvatar = null;
    target.idTvTime = null;
    target.idTvNickname = null;
    target.idVLine = null;
  }
}
