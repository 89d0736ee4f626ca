/*
 * Connects TalentLibraryActivity's annotated fields to views found by id in its layout, and routes
 * clicks on five of them to onViewClicked. The constructor looks up each view, failing if one is
 * missing or of the wrong type, and keeps the clickable ones so unbind can detach their listeners.
 * unbind may run only once: it clears the target's fields and listeners, then rejects a second
 * call.
 */
package com.elbenex.content.ui.home.talent;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.elbenex.content.modulesystem.widget.xrefresh.XRecyclerView;

public class TalentLibraryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind is detected.
   */
  private TalentLibraryActivity target;

  /**
   * The five clickable views are kept only so unbind can remove their click listeners.
   */
  private View imgBackView;
  private View tvRightBtnView;
  private View llPopView;
  private View llRoleView;
  private View llCityView;


  @UiThread
  public TalentLibraryActivity_ViewBinding(TalentLibraryActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalentLibraryActivity_ViewBinding(final TalentLibraryActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error thrown when the view is missing or cannot be
    // cast.
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_right_btn, "field 'idTvRightBtn' and method 'onViewClicked'");
    target.idTvRightBtn = Utils.castView(view, R.id.id_tv_right_btn, "field 'idTvRightBtn'", TextView.class);
    tvRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    // idVLine is declared as a plain View, so no cast is needed.
    target.idVLine = Utils.findRequiredView(source, R.id.id_v_line, "field 'idVLine'");
    target.idLlLoading = Utils.findRequiredViewAsType(source, R.id.id_ll_loading, "field 'idLlLoading'", LoadingLayout.class);
    target.idXRv = Utils.findRequiredViewAsType(source, R.id.id_x_rv, "field 'idXRv'", XRecyclerView.class);
    target.idEtSeach = Utils.findRequiredViewAsType(source, R.id.id_et_seach, "field 'idEtSeach'", EditText.class);
    target.idTvRole = Utils.findRequiredViewAsType(source, R.id.id_tv_role, "field 'idTvRole'", TextView.class);
    target.idTvCity = Utils.findRequiredViewAsType(source, R.id.id_tv_city, "field 'idTvCity'", TextView.class);
    target.idRvRole = Utils.findRequiredViewAsType(source, R.id.id_rv_role, "field 'idRvRole'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_ll_pop, "field 'idLlPop' and method 'onViewClicked'");
    target.idLlPop = Utils.castView(view, R.id.id_ll_pop, "field 'idLlPop'", LinearLayout.class);
    llPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_role, "field 'idLlRole' and method 'onViewClicked'");
    target.idLlRole = Utils.castView(view, R.id.id_ll_role, "field 'idLlRole'", LinearLayout.class);
    llRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_city, "field 'idLlCity' and method 'onViewClicked'");
    target.idLlCity = Utils.castView(view, R.id.id_ll_city, "field 'idLlCity'", LinearLayout.class);
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentLibraryActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once they are unbound.
    target.idImgBack = null;
    target.idTvTitle = null;
    target.idTvRightBtn = null;
    target.idRlToolbar = null;
    target.idVLine = null;
    target.idLlLoading = null;
    target.idXRv = null;
    target.idEtSeach = null;
    target.idTvRole = null;
    target.idTvCity = null;
    target.idRvRole = null;
    target.idLlPop = null;
    target.idLlRole = null;
    target.idLlCity = null;

    // Removing the listeners cuts the link from each view back to the activity through its
    // anonymous listener.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvRightBtnView.setOnClickListener(null);
    tvRightBtnView = null;
    llPopView.setOnClickListener(null);
    llPopView = null;
    llRoleView.setOnClickListener(null);
    llRoleView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
  }
}
