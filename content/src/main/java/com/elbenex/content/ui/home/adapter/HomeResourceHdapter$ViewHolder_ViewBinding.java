/*
 * Connects a HomeResourceHdapter row holder to its four views by resource ID, and clears those
 * references again on unbind. ButterKnife.bind on that holder finds this class by its name, which
 * is the target class name plus _ViewBinding.
 */
package com.elbenex.content.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.image.ScaleImageView;

public class HomeResourceHdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeResourceHdapter.ViewHolder target;

  @UiThread
  public HomeResourceHdapter$ViewHolder_ViewBinding(HomeResourceHdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view is of another type, so a layout change
    // fails at bind time.
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idImgDetail = Utils.findRequiredViewAsType(source, R.id.id_img_detail, "field 'idImgDetail'", ImageView.class);
    target.idImg = Utils.findRequiredViewAsType(source, R.id.id_img, "field 'idImg'", ScaleImageView.class);
    target.idTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'idTvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeResourceHdapter.ViewHolder target = this.target;
    // A second unbind is refused with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTvTitle = null;
    target.idImgDetail = null;
    target.idImg = null;
    target.idTvAddress = null;
  }
}
