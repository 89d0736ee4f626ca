/*
 * Fills a ViewHolder's image, description and card fields by finding each id under the item view
 * and casting it, and unbind nulls them again. A missing or wrongly typed view throws at
 * construction, and a second unbind throws IllegalStateException.
 */
package com.elbenex.content.ui.mine.community.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.image.ScaleImageView;

public class CommunityDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommunityDetailAdapter.ViewHolder target;

  @UiThread
  public CommunityDetailAdapter$ViewHolder_ViewBinding(CommunityDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.idScaleImg = Utils.findRequiredViewAsType(source, R.id.id_scale_img, "field 'idScaleImg'", ScaleImageView.class);
    target.idTvDesc = Utils.findRequiredViewAsType(source, R.id.id_tv_desc, "field 'idTvDesc'", TextView.class);
    target.idCardview = Utils.findRequiredViewAsType(source, R.id.id_cardview, "field 'idCardview'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityDetailAdapter.ViewHolder target = this.target;
    // Only the first unbind proceeds; this.target is cleared straight after, so a repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idScaleImg = null;
    target.idTvDesc = null;
    target.idCardview = null;
  }
}
