/*
 * Fills the seven view fields of a wallet account row holder from its item view and clears them on
 * unbind. Each lookup is required and typed, so a layout that lacks an id, or holds a view of
 * another type, fails when the holder is built. No click listeners are attached here; the adapter
 * sets them on every bind.
 */
package com.elbenex.content.ui.mine.info.wallet.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.image.RoundImageView;

public class WalletAccountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WalletAccountAdapter.ViewHolder target;

  @UiThread
  public WalletAccountAdapter$ViewHolder_ViewBinding(WalletAccountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.idRl = Utils.findRequiredViewAsType(source, R.id.id_rl, "field 'idRl'", RelativeLayout.class);
    // The background is looked up as RoundImageView, so the layout must use that class for
    // id_img_bg.
    target.idImgBg = Utils.findRequiredViewAsType(source, R.id.id_img_bg, "field 'idImgBg'", RoundImageView.class);
    target.idImgLogo = Utils.findRequiredViewAsType(source, R.id.id_img_logo, "field 'idImgLogo'", ImageView.class);
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'idTvName'", TextView.class);
    target.idTvAccount = Utils.findRequiredViewAsType(source, R.id.id_tv_account, "field 'idTvAccount'", TextView.class);
    target.idTvStatus = Utils.findRequiredViewAsType(source, R.id.id_tv_status, "field 'idTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletAccountAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idRl = null;
    target.idImgBg = null;
    target.idImgLogo = null;
    target.idTvTitle = null;
    target.idTvName = null;
    target.idTvAccount = null;
    target.idTvStatus = null;
  }
}
