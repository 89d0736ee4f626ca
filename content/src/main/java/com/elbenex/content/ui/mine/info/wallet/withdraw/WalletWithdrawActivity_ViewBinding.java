/*
 * Binds each annotated view field of the withdrawal activity to its view in the layout. It
 * attaches debouncing click listeners that all forward to the one onViewClicked method, which
 * switches on the view id. The one-argument constructor searches the window's decor view; the
 * two-argument one accepts any root view. Each required lookup throws if the id is absent or the
 * view has the wrong type, naming the field in the message. unbind undoes all of this, exactly
 * once.
 */
package com.elbenex.content.ui.mine.info.wallet.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class WalletWithdrawActivity_ViewBinding implements Unbinder {
  private WalletWithdrawActivity target;

  /**
   * The five clickable views keep their own references because unbind must remove their listeners
   * after the activity's fields have been nulled.
   */
  private View idImgBackView;

  private View idLlAccountTypeView;

  private View idImgQuestionView;

  private View idTvWithdrawAllView;

  private View idTvConfirmView;

  @UiThread
  public WalletWithdrawActivity_ViewBinding(WalletWithdrawActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // lies beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletWithdrawActivity_ViewBinding(final WalletWithdrawActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView; a mismatch throws with the field name
    // in the message.
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    idImgBackView = view;
    // The debouncing listener keeps a rapid double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler need only a typed lookup, so no extra reference is kept for
    // them.
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idTvAccountType = Utils.findRequiredViewAsType(source, R.id.id_tv_account_type, "field 'idTvAccountType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_ll_account_type, "field 'idLlAccountType' and method 'onViewClicked'");
    target.idLlAccountType = Utils.castView(view, R.id.id_ll_account_type, "field 'idLlAccountType'", LinearLayout.class);
    idLlAccountTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img_question, "field 'idImgQuestion' and method 'onViewClicked'");
    target.idImgQuestion = Utils.castView(view, R.id.id_img_question, "field 'idImgQuestion'", ImageView.class);
    idImgQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idEtMoney = Utils.findRequiredViewAsType(source, R.id.id_et_money, "field 'idEtMoney'", EditText.class);
    target.idTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_total_money, "field 'idTvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_withdraw_all, "field 'idTvWithdrawAll' and method 'onViewClicked'");
    target.idTvWithdrawAll = Utils.castView(view, R.id.id_tv_withdraw_all, "field 'idTvWithdrawAll'", TextView.class);
    idTvWithdrawAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_confirm, "field 'idTvConfirm' and method 'onViewClicked'");
    target.idTvConfirm = Utils.castView(view, R.id.id_tv_confirm, "field 'idTvConfirm'", TextView.class);
    idTvConfirmView = view;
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
    WalletWithdrawActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImgBack = null;
    target.idTvTitle = null;
    target.idRlToolbar = null;
    target.idTvAccountType = null;
    target.idLlAccountType = null;
    target.idImgQuestion = null;
    target.idEtMoney = null;
    target.idTvTotalMoney = null;
    target.idTvWithdrawAll = null;
    target.idTvConfirm = null;

    // Each anonymous listener holds the activity through the captured target. Removing the
    // listeners stops the views from keeping the activity reachable.
    idImgBackView.setOnClickListener(null);
    idImgBackView = null;
    idLlAccountTypeView.setOnClickListener(null);
    idLlAccountTypeView = null;
    idImgQuestionView.setOnClickListener(null);
    idImgQuestionView = null;
    idTvWithdrawAllView.setOnClickListener(null);
    idTvWithdrawAllView = null;
    idTvConfirmView.setOnClickListener(null);
    idTvConfirmView = null;
  }
}
