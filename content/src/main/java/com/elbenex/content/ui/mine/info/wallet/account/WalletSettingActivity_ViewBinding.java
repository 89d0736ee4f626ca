/*
 * Connects WalletSettingActivity's annotated fields and click handler to the views in its layout,
 * and undoes that later. The constructor looks up each required view under source, casts it to the
 * field's type and stores it. The back and add views also get a debouncing listener that calls
 * onViewClicked. Those two views are kept so unbind can remove their listeners, and unbind may run
 * only once.
 */
package com.elbenex.content.ui.mine.info.wallet.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class WalletSettingActivity_ViewBinding implements Unbinder {
  private WalletSettingActivity target;

  private View view2131230958;

  private View view2131230987;

  @UiThread
  public WalletSettingActivity_ViewBinding(WalletSettingActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletSettingActivity_ViewBinding(final WalletSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source; the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    view2131230958 = view;
    // The debouncing listener suppresses rapid repeat clicks, which helps keep a quick double tap
    // on add from opening the create screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idRvContent = Utils.findRequiredViewAsType(source, R.id.id_rv_content, "field 'idRvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_ll_add, "field 'idLlAdd' and method 'onViewClicked'");
    target.idLlAdd = Utils.castView(view, R.id.id_ll_add, "field 'idLlAdd'", LinearLayout.class);
    view2131230987 = view;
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
    WalletSettingActivity target = this.target;
    // A second unbind is treated as an error, not as a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImgBack = null;
    target.idTvTitle = null;
    target.idRlToolbar = null;
    target.idRvContent = null;
    target.idLlAdd = null;

    // Removing the listeners means these views no longer reach the activity through their click
    // callbacks.
    view2131230958.setOnClickListener(null);
    view2131230958 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
  }
}
