/*
 * Connects the activity's six view fields by id and sends clicks on the back image and the
 * right-hand text button to onViewClicked. The one-argument constructor uses the window's decor
 * view as the root, so the content view must already be set. Lookups throw when a required view is
 * missing or has the wrong type. Clicks pass through DebouncingOnClickListener. The two clicked
 * views are kept in fields so that unbind can detach their listeners, clear every view field and
 * drop the target.
 */
package com.elbenex.content.ui.home.resources;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.elbenex.content.modulesystem.widget.xrefresh.XRecyclerView;

public class ResourcesLibraryActivity_ViewBinding implements Unbinder {
  private ResourcesLibraryActivity target;

  private View imgBackView;

  private View rightBtnView;

  @UiThread
  public ResourcesLibraryActivity_ViewBinding(ResourcesLibraryActivity target) {
    // Searches the whole window, from the decor view down.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourcesLibraryActivity_ViewBinding(final ResourcesLibraryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    // Kept so unbind can remove the listener that holds the activity.
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_right_btn, "field 'idTvRightBtn' and method 'onViewClicked'");
    target.idTvRightBtn = Utils.castView(view, R.id.id_tv_right_btn, "field 'idTvRightBtn'", TextView.class);
    // Kept for the same reason as imgBackView.
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idLlLoading = Utils.findRequiredViewAsType(source, R.id.id_ll_loading, "field 'idLlLoading'", LoadingLayout.class);
    target.idXRv = Utils.findRequiredViewAsType(source, R.id.id_x_rv, "field 'idXRv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourcesLibraryActivity target = this.target;
    // The first unbind drops the target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImgBack = null;
    target.idTvTitle = null;
    target.idTvRightBtn = null;
    target.idRlToolbar = null;
    target.idLlLoading = null;
    target.idXRv = null;

    // Removing both click listeners releases the anonymous handlers, which refer to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
