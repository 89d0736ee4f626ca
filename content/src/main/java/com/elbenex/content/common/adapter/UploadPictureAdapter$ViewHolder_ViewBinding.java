/*
 * Fills and clears the four view fields of an UploadPictureAdapter.ViewHolder for ButterKnife. The
 * constructor finds each id in the row view with Utils.findRequiredViewAsType, which throws if an
 * id is absent or of another type. For that reason, id_img_add and id_img_picture must be
 * SquareImageView views in the layout. unbind() drops the holder and nulls every field.
 */
package com.elbenex.content.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.image.SquareImageView;

public class UploadPictureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UploadPictureAdapter.ViewHolder target;

  @UiThread
  public UploadPictureAdapter$ViewHolder_ViewBinding(UploadPictureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.idImgAdd = Utils.findRequiredViewAsType(source, R.id.id_img_add, "field 'idImgAdd'", SquareImageView.class);
    target.idImgPicture = Utils.findRequiredViewAsType(source, R.id.id_img_picture, "field 'idImgPicture'", SquareImageView.class);
    target.idImgDelete = Utils.findRequiredViewAsType(source, R.id.id_img_delete, "field 'idImgDelete'", ImageView.class);
    target.idRlPicture = Utils.findRequiredViewAsType(source, R.id.id_rl_picture, "field 'idRlPicture'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPictureAdapter.ViewHolder target = this.target;
    // A second unbind() throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImgAdd = null;
    target.idImgPicture = null;
    target.idImgDelete = null;
    target.idRlPicture = null;
  }
}
