/*
 * Fills a list row holder's view fields with views looked up by id in the row's root view, and
 * clears them again on unbind. Each lookup throws when the id is absent or the view has the wrong
 * type. idVLine accepts any View type. Unbinding twice throws.
 */
package com.elbenex.content.ui.travels.appraise;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.image.RoundImageView;

public class TravelsAppraiseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TravelsAppraiseAdapter.ViewHolder target;

  @UiThread
  public TravelsAppraiseAdapter$ViewHolder_ViewBinding(TravelsAppraiseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.idImgAvatar = Utils.findRequiredViewAsType(source, R.id.id_img_avatar, "field 'idImgAvatar'", RoundImageView.class);
    target.idTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'idTvName'", TextView.class);
    target.idTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'idTvTime'", TextView.class);
    target.idTvAppraise = Utils.findRequiredViewAsType(source, R.id.id_tv_appraise, "field 'idTvAppraise'", TextView.class);
    target.idRl = Utils.findRequiredViewAsType(source, R.id.id_rl, "field 'idRl'", RelativeLayout.class);
    // No cast is needed because the field is declared as a plain View.
    target.idVLine = Utils.findRequiredView(source, R.id.id_v_line, "field 'idVLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelsAppraiseAdapter.ViewHolder target = this.target;
    // The target was nulled by an earlier unbind, so this second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImgAvatar = null;
    target.idTvName = null;
    target.idTvTime = null;
    target.idTvAppraise = null;
    target.idRl = null;
    target.idVLine = null;
  }
}
