/*
 * Connects MineFansActivity's annotated view fields to the views in its layout, and routes taps on
 * the back button and the search bar to onViewClicked. The one-argument constructor looks views up
 * under the activity window's decor view. Each lookup throws if the id is missing or the view has
 * the wrong type. unbind clears every field, detaches both click listeners and can run only once.
 */
package com.elbenex.content.ui.mine.info.fans;

import android.view.View;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFansActivity_ViewBinding implements Unbinder {
  private MineFansActivity target;

  /**
   * Held apart from the activity's fields so unbind can still remove this listener after idImgBack
   * has been cleared.
   */
  private View viewImgBack;

  private View viewLlSearch;

  @UiThread
  public MineFansActivity_ViewBinding(MineFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFansActivity_ViewBinding(final MineFansActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener drops rapid repeat taps until the first click has been handled, so
    // the screen cannot finish twice or open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idVLine = Utils.findRequiredView(source, R.id.id_v_line, "field 'idVLine'");
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_ll_search, "field 'idLlSearch' and method 'onViewClicked'");
    target.idLlSearch = Utils.castView(view, R.id.id_ll_search, "field 'idLlSearch'", LinearLayout.class);
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idLlLoading = Utils.findRequiredViewAsType(source, R.id.id_ll_loading, "field 'idLlLoading'", LoadingLayout.class);
    target.idRv = Utils.findRequiredViewAsType(source, R.id.id_rv, "field 'idRv'", RecyclerView.class);
    target.idSmartRefresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'idSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFansActivity target = this.target;
    // Because target is nulled first, a second unbind fails here with an exception instead of
    // clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImgBack = null;
    target.idTvTitle = null;
    target.idVLine = null;
    target.idRlToolbar = null;
    target.idLlSearch = null;
    target.idLlLoading = null;
    target.idRv = null;
    target.idSmartRefresh = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
