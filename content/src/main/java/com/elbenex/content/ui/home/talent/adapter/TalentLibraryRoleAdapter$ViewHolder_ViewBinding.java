/*
 * Finds the role row's text view and container by id and stores them in the holder, and unbind()
 * clears both fields. A second unbind() throws because the target reference is dropped first.
 */
package com.elbenex.content.ui.home.talent.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class TalentLibraryRoleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TalentLibraryRoleAdapter.ViewHolder target;

  @UiThread
  public TalentLibraryRoleAdapter$ViewHolder_ViewBinding(TalentLibraryRoleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails naming 'idTv' if the id is missing or not a TextView.
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.idLl = Utils.findRequiredViewAsType(source, R.id.id_ll, "field 'idLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentLibraryRoleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTv = null;
    target.idLl = null;
  }
}
