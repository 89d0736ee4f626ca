/*
 * Binds the five views of one community list row onto a CommunityAdapter.ViewHolder and later
 * clears them. The constructor looks each view up by id inside the row layout and casts it. unbind
 * nulls the same fields and can run once per binding.
 */
package com.elbenex.content.ui.mine.community;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.image.ScaleImageView;

public class CommunityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommunityAdapter.ViewHolder target;

  @UiThread
  public CommunityAdapter$ViewHolder_ViewBinding(CommunityAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view has
    // another type; the quoted field text goes into that error message.
    target.idImg = Utils.findRequiredViewAsType(source, R.id.id_img, "field 'idImg'", ScaleImageView.class);
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idTvNumPicture = Utils.findRequiredViewAsType(source, R.id.id_tv_num_picture, "field 'idTvNumPicture'", TextView.class);
    target.idTvUpload = Utils.findRequiredViewAsType(source, R.id.id_tv_upload, "field 'idTvUpload'", TextView.class);
    target.idCardview = Utils.findRequiredViewAsType(source, R.id.id_cardview, "field 'idCardview'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityAdapter.ViewHolder target = this.target;
    // A second unbind call lands here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImg = null;
    target.idTvTitle = null;
    target.idTvNumPicture = null;
    target.idTvUpload = null;
    target.idCardview = null;
  }
}
