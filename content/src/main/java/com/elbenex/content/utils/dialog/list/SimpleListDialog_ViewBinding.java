/*
 * Connects SimpleListDialog's RecyclerView and negative-button fields to views found by id under
 * the given root view. It routes the button's clicks to onViewClicked through a debouncing
 * listener. unbind undoes this and may be called only once; a second call throws
 * IllegalStateException.
 */
package com.elbenex.content.utils.dialog.list;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class SimpleListDialog_ViewBinding implements Unbinder {
  private SimpleListDialog target;

  private View idBtnNegativeView;

  @UiThread
  public SimpleListDialog_ViewBinding(final SimpleListDialog target, View source) {
    this.target = target;

    View view;
    target.idRyc = Utils.findRequiredViewAsType(source, R.id.id_ryc, "field 'idRyc'", RecyclerView.class);
    // findRequiredView throws if the id is not in the layout, and the error message names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.id_btn_negative, "field 'idBtnNegative' and method 'onViewClicked'");
    target.idBtnNegative = Utils.castView(view, R.id.id_btn_negative, "field 'idBtnNegative'", Button.class);
    idBtnNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idRyc = null;
    target.idBtnNegative = null;

    // Clearing the click listener removes the button's reference to the target dialog.
    idBtnNegativeView.setOnClickListener(null);
    idBtnNegativeView = null;
  }
}
