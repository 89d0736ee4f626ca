/*
 * Butter Knife binding that fills ReleaseFragment's five view fields from the inflated layout. It
 * routes clicks on the release text to onViewClicked through a debouncing listener. unbind nulls
 * those fields on the fragment and detaches the listener, and throws if called twice.
 */
package com.elbenex.content.ui.release;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class ReleaseFragment_ViewBinding implements Unbinder {
  private ReleaseFragment target;

  private View view7f0801d5;

  @UiThread
  public ReleaseFragment_ViewBinding(final ReleaseFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and castView then checks the view is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.id_tv_release, "field 'idTvRelease' and method 'onViewClicked'");
    target.idTvRelease = Utils.castView(view, R.id.id_tv_release, "field 'idTvRelease'", TextView.class);
    view7f0801d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each call throws if the id is missing or the view has a different type, so a layout change
    // fails at bind time.
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idEtReason = Utils.findRequiredViewAsType(source, R.id.id_et_reason, "field 'idEtReason'", EditText.class);
    target.idRvPicture = Utils.findRequiredViewAsType(source, R.id.id_rv_picture, "field 'idRvPicture'", RecyclerView.class);
    target.idNestScroll = Utils.findRequiredViewAsType(source, R.id.id_nest_scroll, "field 'idNestScroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fragment's fields be cleared after this.target is already null.
    ReleaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTvRelease = null;
    target.idRlToolbar = null;
    target.idEtReason = null;
    target.idRvPicture = null;
    target.idNestScroll = null;

    view7f0801d5.setOnClickListener(null);
    view7f0801d5 = null;
  }
}
