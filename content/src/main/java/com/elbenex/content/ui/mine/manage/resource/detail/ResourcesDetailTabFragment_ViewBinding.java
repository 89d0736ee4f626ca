/*
 * Binds the fragment's info TextView and XBanner fields to views found under the given source
 * view, and clears them on unbind. findRequiredViewAsType throws if a view is missing or has the
 * wrong type. Because unbind nulls target, a second unbind throws IllegalStateException.
 */
package com.elbenex.content.ui.mine.manage.resource.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.xbanner.XBanner;

public class ResourcesDetailTabFragment_ViewBinding implements Unbinder {
  private ResourcesDetailTabFragment target;

  @UiThread
  public ResourcesDetailTabFragment_ViewBinding(ResourcesDetailTabFragment target, View source) {
    this.target = target;

    target.idTvInfo = Utils.findRequiredViewAsType(source, R.id.id_tv_info, "field 'idTvInfo'", TextView.class);
    target.idBanner = Utils.findRequiredViewAsType(source, R.id.id_banner, "field 'idBanner'", XBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourcesDetailTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTvInfo = null;
    target.idBanner = null;
  }
}
