/*
 * Fills the status row holder's two text fields and its plain View field by id, searching from the
 * row's root view, and sets them back to null on unbind. A second unbind fails with
 * IllegalStateException, because the first call already cleared target.
 */
package com.elbenex.content.ui.mine.contact.suggestion.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class MineSuggestionDetailStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineSuggestionDetailStatusAdapter.ViewHolder target;

  @UiThread
  public MineSuggestionDetailStatusAdapter$ViewHolder_ViewBinding(MineSuggestionDetailStatusAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.idTvNote = Utils.findRequiredViewAsType(source, R.id.id_tv_note, "field 'idTvNote'", TextView.class);
    target.idTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'idTvTime'", TextView.class);
    // This field is looked up as a plain View, so no type check is made on it. A missing id still
    // causes a failure.
    target.idVNote = Utils.findRequiredView(source, R.id.id_v_note, "field 'idVNote'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSuggestionDetailStatusAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTvNote = null;
    target.idTvTime = null;
    target.idVNote = null;
  }
}
