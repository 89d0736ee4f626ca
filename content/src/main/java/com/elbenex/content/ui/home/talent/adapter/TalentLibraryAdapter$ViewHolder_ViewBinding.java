/*
 * Binds the talent row holder to the views of its item layout and releases them again. The
 * constructor looks up each view by id inside the inflated row and stores it, cast to its type, in
 * the matching holder field. unbind() nulls the same fields and works once per binding object.
 */
package com.elbenex.content.ui.home.talent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.image.RoundImageView;

public class TalentLibraryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind(), which is how a repeated unbind() is
   * detected.
   */
  private TalentLibraryAdapter.ViewHolder target;

  @UiThread
  public TalentLibraryAdapter$ViewHolder_ViewBinding(TalentLibraryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails when the id is absent from the row or the view has
    // another type, and the quoted field name is what that error reports.
    target.idImgBg = Utils.findRequiredViewAsType(source, R.id.id_img_bg, "field 'idImgBg'", ImageView.class);
    // The avatar view must be a RoundImageView, not a plain ImageView, or the lookup fails.
    target.idImgAvatar = Utils.findRequiredViewAsType(source, R.id.id_img_avatar, "field 'idImgAvatar'", RoundImageView.class);
    target.idTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'idTvName'", TextView.class);
    target.idTvIdentity = Utils.findRequiredViewAsType(source, R.id.id_tv_identity, "field 'idTvIdentity'", TextView.class);
    target.idTvCompleteCase = Utils.findRequiredViewAsType(source, R.id.id_tv_complete_case, "field 'idTvCompleteCase'", TextView.class);
    target.idTvWorks = Utils.findRequiredViewAsType(source, R.id.id_tv_works, "field 'idTvWorks'", TextView.class);
    target.idTvFans = Utils.findRequiredViewAsType(source, R.id.id_tv_fans, "field 'idTvFans'", TextView.class);
    target.idLlData = Utils.findRequiredViewAsType(source, R.id.id_ll_data, "field 'idLlData'", LinearLayout.class);
    target.idTvDesc = Utils.findRequiredViewAsType(source, R.id.id_tv_desc, "field 'idTvDesc'", TextView.class);
    target.idLl = Utils.findRequiredViewAsType(source, R.id.id_ll, "field 'idLl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentLibraryAdapter.ViewHolder target = this.target;
    // A second unbind() on the same object lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even a partly finished unbind
    // counts as done.
    this.target = null;

    target.idImgBg = null;
    target.idImgAvatar = null;
    target.idTvName = null;
    target.idTvIdentity = null;
    target.idTvCompleteCase = null;
    target.idTvWorks = null;
    target.idTvFans = null;
    target.idLlData = null;
    target.idTvDesc = null;
    target.idLl = null;
  }
}
