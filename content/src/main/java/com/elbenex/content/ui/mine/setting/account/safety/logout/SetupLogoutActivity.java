/*
 * Shows the account-cancellation screen. The notice text is loaded from app assets, and the
 * confirm button opens a bottom dialog whose positive choice asks the presenter to submit the
 * cancellation. When the presenter reports success through logout, the stored user info is
 * cleared, an integer event is posted on the shared RxBus, and the activity stack is unwound back
 * to MainActivity. initView hands the presenter its context and view, and those fields must be set
 * before any submit.
 */
package com.elbenex.content.ui.mine.setting.account.safety.logout;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.elbenex.content.R;
import com.elbenex.content.modulesystem.manager.LoginManager;
import com.elbenex.content.modulesystem.manager.MyActivityManager;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.rx.RxBus;
import com.elbenex.content.ui.main.MainActivity;
import com.elbenex.content.utils.dialog.TipBottomDialog;
import com.elbenex.content.utils.string.AssetsUtils;

public class SetupLogoutActivity extends BaseMvpActivity<SetupLogoutView, SetupLogoutPresenter> implements SetupLogoutView {

    private final String TAG = SetupLogoutActivity.class.getSimpleName();

    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_tv_content)
    TextView idTvContent;
    @BindView(R.id.id_v_line)
    View idVLine;


    /**
     * 开启action
     *
     * @param context
     */
    public static void openAction(Context context) {
        // Starts a new instance with no extras, because the screen reads no input from its caller.
        Intent intent = new Intent(context, SetupLogoutActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_setting_account_safety_logout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initLoad() {
        // The notice body comes from a bundled asset via AssetsUtils, not from a layout string.
        idTvContent.setText(AssetsUtils.getAccountLogout(context));
    }

    @Override
    public void initView() {
        // Sets the presenter's context and view fields, which submitCancellation reads for its
        // loading dialog and success callback.
        presenter.init(context, this);
        initToolbar(this, idRlToolbar);
        idTvTitle.setText("注销帐号");
    }

    @Override
    protected SetupLogoutPresenter createPresenter() {
        return new SetupLogoutPresenter();
    }

    @OnClick({R.id.id_img_back, R.id.id_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_tv_confirm:
                // The dialog text warns that confirming cancels the account and logs out
                // immediately, and the buttons are labelled cancel and confirm.
                TipBottomDialog tipBottomDialog = TipBottomDialog.newInstance("确认注销芥末特开普帐号，将立即退出登录", "取消", "确认");
                tipBottomDialog.setOnClickListener(new TipBottomDialog.OnClickListener() {
                    @Override
                    public void positive() {
                        // Only the positive callback is overridden, so the network request is sent
                        // only after the user confirms.
                        presenter.submitCancellation();
                    }
                });
                tipBottomDialog.show(getSupportFragmentManager(), "SetupLogoutActivity");
                break;
        }
    }

    @Override
    public void logout() {
        ToastUtils.show("申请注销成功");
        // Stored login data is cleared before the bus event is posted.
        LoginManager.getInstance().clearUserInfo();
        // Posts the integer 1 on the shared RxBus for listeners elsewhere in the app.
        RxBus.$().post(1);
        // Unwinds activities through the shared manager back to MainActivity, so this screen does
        // not stay open after a successful cancellation.
        MyActivityManager.getInstance().finishActivityTo(MainActivity.class);
    }
}
