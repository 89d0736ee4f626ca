/*
 * Connects MineWalletActivity to its layout. Each required view is looked up by id in the source
 * view, cast to its field's type and stored in the activity's field. The four clickable views
 * (back icon, withdraw text, setting row and record row) get listeners that forward to
 * onViewClicked. References to those four views are kept so that unbind can detach the listeners
 * and clear every field; after that the binding cannot be used again.
 */
package com.elbenex.content.ui.mine.info.wallet;

import android.view.View;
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

public class MineWalletActivity_ViewBinding implements Unbinder {
  private MineWalletActivity target;

  private View imgBackView;

  private View withdrawView;

  private View settingView;

  private View withdrawRecordView;

  @UiThread
  public MineWalletActivity_ViewBinding(MineWalletActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWalletActivity_ViewBinding(final MineWalletActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw with this description in its message, so a layout that
    // lacks one of these views fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until a
    // reset posted to the main thread runs, so a quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views have no click handler, so no reference is kept apart from the field.
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idTvIncome = Utils.findRequiredViewAsType(source, R.id.id_tv_income, "field 'idTvIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_withdraw, "field 'idTvWithdraw' and method 'onViewClicked'");
    target.idTvWithdraw = Utils.castView(view, R.id.id_tv_withdraw, "field 'idTvWithdraw'", TextView.class);
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_setting, "field 'idLlSetting' and method 'onViewClicked'");
    target.idLlSetting = Utils.castView(view, R.id.id_ll_setting, "field 'idLlSetting'", LinearLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_withdraw_record, "field 'idLlWithdrawRecord' and method 'onViewClicked'");
    target.idLlWithdrawRecord = Utils.castView(view, R.id.id_ll_withdraw_record, "field 'idLlWithdrawRecord'", LinearLayout.class);
    withdrawRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWalletActivity target = this.target;
    // A second call throws, because target is nulled on the first call to mark the binding as
    // spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImgBack = null;
    target.idTvTitle = null;
    target.idRlToolbar = null;
    target.idTvIncome = null;
    target.idTvWithdraw = null;
    target.idLlSetting = null;
    target.idLlWithdrawRecord = null;

    // The listeners capture the activity, so they are removed here; otherwise the views would keep
    // the activity reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    withdrawRecordView.setOnClickListener(null);
    withdrawRecordView = null;
  }
}
