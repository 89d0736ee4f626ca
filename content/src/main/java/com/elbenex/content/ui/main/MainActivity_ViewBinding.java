/*
 * Binds MainActivity's layout views to its fields and routes clicks from the five navigation views
 * to onViewClicked; unbind reverses all of it. Each clickable view is also kept in a private
 * field, so unbind can still detach its listener after the activity's own fields are cleared.
 * Every lookup is required, so binding needs the layout already in place.
 */
package com.elbenex.content.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and serves as the check against unbinding twice.
   */
  private MainActivity target;

  /**
   * These copies keep the clickable views reachable for listener removal, since unbind nulls the
   * activity's fields first.
   */
  private View lyHomeView;
  private View lyInfoView;
  private View imgReleaseView;
  private View lyWorksView;
  private View lyMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails when the id is missing or the view has another type, naming the quoted
    // field in the error.
    target.idFyContent = Utils.findRequiredViewAsType(source, R.id.id_fy_content, "field 'idFyContent'", FrameLayout.class);
    target.idImgHome = Utils.findRequiredViewAsType(source, R.id.id_img_home, "field 'idImgHome'", ImageView.class);
    target.idTvHome = Utils.findRequiredViewAsType(source, R.id.id_tv_home, "field 'idTvHome'", TextView.class);
    // A single lookup serves the field, the stored copy for unbind and the click listener.
    view = Utils.findRequiredView(source, R.id.id_ly_home, "field 'idLyHome' and method 'onViewClicked'");
    target.idLyHome = Utils.castView(view, R.id.id_ly_home, "field 'idLyHome'", LinearLayout.class);
    lyHomeView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables, so a quick
    // double tap causes one tab switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idImgInfo = Utils.findRequiredViewAsType(source, R.id.id_img_info, "field 'idImgInfo'", ImageView.class);
    target.idTvInfo = Utils.findRequiredViewAsType(source, R.id.id_tv_info, "field 'idTvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_ly_info, "field 'idLyInfo' and method 'onViewClicked'");
    target.idLyInfo = Utils.castView(view, R.id.id_ly_info, "field 'idLyInfo'", LinearLayout.class);
    lyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img_release, "field 'idImgRelease' and method 'onViewClicked'");
    target.idImgRelease = Utils.castView(view, R.id.id_img_release, "field 'idImgRelease'", ImageView.class);
    imgReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idImgWorks = Utils.findRequiredViewAsType(source, R.id.id_img_works, "field 'idImgWorks'", ImageView.class);
    target.idTvWorks = Utils.findRequiredViewAsType(source, R.id.id_tv_works, "field 'idTvWorks'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_ly_works, "field 'idLyWorks' and method 'onViewClicked'");
    target.idLyWorks = Utils.castView(view, R.id.id_ly_works, "field 'idLyWorks'", LinearLayout.class);
    lyWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idImgMine = Utils.findRequiredViewAsType(source, R.id.id_img_mine, "field 'idImgMine'", ImageView.class);
    target.idTvMine = Utils.findRequiredViewAsType(source, R.id.id_tv_mine, "field 'idTvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_ly_mine, "field 'idLyMine' and method 'onViewClicked'");
    target.idLyMine = Utils.castView(view, R.id.id_ly_mine, "field 'idLyMine'", LinearLayout.class);
    lyMineView = view;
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
    MainActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idFyContent = null;
    target.idImgHome = null;
    target.idTvHome = null;
    target.idLyHome = null;
    target.idImgInfo = null;
    target.idTvInfo = null;
    target.idLyInfo = null;
    target.idImgRelease = null;
    target.idImgWorks = null;
    target.idTvWorks = null;
    target.idLyWorks = null;
    target.idImgMine = null;
    target.idTvMine = null;
    target.idLyMine = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    lyHomeView.setOnClickListener(null);
    lyHomeView = null;
    lyInfoView.setOnClickListener(null);
    lyInfoView = null;
    imgReleaseView.setOnClickListener(null);
    imgReleaseView = null;
    lyWorksView.setOnClickListener(null);
    lyWorksView = null;
    lyMineView.setOnClickListener(null);
    lyMineView = null;
  }
}
