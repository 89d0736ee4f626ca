/*
 * Connects TaskHallActivity's annotated fields to views in its layout and sends clicks on the
 * back, role and search views to onViewClicked. The constructor looks up each view by id and fails
 * if one is missing or has the wrong type. It keeps the three clickable views so that unbind can
 * detach their listeners and clear every field.
 */
package com.elbenex.content.ui.home.task.hall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.image.ScaleImageView;

public class TaskHallActivity_ViewBinding implements Unbinder {
  private TaskHallActivity target;

  private View imgBackView;

  private View llRoleView;

  private View llSearchView;

  @UiThread
  public TaskHallActivity_ViewBinding(TaskHallActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskHallActivity_ViewBinding(final TaskHallActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error thrown when the id is not found.
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession before it forwards to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_role, "field 'idLlRole' and method 'onViewClicked'");
    target.idLlRole = Utils.castView(view, R.id.id_ll_role, "field 'idLlRole'", LinearLayout.class);
    llRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handling are found and cast in one step and are not kept in this class.
    target.idTvRole = Utils.findRequiredViewAsType(source, R.id.id_tv_role, "field 'idTvRole'", TextView.class);
    target.idSpinner = Utils.findRequiredViewAsType(source, R.id.id_spinner, "field 'idSpinner'", Spinner.class);
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idScaleImg = Utils.findRequiredViewAsType(source, R.id.id_scale_img, "field 'idScaleImg'", ScaleImageView.class);
    view = Utils.findRequiredView(source, R.id.id_ll_search, "field 'idLlSeach' and method 'onViewClicked'");
    target.idLlSeach = Utils.castView(view, R.id.id_ll_search, "field 'idLlSeach'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.idTablayout = Utils.findRequiredViewAsType(source, R.id.id_tablayout, "field 'idTablayout'", TabLayout.class);
    target.idVpContent = Utils.findRequiredViewAsType(source, R.id.id_vp_content, "field 'idVpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskHallActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImgBack = null;
    target.idLlRole = null;
    target.idTvRole = null;
    target.idSpinner = null;
    target.idRlToolbar = null;
    target.idScaleImg = null;
    target.idLlSeach = null;
    target.idTablayout = null;
    target.idVpContent = null;

    // Removing the listeners drops their references to the activity, along with the stored views.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llRoleView.setOnClickListener(null);
    llRoleView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
