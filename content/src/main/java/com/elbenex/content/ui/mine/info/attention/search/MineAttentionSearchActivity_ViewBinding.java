/*
 * Connects the search activity's annotated fields to views in a root view, and routes taps on the
 * back image to onViewClicked through a debouncing listener. unbind clears every field and the
 * listener, and it may run only once.
 */
package com.elbenex.content.ui.mine.info.attention.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class MineAttentionSearchActivity_ViewBinding implements Unbinder {
  private MineAttentionSearchActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View idImgBackView;

  @UiThread
  public MineAttentionSearchActivity_ViewBinding(MineAttentionSearchActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAttentionSearchActivity_ViewBinding(final MineAttentionSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    idImgBackView = view;
    // The debouncing listener drops repeated taps that come in too quickly, so one tap gives one
    // back navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idVLine = Utils.findRequiredView(source, R.id.id_v_line, "field 'idVLine'");
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idEtSeach = Utils.findRequiredViewAsType(source, R.id.id_et_seach, "field 'idEtSeach'", EditText.class);
    target.idLlLoading = Utils.findRequiredViewAsType(source, R.id.id_ll_loading, "field 'idLlLoading'", LoadingLayout.class);
    target.idRv = Utils.findRequiredViewAsType(source, R.id.id_rv, "field 'idRv'", RecyclerView.class);
    target.idSmartRefresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'idSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAttentionSearchActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImgBack = null;
    target.idTvTitle = null;
    target.idVLine = null;
    target.idRlToolbar = null;
    target.idEtSeach = null;
    target.idLlLoading = null;
    target.idRv = null;
    target.idSmartRefresh = null;

    // Removing the listener breaks the view's reference to the activity.
    idImgBackView.setOnClickListener(null);
    idImgBackView = null;
  }
}
