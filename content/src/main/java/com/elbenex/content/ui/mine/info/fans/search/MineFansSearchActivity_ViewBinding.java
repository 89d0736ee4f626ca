/*
 * Connects MineFansSearchActivity to its layout by finding each view by id and storing it in the
 * matching field. It also sends clicks on the back image to onViewClicked. The single-argument
 * constructor binds against the window's decor view, and unbind later clears every field and the
 * click listener.
 */
package com.elbenex.content.ui.mine.info.fans.search;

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

public class MineFansSearchActivity_ViewBinding implements Unbinder {
  private MineFansSearchActivity target;

  /**
   * The back view is kept so that unbind can remove its click listener.
   */
  private View backView;

  @UiThread
  public MineFansSearchActivity_ViewBinding(MineFansSearchActivity target) {
    // The decor view is used as the root, so the layout must already be set on the activity or the
    // required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFansSearchActivity_ViewBinding(final MineFansSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the text given here is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    backView = view;
    // A debouncing listener ignores clicks that follow too closely after one another, so a quick
    // double tap triggers back only once.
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
    MineFansSearchActivity target = this.target;
    // A second unbind throws because the target was cleared by the first.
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

    // Removing the listener drops the view's reference to the activity through onViewClicked.
    backView.setOnClickListener(null);
    backView = null;
  }
}
