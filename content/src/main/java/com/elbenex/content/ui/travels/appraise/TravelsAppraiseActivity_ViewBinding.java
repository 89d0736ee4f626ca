/*
 * Connects the activity's view fields to views looked up by id under a root view, and sends clicks
 * on the back icon and on the send text to onViewClicked. The one-argument constructor uses the
 * window's decor view as that root. Each lookup throws if the id is missing or the view has the
 * wrong type, and the message names the field. unbind undoes both the fields and the click
 * listeners.
 */
package com.elbenex.content.ui.travels.appraise;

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

public class TravelsAppraiseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; it being null marks the binding as already released.
   */
  private TravelsAppraiseActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View idImgBackView;

  private View idTvSendView;

  @UiThread
  public TravelsAppraiseActivity_ViewBinding(TravelsAppraiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelsAppraiseActivity_ViewBinding(final TravelsAppraiseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    idImgBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on send does not post
    // the same comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idLlLoading = Utils.findRequiredViewAsType(source, R.id.id_ll_loading, "field 'idLlLoading'", LoadingLayout.class);
    target.idRv = Utils.findRequiredViewAsType(source, R.id.id_rv, "field 'idRv'", RecyclerView.class);
    target.idSmartRefresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'idSmartRefresh'", SmartRefreshLayout.class);
    target.idEtAppraise = Utils.findRequiredViewAsType(source, R.id.id_et_appraise, "field 'idEtAppraise'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_tv_send, "field 'idTvSend' and method 'onViewClicked'");
    target.idTvSend = Utils.castView(view, R.id.id_tv_send, "field 'idTvSend'", TextView.class);
    idTvSendView = view;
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
    TravelsAppraiseActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImgBack = null;
    target.idTvTitle = null;
    target.idRlToolbar = null;
    target.idLlLoading = null;
    target.idRv = null;
    target.idSmartRefresh = null;
    target.idEtAppraise = null;
    target.idTvSend = null;

    // Removing the listeners drops their reference to the activity, so the views no longer keep it
    // reachable.
    idImgBackView.setOnClickListener(null);
    idImgBackView = null;
    idTvSendView.setOnClickListener(null);
    idTvSendView = null;
  }
}
