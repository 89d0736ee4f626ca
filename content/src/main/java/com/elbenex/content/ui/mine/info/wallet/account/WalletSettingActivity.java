/*
 * Shows the account list that WalletSettingPresenter fetches in a RecyclerView, and lets the user
 * disable an account or add a new one. mContent is the one list handed to the adapter. The
 * presenter delivers results through showContent, which refills that list in place. Adding starts
 * WalletAccountCreateActivity for a result, and a matching result reloads the list. initData must
 * run before initView, which needs mContent for the adapter, and initView must run before
 * initListener, which needs the adapter.
 */
package com.elbenex.content.ui.mine.info.wallet.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.ui.mine.info.wallet.account.create.WalletAccountCreateActivity;

import java.util.ArrayList;
import java.util.List;

public class WalletSettingActivity extends BaseMvpActivity<WalletSettingView, WalletSettingPresenter>
    implements WalletSettingView {

  @BindView(R.id.id_img_back) ImageView idImgBack;
  @BindView(R.id.id_tv_title) TextView idTvTitle;
  @BindView(R.id.id_rl_toolbar) RelativeLayout idRlToolbar;
  @BindView(R.id.id_rv_content) RecyclerView idRvContent;
  @BindView(R.id.id_ll_add) LinearLayout idLlAdd;
  /**
   * Created in initData and never reassigned, so the reference passed to the adapter in initView
   * stays the one that showContent refills.
   */
  private List<WalletAccountBean> mContent;
  private WalletAccountAdapter adapter;

  public static void openAction(Context context) {
    Intent intent = new Intent(context, WalletSettingActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void initData() {
    mContent = new ArrayList<>();
  }

  @Override
  public int initLayoutResID() {
    return R.layout.activity_mine_wallet_setting;
  }

  @Override
  public void initListener() {
    // adapter is only assigned in initView, so calling this before initView would throw a
    // NullPointerException.
    adapter.setOnItemClickListener(
        new WalletAccountAdapter.Listener() {
          @Override
          public void setDisable(String accountId) {
            // Only forwards the id; the presenter asks the user to confirm before any request is
            // sent.
            presenter.disableAccount(accountId);
          }

          @Override
          public void itemClick(String key, String value) {}
        });
  }

  @Override
  public void initLoad() {
    // The first load uses the loading-dialog variant, unlike the silent reload that follows a
    // disable.
    presenter.refreshAccounts();
  }

  @Override
  public void initView() {
    // Must come before any presenter request, because those requests use the context and view
    // stored here.
    presenter.init(context, this);
    initToolbar(this, idRlToolbar);
    idTvTitle.setText("账户设置");

    idRvContent.setLayoutManager(new LinearLayoutManager(context));
    adapter = new WalletAccountAdapter(context, mContent, true);
    idRvContent.setAdapter(adapter);
  }

  @Override
  protected WalletSettingPresenter createPresenter() {
    return new WalletSettingPresenter();
  }

  @OnClick({R.id.id_img_back, R.id.id_ll_add})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.id_img_back:
        finish();
        break;
      case R.id.id_ll_add:
        // 98 is the request code that onActivityResult checks; the create screen reports success
        // with result code 99.
        WalletAccountCreateActivity.openActivity(WalletSettingActivity.this, 98);
        break;
      default:
        break;
    }
  }

  @Override
  public void onRequestError() {
    WalletSettingView.super.onRequestError();
  }

  @Override
  public void showContent(List<WalletAccountBean> accountList) {
    // Refills the list in place instead of replacing it; a null accountList makes addAll throw a
    // NullPointerException.
    mContent.clear();
    mContent.addAll(accountList);
    adapter.notifyDataSetChanged();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Both codes must match to reload; leaving the create screen with the back button keeps the
    // default cancelled result, so the list is not reloaded.
    if (resultCode == 99 && requestCode == 98) {
      presenter.refreshAccounts();
    }
  }
}
