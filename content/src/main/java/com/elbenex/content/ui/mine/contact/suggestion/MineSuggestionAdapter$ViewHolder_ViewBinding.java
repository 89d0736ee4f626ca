/*
 * Fills a feedback row's time, content and item fields from the row layout, and clears them again
 * in unbind.
 */
package com.elbenex.content.ui.mine.contact.suggestion;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class MineSuggestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineSuggestionAdapter.ViewHolder target;

  @UiThread
  public MineSuggestionAdapter$ViewHolder_ViewBinding(MineSuggestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks the id or the view
    // is of another class.
    target.idTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'idTvTime'", TextView.class);
    target.idTvContent = Utils.findRequiredViewAsType(source, R.id.id_tv_content, "field 'idTvContent'", TextView.class);
    target.idRlItem = Utils.findRequiredViewAsType(source, R.id.id_rl_item, "field 'idRlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSuggestionAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTvTime = null;
    target.idTvContent = null;
    target.idRlItem = null;
  }
}
