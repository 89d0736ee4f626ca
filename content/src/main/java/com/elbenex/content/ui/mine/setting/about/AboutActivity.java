/*
 * About screen that shows the app's version name and opens the user agreement and privacy policy
 * pages. It extends BaseMvpActivity with a SettingPresenter and returns its layout from
 * initLayoutResID. initView sets up the toolbar and title, and initLoad fills in the version
 * label. AboutActivity_ViewBinding finds the view fields by id and sends taps on the back button
 * and the two rows to onViewClicked.
 */
package com.elbenex.content.ui.mine.setting.about;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenex.content.R;
import com.elbenex.content.common.Urls;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.utils.AppDeviceUtils;
import com.elbenex.content.ui.mine.setting.SettingPresenter;
import com.elbenex.content.ui.mine.setting.SettingView;
import com.elbenex.content.ui.other.H5Activity;

public class AboutActivity extends BaseMvpActivity<SettingView, SettingPresenter> {
    private final String TAG = "SettingActivity";

    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;

    @BindView(R.id.id_tv_title)
    TextView idTvTitle;

    @BindView(R.id.id_tv_version_name)
    TextView idTvVersionName;

    /**
     * 打开当前界面
     *
     * @param context context
     */
    public static void openAction(Context context) {
        // The intent is explicit and has no extra flags, so the screen opens on the caller's task
        // and an Activity context is the expected argument.
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_setting_about;
    }

    @Override
    public void initView() {
        initToolbar(this, idRlToolbar);
        idTvTitle.setText("关于我们");
    }

    @Override
    public void initLoad() {
        // Puts a V in front of the package version name, so a version name of 2.3.1 is shown as
        // V2.3.1.
        idTvVersionName.setText("V" + AppDeviceUtils.getPackageVersionName());
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @OnClick({R.id.id_img_back, R.id.id_ll_agreement, R.id.id_ll_privacy})
    public void onViewClicked(View view) {
        // One handler serves all three bound ids, and an id not listed matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_ll_agreement:
                // The agreement address is passed through Urls.doc before H5Activity opens it,
                // with 用户协议 (User Agreement) as the title.
                H5Activity.openAction(this.context, Urls.getInstance().doc("https://cdn.content.example/cuseragreement.html"),"用户协议");
                break;
            case R.id.id_ll_privacy:
                // Works the same way as the agreement row, using the privacy policy address and
                // the title 隐私政策 (Privacy Policy).
                H5Activity.openAction(this.context, Urls.getInstance().doc("https://cdn.content.example/cprivacypolicy.html"),"隐私政策");
                break;
        }
    }
}
