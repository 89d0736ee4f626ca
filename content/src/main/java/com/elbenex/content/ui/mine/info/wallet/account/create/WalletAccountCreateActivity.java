/*
 * Form for adding an account, started for a result by the account settings screen. The user enters
 * a real name and an account, chooses a type through the presenter, and confirms. The presenter
 * does the saving and calls back saveSuccess or setTypeData. On success the screen sets result
 * code 99 and closes, which the opener takes as the signal to reload. A text watcher on the
 * account field strips characters from the CJK Unified Ideographs range.
 */
package com.elbenex.content.ui.mine.info.wallet.account.create;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.elbenex.content.R;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;

public class WalletAccountCreateActivity extends BaseMvpActivity<WalletAccountCreateView, WalletAccountCreatePresenter>
    implements WalletAccountCreateView {

  @BindView(R.id.id_img_back) ImageView idImgBack;
  @BindView(R.id.id_tv_title) TextView idTvTitle;
  @BindView(R.id.id_rl_toolbar) RelativeLayout idRlToolbar;
  @BindView(R.id.id_et_realname) EditText idEtRealname;
  @BindView(R.id.id_tv_account_type) TextView idTvAccountType;
  @BindView(R.id.id_ll_account_type) LinearLayout idLlAccountType;
  @BindView(R.id.id_et_account) EditText idEtAccount;
  @BindView(R.id.id_tv_confirm) TextView idTvConfirm;

  /**
   * requestCode comes back to the caller's onActivityResult together with the result set in
   * saveSuccess.
   */
  public static void openActivity(Activity activity, int requestCode) {
    activity.startActivityForResult(new Intent(activity, WalletAccountCreateActivity.class), requestCode);
  }

  @Override
  public void initData() {}

  @Override
  public int initLayoutResID() {
    return R.layout.activity_mine_wallet_account_create;
  }

  @Override
  public void initListener() {
    // Deleting from the Editable inside afterTextChanged fires the watcher again, so each deletion
    // starts another pass over the shortened text.
    idEtAccount.addTextChangedListener(
        new TextWatcher() {
          public void afterTextChanged(Editable editable) {
            if (editable.length() > 0) {
              for (int i = 0; i < editable.length(); i++) {
                char c = editable.charAt(i);
                // The range U+4E00 to U+9FFF is the CJK Unified Ideographs block; pasted text is
                // filtered the same way as typed text.
                if (c >= '一' && c <= '鿿') {
                  editable.delete(i, i + 1);
                }
              }
            }
          }

          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
        });
  }

  @Override
  public void initLoad() {}

  @Override
  public void initView() {
    // The fragment manager is handed to the presenter; init must run before the clicks below reach
    // the presenter.
    presenter.init(context, this, getSupportFragmentManager());
    initToolbar(this, idRlToolbar);
    idTvTitle.setText("添加账号");
  }

  @Override
  protected WalletAccountCreatePresenter createPresenter() {
    return new WalletAccountCreatePresenter();
  }

  @OnClick({R.id.id_img_back, R.id.id_ll_account_type, R.id.id_tv_confirm})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.id_img_back:
        finish();
        break;
      case R.id.id_ll_account_type:
        presenter.loadAccountTypes();
        break;
      case R.id.id_tv_confirm:
        // Both fields are sent exactly as typed; this method checks nothing, so empty strings also
        // reach the presenter.
        presenter.saveAccount(idEtRealname.getText().toString(), idEtAccount.getText().toString());
        break;
    }
  }

  @Override
  public void saveSuccess() {
    ToastUtils.show("账户添加成功");
    // 99 is the result code WalletSettingActivity requires, together with request code 98, before
    // it reloads its list.
    setResult(99);
    finish();
  }

  @Override
  public void setTypeData(String name) {
    idTvAccountType.setText(name);
    // The hint is built from the chosen type name: a name X gives the fixed prefix, then X, then
    // the fixed suffix.
    idEtAccount.setHint("请输入" + name + "账号");
  }
}
