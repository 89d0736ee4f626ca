/*
 * Connects MineResourceAddContentActivity's annotated fields to views in its layout and routes
 * clicks on the back icon and the right toolbar text to onViewClicked. The one-argument
 * constructor searches from the window's decor view. Each required lookup names its field, so a
 * missing or wrongly typed view fails with a readable message. unbind reverses all of this and may
 * run only once.
 */
package com.elbenex.content.ui.mine.manage.resource.add.content;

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

public class MineResourceAddContentActivity_ViewBinding implements Unbinder {
  private MineResourceAddContentActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View imgBackView;

  private View tvRightView;

  @UiThread
  public MineResourceAddContentActivity_ViewBinding(MineResourceAddContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineResourceAddContentActivity_ViewBinding(final MineResourceAddContentActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    imgBackView = view;
    // Debouncing listeners ignore repeated clicks that arrive in quick succession before
    // forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_right, "field 'idTvRight' and method 'onViewClicked'");
    target.idTvRight = Utils.castView(view, R.id.id_tv_right, "field 'idTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idEtDesc = Utils.findRequiredViewAsType(source, R.id.id_et_desc, "field 'idEtDesc'", EditText.class);
    target.idRvPicture = Utils.findRequiredViewAsType(source, R.id.id_rv_picture, "field 'idRvPicture'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineResourceAddContentActivity target = this.target;
    // A second unbind throws rather than doing nothing, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImgBack = null;
    target.idTvTitle = null;
    target.idTvRight = null;
    target.idRlToolbar = null;
    target.idEtDesc = null;
    target.idRvPicture = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
