/*
 * Binds the row view ids to same-named fields declared directly on TalentDetailWorksAdapter,
 * taking the views from the given source view, and unbind nulls them again. The constructor throws
 * if any of the four ids is absent from source or holds another view type, so source must contain
 * all of them.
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

public class TalentDetailWorksAdapter_ViewBinding implements Unbinder {
  private TalentDetailWorksAdapter target;

  @UiThread
  public TalentDetailWorksAdapter_ViewBinding(TalentDetailWorksAdapter target, View source) {
    this.target = target;

    target.idImg = Utils.findRequiredViewAsType(source, R.id.id_img, "field 'idImg'", RoundImageView.class);
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idTvData = Utils.findRequiredViewAsType(source, R.id.id_tv_data, "field 'idTvData'", TextView.class);
    target.idRl = Utils.findRequiredViewAsType(source, R.id.id_rl, "field 'idRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentDetailWorksAdapter target = this.target;
    // A second unbind call fails here because the first one cleared target before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImg = null;
    target.idTvTitle = null;
    target.idTvData = null;
    target.idRl = null;
  }
}
