/*
 * Connects MineTaskActivity's view fields to the views in its layout and wires the back button to
 * onViewClicked; unbind undoes both. Each lookup throws an error naming the field when the id is
 * absent or the view has the wrong type, so the layout must contain every listed id.
 */
package com.elbenex.content.ui.mine.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineTaskActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private MineTaskActivity target;

  /**
   * Kept so that unbind can detach the back button's click listener.
   */
  private View idImgBackView;

  /**
   * Searches the whole window's decor view, so the views can be anywhere in the activity's
   * content.
   */
  @UiThread public MineTaskActivity_ViewBinding(MineTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public MineTaskActivity_ViewBinding(final MineTaskActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    idImgBackView = view;
    // DebouncingOnClickListener ignores repeat clicks until its posted reset runs, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idLlLoading = Utils.findRequiredViewAsType(source, R.id.id_ll_loading, "field 'idLlLoading'", LoadingLayout.class);
    target.idTablayoutStatus = Utils.findRequiredViewAsType(source, R.id.id_tablayout_status, "field 'idTablayoutStatus'", TabLayout.class);
    target.idLlLoading2 = Utils.findRequiredViewAsType(source, R.id.id_ll_loading_2, "field 'idLlLoading2'", LoadingLayout.class);
    target.idRvContent = Utils.findRequiredViewAsType(source, R.id.id_rv_content, "field 'idRvContent'", RecyclerView.class);
    target.idSmartRefresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'idSmartRefresh'", SmartRefreshLayout.class);
    target.idTvRightBtn = Utils.findRequiredViewAsType(source, R.id.id_tv_right_btn, "field 'idTvRightBtn'", TextView.class);
    target.idVLine = Utils.findRequiredView(source, R.id.id_v_line, "field 'idVLine'");
  }

  @Override @CallSuper public void unbind() {
    MineTaskActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds its views, and any later use of these fields fails
    // with a NullPointerException.
    target.idImgBack = null;
    target.idTvTitle = null;
    target.idRlToolbar = null;
    target.idLlLoading = null;
    target.idTablayoutStatus = null;
    target.idLlLoading2 = null;
    target.idRvContent = null;
    target.idSmartRefresh = null;
    target.idTvRightBtn = null;
    target.idVLine = null;

    idImgBackView.setOnClickListener(null);
    idImgBackView = null;
  }
}
