/*
 * Edits the job description in the job-publishing flow. The text box is prefilled from the
 * JobCacheUtils singleton, and the title bar's "save" button checks that it is not empty. The text
 * is then given to the activity's IPubJobS1View and the view pops back. The cache itself is not
 * written here.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.station.presenter.PublishJobPre;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IJobDepictView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IPubJobS1View;
import io.dcloud.UNIC241DD5.utils.JobCacheUtils;

public class JobDepictView extends BaseView<PublishJobPre> implements IJobDepictView {
    EditText edit;

    @Override
    public void initView(Bundle savedInstanceState) {
        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setRightText("保存");
        edit = getView(R.id.depict_et);
        if (!TextUtils.isEmpty(JobCacheUtils.getInstance().getDepict())) {
            edit.setText(JobCacheUtils.getInstance().getDepict());
            // Puts the cursor after the prefilled text so that typing continues at the end.
            edit.setSelection(edit.getText().length());
        }

        // tv_title_right is the title bar's right-hand text set just above.
        setOnClickListener(this, R.id.tv_title_right);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                if (TextUtils.isEmpty(edit.getText())) {
                    ToastUtils.show(mActivity, "描述不能为空");
                    return;
                }
                // The step-one view receives the text directly; only that view is updated before
                // leaving.
                activityView(IPubJobS1View.class).setDepict(edit.getText().toString());
                popBackView();
                break;
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_job_depict;
    }
}
