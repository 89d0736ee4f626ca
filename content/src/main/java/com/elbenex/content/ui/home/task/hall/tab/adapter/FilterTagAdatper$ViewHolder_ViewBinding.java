/*
 * Fills and clears the two view fields of a FilterTagAdatper.ViewHolder. The constructor finds the
 * row container and its text view by id in the inflated row and assigns them to the holder; Utils
 * fails if a view is missing or has the wrong type. unbind sets both fields to null and throws if
 * it is called a second time.
 */
package com.elbenex.content.ui.home.task.hall.tab.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class FilterTagAdatper$ViewHolder_ViewBinding implements Unbinder {
  private FilterTagAdatper.ViewHolder target;

  @UiThread
  public FilterTagAdatper$ViewHolder_ViewBinding(FilterTagAdatper.ViewHolder target, View source) {
    this.target = target;

    target.idRl = Utils.findRequiredViewAsType(source, R.id.id_rl, "field 'idRl'", RelativeLayout.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterTagAdatper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idRl = null;
    target.idTv = null;
  }
}
