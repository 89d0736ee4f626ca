/*
 * Withdrawal screen: the user picks an account and types an amount, and the presenter submits
 * them. initData parses the balance passed in by openAction. initView hands the context, this view
 * and the fragment manager to the presenter and shows the balance. initListener enables or
 * disables the confirm button depending on the typed amount. Clicks on the account row, the
 * withdraw-all text and confirm go to the presenter or the amount field. The presenter calls
 * setAccountData once an account is chosen and success once the submission returns.
 */
package com.elbenex.content.ui.mine.info.wallet.withdraw;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.elbenex.content.R;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;

public class WalletWithdrawActivity extends BaseMvpActivity<WalletWithdrawView, WalletWithdrawPresenter> implements WalletWithdrawView {
    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_tv_account_type)
    TextView idTvAccountType;
    @BindView(R.id.id_ll_account_type)
    LinearLayout idLlAccountType;
    @BindView(R.id.id_img_question)
    ImageView idImgQuestion;
    @BindView(R.id.id_et_money)
    EditText idEtMoney;
    @BindView(R.id.id_tv_total_money)
    TextView idTvTotalMoney;
    @BindView(R.id.id_tv_withdraw_all)
    TextView idTvWithdrawAll;
    @BindView(R.id.id_tv_confirm)
    TextView idTvConfirm;

    /**
     * Available balance parsed from the launch intent. It caps the amount field and is the value
     * that withdraw-all copies in.
     */
    private double totalMoney;

    /**
     * The balance travels as a string under "totalMoney". The result code set later by success
     * comes back to the caller under the given request code.
     */
    public static void openAction(Activity activity, String totalMoney,int code) {
        Intent intent = new Intent(activity, WalletWithdrawActivity.class);
        intent.putExtra("totalMoney", totalMoney);
        activity.startActivityForResult(intent,code);
    }


    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_wallet_withdraw;
    }

    @Override
    public void initData() {
        String totalMoney = getIntent().getStringExtra("totalMoney");
        // A missing or empty extra means a balance of 0; a non-numeric string throws
        // NumberFormatException here.
        this.totalMoney = TextUtils.isEmpty(totalMoney) ? 0 : Double.parseDouble(totalMoney);
    }

    @Override
    public void initView() {
        presenter.init(context, this, getSupportFragmentManager());
        initToolbar(this,idRlToolbar);
        idTvTitle.setText("提现");
        // Confirm starts unclickable, and only the text watcher below turns it on.
        idTvConfirm.setClickable(false);
        idTvTotalMoney.setText("可提取余额¥" + totalMoney + "，");
    }

    @Override
    public void initListener() {
        idEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input gives a grey background and no clicks.
                if (s.length() == 0) {
                    idTvConfirm.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_bg_fillet_gray_e5));
                    idTvConfirm.setClickable(false);
                } else {
                    double money;
                    try {
                        money = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        money = 0;
                    }
                    if (money > totalMoney) {
                        // An amount above the balance has its last character removed. With a
                        // balance of 100 and input "1005", the field becomes "100". setText runs
                        // this watcher again on the shortened text, so it is checked again.
                        idEtMoney.setText(s.subSequence(0, s.length() - 1));
                        idEtMoney.setSelection(s.length() - 1);
                    } else if (money > 0) {
                        idTvConfirm.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_bg_fillet_theme));
                        idTvConfirm.setClickable(true);
                    } else {
                        idTvConfirm.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_bg_fillet_gray_e5));
                        idTvConfirm.setClickable(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initLoad() {

    }

    @Override
    protected WalletWithdrawPresenter createPresenter() {
        return new WalletWithdrawPresenter();
    }

    @OnClick({R.id.id_img_back, R.id.id_ll_account_type, R.id.id_tv_withdraw_all, R.id.id_tv_confirm,R.id.id_img_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_ll_account_type:
                presenter.loadAccounts();
                break;
            case R.id.id_img_question:

                break;
            case R.id.id_tv_withdraw_all:
                // With a balance of 0 nothing is filled in. Otherwise the balance is written in
                // Double form, for example 100 as "100.0". That text passes through the text
                // watcher and enables confirm.
                if (totalMoney != 0) {
                    idEtMoney.setText(String.valueOf(totalMoney));
                    idEtMoney.setSelection(String.valueOf(totalMoney).length());
                }
                break;
            case R.id.id_tv_confirm:
                // The raw field text goes to the presenter, which checks it for emptiness and
                // checks the chosen account before converting the amount.
                String money = idEtMoney.getText().toString();
                presenter.submitWithdraw(money);
                break;
        }
    }

    @Override
    public void setAccountData(String data) {
        idTvAccountType.setText(data);
    }

    @Override
    public void success(){
        ToastUtils.show("提现信息提交成功");
        // Returns result code 99 to the activity that started this one through openAction, then
        // closes.
        setResult(99);
        finish();
    }
}
