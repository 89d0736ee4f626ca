/*
 * Connects the survey activity's layout views to its annotated fields and routes clicks on back,
 * skip and confirm to onViewClicked. The one-argument constructor binds against the activity's
 * window decor view, and the two-argument constructor performs the lookups. unbind clears every
 * field and listener and may be called only once.
 */
package com.elbenex.content.ui.mine.apply.talent.survey;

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

public class ApplyTalentSurveyActivity_ViewBinding implements Unbinder {
  private ApplyTalentSurveyActivity target;

  private View imgBackView;

  private View tvRightView;

  private View btnConfirmView;

  @UiThread
  public ApplyTalentSurveyActivity_ViewBinding(ApplyTalentSurveyActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyTalentSurveyActivity_ViewBinding(final ApplyTalentSurveyActivity target, View source
      ) {
    this.target = target;

    View view;
    // The three clickable views are also kept in fields so unbind can remove their listeners
    // later. findRequiredView throws when an id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on back,
    // skip or confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_right, "field 'idTvRight' and method 'onViewClicked'");
    target.idTvRight = Utils.castView(view, R.id.id_tv_right, "field 'idTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider needs no cast because its field is a plain View.
    target.idVLine = Utils.findRequiredView(source, R.id.id_v_line, "field 'idVLine'");
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idRvDesign = Utils.findRequiredViewAsType(source, R.id.id_rv_design, "field 'idRvDesign'", RecyclerView.class);
    target.idRvExecute = Utils.findRequiredViewAsType(source, R.id.id_rv_execute, "field 'idRvExecute'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_btn_confirm, "field 'idBtnConfirm' and method 'onViewClicked'");
    target.idBtnConfirm = Utils.castView(view, R.id.id_btn_confirm, "field 'idBtnConfirm'", Button.class);
    btnConfirmView = view;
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
    ApplyTalentSurveyActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImgBack = null;
    target.idTvTitle = null;
    target.idTvRight = null;
    target.idVLine = null;
    target.idRlToolbar = null;
    target.idRvDesign = null;
    target.idRvExecute = null;
    target.idBtnConfirm = null;

    // Removing the listeners drops their references to the activity, along with the cleared view
    // fields.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
