/*
 * Wires the info activity's layout to its fields and click handler, and tears that wiring down
 * again. The constructor finds each view by id, casts it to the field's type and assigns it. The
 * back icon, the agreement text and the re-confirm button also get a debounced listener that calls
 * onViewClicked, and those three views are kept in fields. unbind clears every target field and
 * removes the three listeners.
 */
package com.elbenex.content.ui.mine.apply.talent.info;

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

public class MineApplyTalentInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private MineApplyTalentInfoActivity target;

  /**
   * These three views are kept only so that unbind can detach the listeners set here.
   */
  private View idImgBackView;

  private View idTvAgreementView;

  private View idBtnReConfirmView;

  @UiThread
  public MineApplyTalentInfoActivity_ViewBinding(MineApplyTalentInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineApplyTalentInfoActivity_ViewBinding(final MineApplyTalentInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout,
    // naming the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    // castView fails if the view is not an ImageView; the same view object is also saved for
    // unbind.
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    idImgBackView = view;
    // Debounced: clicks arriving before the main thread's next pass are dropped, so a double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idTvRealname = Utils.findRequiredViewAsType(source, R.id.id_tv_realname, "field 'idTvRealname'", TextView.class);
    target.idTvCity = Utils.findRequiredViewAsType(source, R.id.id_tv_city, "field 'idTvCity'", TextView.class);
    target.idTvCompany = Utils.findRequiredViewAsType(source, R.id.id_tv_company, "field 'idTvCompany'", TextView.class);
    target.idTvJob = Utils.findRequiredViewAsType(source, R.id.id_tv_job, "field 'idTvJob'", TextView.class);
    target.idTvEducation = Utils.findRequiredViewAsType(source, R.id.id_tv_education, "field 'idTvEducation'", TextView.class);
    target.idTvExpert = Utils.findRequiredViewAsType(source, R.id.id_tv_expert, "field 'idTvExpert'", TextView.class);
    target.idTvDesc = Utils.findRequiredViewAsType(source, R.id.id_tv_desc, "field 'idTvDesc'", TextView.class);
    target.idRvPicture = Utils.findRequiredViewAsType(source, R.id.id_rv_picture, "field 'idRvPicture'", RecyclerView.class);
    target.idTvPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_phone, "field 'idTvPhone'", TextView.class);
    target.idTvEmail = Utils.findRequiredViewAsType(source, R.id.id_tv_email, "field 'idTvEmail'", TextView.class);
    // Follows the back-icon pattern: each clickable view gets its own listener, and all of them
    // call the single onViewClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.id_tv_agreement, "field 'idTvAgreement' and method 'onViewClicked'");
    target.idTvAgreement = Utils.castView(view, R.id.id_tv_agreement, "field 'idTvAgreement'", TextView.class);
    idTvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_re_confirm, "field 'idBtnReConfirm' and method 'onViewClicked'");
    target.idBtnReConfirm = Utils.castView(view, R.id.id_btn_re_confirm, "field 'idBtnReConfirm'", Button.class);
    idBtnReConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idTvStatus = Utils.findRequiredViewAsType(source, R.id.id_tv_status, "field 'idTvStatus'", TextView.class);
    target.idTvReason = Utils.findRequiredViewAsType(source, R.id.id_tv_reason, "field 'idTvReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineApplyTalentInfoActivity target = this.target;
    // Throws on a second call instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImgBack = null;
    target.idTvTitle = null;
    target.idRlToolbar = null;
    target.idTvRealname = null;
    target.idTvCity = null;
    target.idTvCompany = null;
    target.idTvJob = null;
    target.idTvEducation = null;
    target.idTvExpert = null;
    target.idTvDesc = null;
    target.idRvPicture = null;
    target.idTvPhone = null;
    target.idTvEmail = null;
    target.idTvAgreement = null;
    target.idBtnReConfirm = null;
    target.idTvStatus = null;
    target.idTvReason = null;

    // Removing the listener drops the reference that the view held back to the activity through
    // target.
    idImgBackView.setOnClickListener(null);
    idImgBackView = null;
    idTvAgreementView.setOnClickListener(null);
    idTvAgreementView = null;
    idBtnReConfirmView.setOnClickListener(null);
    idBtnReConfirmView = null;
  }
}
