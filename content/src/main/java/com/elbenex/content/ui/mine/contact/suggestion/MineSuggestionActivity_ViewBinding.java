/*
 * Looks up the activity's toolbar, loading layout, list and refresh views and stores them in its
 * fields. It also sends taps on the back and upload views to MineSuggestionActivity.onViewClicked.
 * The back view is both a field and a click target, so one lookup serves both uses. unbind clears
 * every field and both listeners, and it may run only once.
 */
package com.elbenex.content.ui.mine.contact.suggestion;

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

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineSuggestionActivity_ViewBinding implements Unbinder {
  private MineSuggestionActivity target;

  private View idImgBackView;

  private View idTvUploadView;

  @UiThread
  public MineSuggestionActivity_ViewBinding(MineSuggestionActivity target) {
    // Searches the window's decor view, so the ids may be anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSuggestionActivity_ViewBinding(final MineSuggestionActivity target, View source) {
    this.target = target;

    View view;
    // The description names both uses, so an exception for a missing id reports the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws an exception naming the field
    // if it is not.
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    idImgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idTvRightBtn = Utils.findRequiredViewAsType(source, R.id.id_tv_right_btn, "field 'idTvRightBtn'", TextView.class);
    // idVLine is declared as a plain View, so no type check is needed.
    target.idVLine = Utils.findRequiredView(source, R.id.id_v_line, "field 'idVLine'");
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idLlLoading = Utils.findRequiredViewAsType(source, R.id.id_ll_loading, "field 'idLlLoading'", LoadingLayout.class);
    target.idRvContent = Utils.findRequiredViewAsType(source, R.id.id_rv_content, "field 'idRvContent'", RecyclerView.class);
    target.idSmartRefresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'idSmartRefresh'", SmartRefreshLayout.class);
    // The upload view has no field in the activity; only this binding keeps it, so that unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.id_tv_upload, "method 'onViewClicked'");
    idTvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSuggestionActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImgBack = null;
    target.idTvTitle = null;
    target.idTvRightBtn = null;
    target.idVLine = null;
    target.idRlToolbar = null;
    target.idLlLoading = null;
    target.idRvContent = null;
    target.idSmartRefresh = null;

    idImgBackView.setOnClickListener(null);
    idImgBackView = null;
    idTvUploadView.setOnClickListener(null);
    idTvUploadView = null;
  }
}
