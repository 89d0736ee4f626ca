/*
 * Bottom sign-up confirmation dialog: createView decides from the cached gender requirement and
 * the cached user's gender whether signing up is allowed. It stores that decision in the OK view's
 * checked state and shows a restriction message when sign-up is not allowed. Pressing OK then
 * either just closes or calls signUpJob on the hosting IJobPreView.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.eldalix.base.network.cache.UserInfoCache;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.widget.BaseDialog;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IJobPreView;
import io.dcloud.UNIC241DD5.utils.JobCacheUtils;

/**
 * 报名配置
 */
public class JobConfigDialog extends BaseDialog {
    TextView position;
    TextView error;
    CheckedTextView ok;

    public static JobConfigDialog newInstance(String position) {
        Bundle args = new Bundle();
        args.putString("position", position);

        JobConfigDialog fragment = new JobConfigDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_config_position;
    }

    @Override
    protected void createView(Bundle savedInstanceState) {
        setCancel(false);
        setGravity(Gravity.BOTTOM);
        // Allowed when the requirement is 2 or equals the user's gender; e.g. requirement 0 with
        // user gender 1 gives false.
        boolean genderCanSign = (JobCacheUtils.getInstance().getGenderRequire() == 2) || (UserInfoCache.getInstance().getUserInfo().getGender() == JobCacheUtils.getInstance().getGenderRequire());

        // Bundle returns the default for a missing or null position.
        String p = getArguments().getString("position", "工作地点");
        position = getView(R.id.dialog_config_position);
        error = getView(R.id.dialog_config_error);

        ok = getView(R.id.dialog_config_ok);
        ok.setChecked(genderCanSign);

        if (!genderCanSign) {
            // Requirement 0 gets the male-only message; any other value that failed the check gets
            // the female-only one.
            if (JobCacheUtils.getInstance().getGenderRequire() == 0) {
                error.setText("该岗位仅限男性用户报名，去看看其他岗位吧");
            }else {
                error.setText("该岗位仅限女性用户报名，去看看其他岗位吧");
            }
            error.setVisibility(View.VISIBLE);
        }
        position.setText("工作地点:" + p);

        addViewListener(R.id.dialog_config_close,R.id.dialog_config_ok);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.dialog_config_close:
                dismiss();
                break;
            case R.id.dialog_config_ok:
                // The checked state set in createView is the only gate, so a blocked user's OK
                // just dismisses.
                if (!ok.isChecked()) {
                    dismiss();
                    return;
                }

                activityView(IJobPreView.class).signUpJob();
                dismiss();
                break;
        }
    }
}
