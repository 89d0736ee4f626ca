/*
 * Connects the activity's annotated view fields and click handler to its inflated layout. The
 * constructor looks up each id in a source view, casts it to the field's type and stores it on the
 * activity. It attaches debounced click listeners to the back image and the resubmit button, and
 * both listeners call onViewClicked. unbind undoes all of this and may run only once.
 */
package com.elbenex.content.ui.mine.apply.resource.info;

import android.view.View;
import android.widget.Button;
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

public class MineApplyResourceInfoActivity_ViewBinding implements Unbinder {
  private MineApplyResourceInfoActivity target;

  private View idImgBackView;

  private View idBtnReConfirmView;

  @UiThread
  public MineApplyResourceInfoActivity_ViewBinding(MineApplyResourceInfoActivity target) {
    // Uses the window's decor view as the source, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineApplyResourceInfoActivity_ViewBinding(final MineApplyResourceInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    idImgBackView = view;
    // The debouncing listener drops taps that arrive while an earlier tap is still being handled,
    // so a double tap yields one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idVLine = Utils.findRequiredView(source, R.id.id_v_line, "field 'idVLine'");
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idTvRealname = Utils.findRequiredViewAsType(source, R.id.id_tv_realname, "field 'idTvRealname'", TextView.class);
    target.idTvPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_phone, "field 'idTvPhone'", TextView.class);
    target.idTvCity = Utils.findRequiredViewAsType(source, R.id.id_tv_city, "field 'idTvCity'", TextView.class);
    target.idTvCompany = Utils.findRequiredViewAsType(source, R.id.id_tv_company, "field 'idTvCompany'", TextView.class);
    target.idRvPicture = Utils.findRequiredViewAsType(source, R.id.id_rv_picture, "field 'idRvPicture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_btn_re_confirm, "field 'idBtnReConfirm' and method 'onViewClicked'");
    target.idBtnReConfirm = Utils.castView(view, R.id.id_btn_re_confirm, "field 'idBtnReConfirm'", Button.class);
    idBtnReConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idTvStatus = Utils.findRequiredViewAsType(source, R.id.id_tv_status, "field 'idTvStatus'", TextView.class);
    target.idTvReason = Utils.findRequiredViewAsType(source, R.id.id_tv_reason, "field 'idTvReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and clears the field, so a second unbind hits the null check
    // and throws.
    MineApplyResourceInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImgBack = null;
    target.idTvTitle = null;
    target.idVLine = null;
    target.idRlToolbar = null;
    target.idTvRealname = null;
    target.idTvPhone = null;
    target.idTvCity = null;
    target.idTvCompany = null;
    target.idRvPicture = null;
    target.idBtnReConfirm = null;
    target.idTvStatus = null;
    target.idTvReason = null;

    // Removes the listeners so the views no longer hold the anonymous listeners that reference the
    // activity.
    idImgBackView.setOnClickListener(null);
    idImgBackView = null;
    idBtnReConfirmView.setOnClickListener(null);
    idBtnReConfirmView = null;
  }
}
