/*
 * Screen where a signed-in user changes the password. It reads the old password and the new one
 * typed twice, and hands all three to ResetPasswordPresenter. It closes itself once the presenter
 * reports success through resetSuccess. The presenter is bound to this activity in initView, and
 * that must happen before any confirm click because the presenter keeps the reference for its
 * callbacks.
 */
package com.elbenex.content.ui.mine.account.pwd.reset;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;

/**
 * function:修改密码
 */

public class ResetPasswordActivity extends BaseMvpActivity<ResetPasswordView, ResetPasswordPresenter> implements ResetPasswordView {
    @BindView(R.id.id_et_pwd_old)
    EditText idEtPwdOld;
    @BindView(R.id.id_et_pwd_new)
    EditText idEtPwdNew;
    @BindView(R.id.id_et_pwd_new_2)
    EditText idEtPwdNew2;
    @BindView(R.id.id_btn_confirm)
    Button idBtnConfirm;
    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;


    /**
     * Starts this screen from any Context with no extras; nothing is passed in or returned.
     */
    public static void openAction(Context context) {
        context.startActivity(new Intent(context, ResetPasswordActivity.class));
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_account_reset_password;
    }

    @Override
    public void initView() {
        presenter.init(context, this);
        initToolbar(this, idRlToolbar);
        idTvTitle.setText("修改密码");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initLoad() {

    }

    @Override
    protected ResetPasswordPresenter createPresenter() {
        return new ResetPasswordPresenter();
    }

    @OnClick({R.id.id_btn_confirm, R.id.id_img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_btn_confirm:
                // The texts are passed as typed, without trimming, so leading or trailing spaces
                // count as part of each password; every check is left to the presenter.
                String pwdOld = idEtPwdOld.getText().toString();
                String pwdNew = idEtPwdNew.getText().toString();
                String pwdNew2 = idEtPwdNew2.getText().toString();
                presenter.resetPassword(pwdOld, pwdNew, pwdNew2);
                break;
            case R.id.id_img_back:
                finish();
                break;
        }
    }

    @Override
    public void resetSuccess() {
        // The presenter calls this on the main thread after the request succeeds, and the success
        // toast is already shown by then.
        finish();
    }
}
