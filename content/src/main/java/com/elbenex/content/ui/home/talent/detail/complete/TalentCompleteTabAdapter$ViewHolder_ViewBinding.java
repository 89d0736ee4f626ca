/*
 * Binds idTv and idLl of a tab ViewHolder by id and clears them on a single unbind.
 */
package com.elbenex.content.ui.home.talent.detail.complete;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class TalentCompleteTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TalentCompleteTabAdapter.ViewHolder target;

  @UiThread
  public TalentCompleteTabAdapter$ViewHolder_ViewBinding(TalentCompleteTabAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.idLl = Utils.findRequiredViewAsType(source, R.id.id_ll, "field 'idLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentCompleteTabAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTv = null;
    target.idLl = null;
  }
}
