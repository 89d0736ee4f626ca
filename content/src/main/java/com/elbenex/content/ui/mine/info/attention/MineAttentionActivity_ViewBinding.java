/*
 * Connects MineAttentionActivity's annotated view fields and its click handler to the inflated
 * layout, and clears them again. Each view is looked up by id in the source view and cast to the
 * field's type, and the lookup fails if the view is missing or of another type. The back image and
 * the search row also get click listeners that forward to onViewClicked. unbind drops every
 * reference this class set and can run only once.
 */
package com.elbenex.content.ui.mine.info.attention;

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

public class MineAttentionActivity_ViewBinding implements Unbinder {
  private MineAttentionActivity target;

  /**
   * Kept so unbind can detach the click listener set on the back image.
   */
  private View idImgBackView;

  private View idLlSearchView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public MineAttentionActivity_ViewBinding(MineAttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAttentionActivity_ViewBinding(final MineAttentionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    idImgBackView = view;
    // DebouncingOnClickListener filters out repeated rapid clicks before calling onViewClicked, so
    // a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idVLine = Utils.findRequiredView(source, R.id.id_v_line, "field 'idVLine'");
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_ll_search, "field 'idLlSearch' and method 'onViewClicked'");
    target.idLlSearch = Utils.castView(view, R.id.id_ll_search, "field 'idLlSearch'", LinearLayout.class);
    idLlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idLlLoading = Utils.findRequiredViewAsType(source, R.id.id_ll_loading, "field 'idLlLoading'", LoadingLayout.class);
    target.idRv = Utils.findRequiredViewAsType(source, R.id.id_rv, "field 'idRv'", RecyclerView.class);
    target.idSmartRefresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'idSmartRefresh'", SmartRefreshLayout.class);
  }

  /**
   * target is nulled first, so a second call throws IllegalStateException. The listeners are
   * removed so the views stop calling into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineAttentionActivity target = this.target;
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

    idImgBackView.setOnClickListener(null);
    idImgBackView = null;
    idLlSearchView.setOnClickListener(null);
    idLlSearchView = null;
  }
}
