/*
 * Binds the view fields of HomeResourceVdapter.ViewHolder to the views of one item layout and
 * clears them again. The constructor looks up each of the twelve ids under the source view and
 * casts it to the field's type, and unbind nulls the same twelve fields. The holder's constructor
 * reaches this class through ButterKnife.bind, so each field added to or removed from the holder
 * needs a matching line in both methods.
 */
package com.elbenex.content.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.image.RoundImageView;

public class HomeResourceVdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are set here; it becomes null once unbind has run, which is how a
   * second unbind call is detected.
   */
  private HomeResourceVdapter.ViewHolder target;

  @UiThread
  public HomeResourceVdapter$ViewHolder_ViewBinding(HomeResourceVdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class, so a layout without id_tv_address, say, fails at bind time instead of leaving a
    // half-bound holder.
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idImgDetail = Utils.findRequiredViewAsType(source, R.id.id_img_detail, "field 'idImgDetail'", ImageView.class);
    target.idImgThreeOne = Utils.findRequiredViewAsType(source, R.id.id_img_three_one, "field 'idImgThreeOne'", RoundImageView.class);
    target.idImgThreeTwo = Utils.findRequiredViewAsType(source, R.id.id_img_three_two, "field 'idImgThreeTwo'", RoundImageView.class);
    target.idImgThreeThree = Utils.findRequiredViewAsType(source, R.id.id_img_three_three, "field 'idImgThreeThree'", RoundImageView.class);
    target.idLlThree = Utils.findRequiredViewAsType(source, R.id.id_ll_three, "field 'idLlThree'", LinearLayout.class);
    target.idImgTwoOne = Utils.findRequiredViewAsType(source, R.id.id_img_two_one, "field 'idImgTwoOne'", RoundImageView.class);
    target.idImgTwoTwo = Utils.findRequiredViewAsType(source, R.id.id_img_two_two, "field 'idImgTwoTwo'", RoundImageView.class);
    target.idLlTwo = Utils.findRequiredViewAsType(source, R.id.id_ll_two, "field 'idLlTwo'", LinearLayout.class);
    target.idImgOnlyOne = Utils.findRequiredViewAsType(source, R.id.id_img_only_one, "field 'idImgOnlyOne'", RoundImageView.class);
    target.idClOnlyOne = Utils.findRequiredViewAsType(source, R.id.id_cl_only_one, "field 'idClOnlyOne'", ConstraintLayout.class);
    target.idTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'idTvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeResourceVdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind throws instead of running twice.
    this.target = null;

    target.idTvTitle = null;
    target.idImgDetail = null;
    target.idImgThreeOne = null;
    target.idImgThreeTwo = null;
    target.idImgThreeThree = null;
    target.idLlThree = null;
    target.idImgTwoOne = null;
    target.idImgTwoTwo = null;
    target.idLlTwo = null;
    target.idImgOnlyOne = null;
    target.idClOnlyOne = null;
    target.idTvAddress = null;
  }
}
