/*
 * Edits a job's work location as two parts. The first is a place shown in a TextView, filled from
 * the cache or through setPosition. The second is a detailed address typed into an EditText.
 * Tapping the place swaps in PublishJobFrag.newInstance(4) through the activity. Save requires
 * both parts, writes each one to JobCacheUtils, sends their concatenation to IPubJobS1View and
 * pops back.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.PublishJobFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.presenter.PublishJobPre;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IJobPositionView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IPubJobS1View;
import io.dcloud.UNIC241DD5.utils.JobCacheUtils;

public class JobPositionView extends BaseView<PublishJobPre> implements IJobPositionView {
    /**
     * This field is not typed by the user; only the cache prefill or setPosition changes it.
     */
    TextView position;
    EditText details;

    @Override
    public void initView(Bundle savedInstanceState) {
        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setRightText("保存");
        position = getView(R.id.position_c1);
        details = getView(R.id.position_et);

        setOnClickListener(this, R.id.position_c1, R.id.tv_title_right);
        initData();
    }

    private void initData() {
        // Each field is overwritten only when the cache holds a non-empty value for it.
        if (!TextUtils.isEmpty(JobCacheUtils.getInstance().getLocationAddress()))
            position.setText(JobCacheUtils.getInstance().getLocationAddress());
        if (!TextUtils.isEmpty(JobCacheUtils.getInstance().getHouseNumber()))
            details.setText(JobCacheUtils.getInstance().getHouseNumber());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.position_c1:
                // Asks the activity to replace the current fragment with the publishing fragment
                // built with argument 4.
                activityView(IAcBaseView.class).replaceFragment(PublishJobFrag.newInstance(4));
                break;
            case R.id.tv_title_right:
                if (TextUtils.isEmpty(position.getText())) {
                    ToastUtils.show(mActivity, "请选择地点");
                    return;
                }
                if (TextUtils.isEmpty(details.getText())) {
                    ToastUtils.show(mActivity, "请输入详细地址");
                    return;
                }
                // The two parts are cached separately so that reopening this view prefills each
                // field.
                JobCacheUtils.getInstance().setLocationAddress(position.getText().toString());
                JobCacheUtils.getInstance().setHouseNumber(details.getText().toString());
                // The parts are joined with no separator, so "X" and "12" become "X12".
                activityView(IPubJobS1View.class).setPosition(position.getText().toString() + details.getText().toString());
                popBackView();
                break;
        }
    }

    @Override
    public void setPosition(String address) {
        position.setText(address);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_job_position;
    }
}
