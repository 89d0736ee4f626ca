/*
 * Binds the four item views of one works row into a TalentDetailWorksAdapter.ViewHolder and later
 * releases them. The constructor looks each view up by id in the row's root and writes it into the
 * holder's fields; unbind clears those fields and can succeed only once.
 */
package com.elbenex.content.ui.home.talent.detail.works;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.image.RoundImageView;

public class TalentDetailWorksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TalentDetailWorksAdapter.ViewHolder target;

  @UiThread
  public TalentDetailWorksAdapter$ViewHolder_ViewBinding(TalentDetailWorksAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view found has another type, and the quoted
    // field name goes into that error.
    target.idImg = Utils.findRequiredViewAsType(source, R.id.id_img, "field 'idImg'", RoundImageView.class);
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idTvData = Utils.findRequiredViewAsType(source, R.id.id_tv_data, "field 'idTvData'", TextView.class);
    target.idRl = Utils.findRequiredViewAsType(source, R.id.id_rl, "field 'idRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentDetailWorksAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImg = null;
    target.idTvTitle = null;
    target.idTvData = null;
    target.idRl = null;
  }
}
