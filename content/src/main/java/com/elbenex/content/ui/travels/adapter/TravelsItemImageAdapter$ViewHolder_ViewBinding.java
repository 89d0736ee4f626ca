/*
 * Looks up the single image view of a travel image tile by resource id and stores it in the
 * holder's idImg field, clearing it again on unbind. A second unbind throws, because the first
 * call already nulled target.
 */
package com.elbenex.content.ui.travels.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.image.ScaleImageView;

public class TravelsItemImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TravelsItemImageAdapter.ViewHolder target;

  @UiThread
  public TravelsItemImageAdapter$ViewHolder_ViewBinding(TravelsItemImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing view, or one that is not a ScaleImageView, raises an error naming idImg.
    target.idImg = Utils.findRequiredViewAsType(source, R.id.id_img, "field 'idImg'", ScaleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelsItemImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImg = null;
  }
}
