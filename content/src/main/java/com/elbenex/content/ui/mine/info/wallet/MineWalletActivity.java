/*
 * Wallet screen that shows the user's income and opens the withdraw, account-setting and
 * withdraw-record screens. The presenter fetches user info and pushes the formatted income back
 * through setIncome. When a withdraw screen started with request code 98 returns result code 99,
 * isChanged is set and the income is fetched again. On back, isChanged decides whether this screen
 * returns 99 to its own caller.
 */
package com.elbenex.content.ui.mine.info.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.ui.mine.info.wallet.account.WalletSettingActivity;
import com.elbenex.content.ui.mine.info.wallet.record.WalletRecordActivity;
import com.elbenex.content.ui.mine.info.wallet.withdraw.WalletWithdrawActivity;

public class MineWalletActivity extends BaseMvpActivity<MineWalletView,MineWalletPresenter> implements MineWalletView {
    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_tv_income)
    TextView idTvIncome;
    @BindView(R.id.id_tv_withdraw)
    TextView idTvWithdraw;
    @BindView(R.id.id_ll_setting)
    LinearLayout idLlSetting;
    @BindView(R.id.id_ll_withdraw_record)
    LinearLayout idLlWithdrawRecord;

    /**
     * Starts the screen for result from the fragment, so the 99 set in onBackPressed reaches that
     * fragment's onActivityResult under requestCode.
     */
    public static void openAction(Fragment fragment, int requestCode){
        Intent intent = new Intent(fragment.getContext(), MineWalletActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }
    @Override
    public void initData() {
        // Gives the presenter its context and view, which getUserInfo's callbacks read.
        presenter.init(context,this);
        initToolbar(this,idRlToolbar);
        idTvTitle.setText("任务经费");
        // Each creation starts with no pending change, so opening the screen and going straight
        // back returns no 99.
        isChanged = false;
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_wallet;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initLoad() {
        presenter.getUserInfo();
    }

    @Override
    public void initView() {

    }

    @Override
    protected MineWalletPresenter createPresenter() {
        return new MineWalletPresenter();
    }

    /**
     * True once a withdrawal has returned 99 while this screen is alive; only onBackPressed reads
     * it.
     */
    private boolean isChanged;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match: 98 is the code passed to WalletWithdrawActivity below and 99 is
        // its success result. Any other pair, such as a cancelled withdraw, leaves the income and
        // the flag untouched.
        if (resultCode == 99 && requestCode == 98){
            isChanged = true;
            presenter.getUserInfo();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling the base implementation, so the result set here is
        // the one delivered; without a change the default result stays.
        if (isChanged){
            setResult(99);
        }
        finish();
    }

    @OnClick({R.id.id_img_back, R.id.id_tv_withdraw, R.id.id_ll_setting,R.id.id_ll_withdraw_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                onBackPressed();
                break;
            case R.id.id_tv_withdraw:
                // Passes the income text exactly as displayed, already formatted by the presenter,
                // with request code 98 so that the return is caught in onActivityResult.
                WalletWithdrawActivity.openAction(this,idTvIncome.getText().toString(),98);
                break;
            case R.id.id_ll_setting:
                WalletSettingActivity.openAction(context);
                break;
            case R.id.id_ll_withdraw_record:
                WalletRecordActivity.openAction(context);
                break;
            default:
                break;
        }
    }

    @Override
    public void setIncome(String income) {
        idTvIncome.setText(income);
    }
}
