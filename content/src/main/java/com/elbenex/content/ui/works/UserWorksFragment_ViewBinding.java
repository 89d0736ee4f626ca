/*
 * Connects UserWorksFragment's fields and its click handler to views found under a given root
 * view, and undoes that wiring in unbind. The constructor looks up each required view by id and
 * casts it to the field's type. For the three clickable rows it also keeps the view and attaches a
 * listener that forwards clicks to onViewClicked. unbind clears the fields and removes those
 * listeners.
 */
package com.elbenex.content.ui.works;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class UserWorksFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks the binding as cleared and makes a second unbind
   * throw.
   */
  private UserWorksFragment target;

  /**
   * This field and the two after it hold the search, works and complete rows, kept only so unbind
   * can remove their click listeners.
   */
  private View view7f080136;

  private View view7f080147;

  private View view7f080117;

  @UiThread
  public UserWorksFragment_ViewBinding(final UserWorksFragment target, View source) {
    this.target = target;

    View view;
    // A missing view makes this lookup fail; the text names the field and method involved so the
    // error points at the binding.
    view = Utils.findRequiredView(source, R.id.id_ll_search, "field 'idLlSearch' and method 'onViewClicked'");
    target.idLlSearch = Utils.castView(view, R.id.id_ll_search, "field 'idLlSearch'", LinearLayout.class);
    view7f080136 = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idTvWorks = Utils.findRequiredViewAsType(source, R.id.id_tv_works, "field 'idTvWorks'", TextView.class);
    // The indicator fields are typed as plain View, so no cast is needed.
    target.idVIndicatorWorks = Utils.findRequiredView(source, R.id.id_v_indicator_works, "field 'idVIndicatorWorks'");
    view = Utils.findRequiredView(source, R.id.id_ll_works, "field 'idLlWorks' and method 'onViewClicked'");
    target.idLlWorks = Utils.castView(view, R.id.id_ll_works, "field 'idLlWorks'", LinearLayout.class);
    view7f080147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.idTvComplete = Utils.findRequiredViewAsType(source, R.id.id_tv_complete, "field 'idTvComplete'", TextView.class);
    target.idVIndicatorComplete = Utils.findRequiredView(source, R.id.id_v_indicator_complete, "field 'idVIndicatorComplete'");
    view = Utils.findRequiredView(source, R.id.id_ll_complete, "field 'idLlComplete' and method 'onViewClicked'");
    target.idLlComplete = Utils.castView(view, R.id.id_ll_complete, "field 'idLlComplete'", LinearLayout.class);
    view7f080117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.idVpContent = Utils.findRequiredViewAsType(source, R.id.id_vp_content, "field 'idVpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserWorksFragment target = this.target;
    // Guards against unbinding twice, because the fields below were already cleared the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idLlSearch = null;
    target.idRlToolbar = null;
    target.idTvWorks = null;
    target.idVIndicatorWorks = null;
    target.idLlWorks = null;
    target.idTvComplete = null;
    target.idVIndicatorComplete = null;
    target.idLlComplete = null;
    target.idVpContent = null;

    // Removing the listeners drops the click handlers' references back to the fragment, which the
    // stored row views would otherwise keep.
    view7f080136.setOnClickListener(null);
    view7f080136 = null;
    view7f080147.setOnClickListener(null);
    view7f080147 = null;
    view7f080117.setOnClickListener(null);
    view7f080117 = null;
  }
}
