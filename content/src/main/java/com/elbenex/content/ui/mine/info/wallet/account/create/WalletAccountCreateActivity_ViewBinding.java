/*
 * Connects WalletAccountCreateActivity's annotated fields and click handler to the views in its
 * layout, and undoes that later. The constructor looks up each required view under source, casts
 * it to the field's type and stores it. The back button, the type-selector row and the confirm
 * button also get a debouncing listener that calls onViewClicked. Those three views are kept in
 * their own fields so unbind can remove the listeners. unbind clears every field and may run only
 * once.
 */
package com.elbenex.content.ui.mine.info.wallet.account.create;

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

public class WalletAccountCreateActivity_ViewBinding implements Unbinder {
  private WalletAccountCreateActivity target;

  private View view2131230958;

  private View view2131230986;

  private View view2131231139;

  @UiThread
  public WalletAccountCreateActivity_ViewBinding(WalletAccountCreateActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletAccountCreateActivity_ViewBinding(final WalletAccountCreateActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source; the description string names both the field and the
    // handler method in the error.
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    view2131230958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idEtRealname = Utils.findRequiredViewAsType(source, R.id.id_et_realname, "field 'idEtRealname'", EditText.class);
    target.idTvAccountType = Utils.findRequiredViewAsType(source, R.id.id_tv_account_type, "field 'idTvAccountType'", TextView.class);
    // The type-selector row is both a bound field and a click target, so it is also kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.id_ll_account_type, "field 'idLlAccountType' and method 'onViewClicked'");
    target.idLlAccountType = Utils.castView(view, R.id.id_ll_account_type, "field 'idLlAccountType'", LinearLayout.class);
    view2131230986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idEtAccount = Utils.findRequiredViewAsType(source, R.id.id_et_account, "field 'idEtAccount'", EditText.class);
    // The confirm button triggers the save through onViewClicked, so it too is kept so its
    // listener can be removed.
    view = Utils.findRequiredView(source, R.id.id_tv_confirm, "field 'idTvConfirm' and method 'onViewClicked'");
    target.idTvConfirm = Utils.castView(view, R.id.id_tv_confirm, "field 'idTvConfirm'", TextView.class);
    view2131231139 = view;
    // The debouncing listener suppresses rapid repeat taps, which helps keep a quick double tap on
    // confirm from sending the save twice.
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
    WalletAccountCreateActivity target = this.target;
    // A second unbind is treated as an error, not as a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are nulled, any use of the fields from the activity throws a
    // NullPointerException.
    target.idImgBack = null;
    target.idTvTitle = null;
    target.idRlToolbar = null;
    target.idEtRealname = null;
    target.idTvAccountType = null;
    target.idLlAccountType = null;
    target.idEtAccount = null;
    target.idTvConfirm = null;

    // Removing the listeners means these views no longer reach the activity through their click
    // callbacks.
    view2131230958.setOnClickListener(null);
    view2131230958 = null;
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
    view2131231139.setOnClickListener(null);
    view2131231139 = null;
  }
}
