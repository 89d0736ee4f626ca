/*
 * Binds the four views of a picture grid cell into a PictureAdapter.ViewHolder and releases them
 * again. The constructor looks each id up under the given item view and checks its type. unbind
 * nulls the holder's fields and may be called only once.
 */
package com.elbenex.content.ui.travels.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.image.SquareImageView;

public class PictureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PictureAdapter.ViewHolder target;

  @UiThread
  public PictureAdapter$ViewHolder_ViewBinding(PictureAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given class; the quoted text names the
    // field in that error.
    target.idImgAdd = Utils.findRequiredViewAsType(source, R.id.id_img_add, "field 'idImgAdd'", SquareImageView.class);
    target.idImgPicture = Utils.findRequiredViewAsType(source, R.id.id_img_picture, "field 'idImgPicture'", SquareImageView.class);
    target.idImgDelete = Utils.findRequiredViewAsType(source, R.id.id_img_delete, "field 'idImgDelete'", ImageView.class);
    target.idRlPicture = Utils.findRequiredViewAsType(source, R.id.id_rl_picture, "field 'idRlPicture'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImgAdd = null;
    target.idImgPicture = null;
    target.idImgDelete = null;
    target.idRlPicture = null;
  }
}
