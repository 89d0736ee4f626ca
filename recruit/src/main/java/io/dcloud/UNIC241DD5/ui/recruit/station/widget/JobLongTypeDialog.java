/*
 * Dialog that turns a tap on one of four radio buttons into a long-term time type from 1 to 4 and
 * stores it in the JobCacheUtils singleton. After a 300 ms delay it calls setLongType on the
 * host's IPubJobS1View and then closes.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.widget;

import android.os.Bundle;
import android.view.View;

import com.eldalix.base.utils.RxTimerUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.widget.BaseDialog;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IPubJobS1View;
import io.dcloud.UNIC241DD5.utils.JobCacheUtils;

/**
 * 长期任务选择
 */

public class JobLongTypeDialog extends BaseDialog {

    @Override
    protected void createView(Bundle savedInstanceState) {
        setCancel(false);

        addViewListener(R.id.rb_1, R.id.rb_2,
                R.id.rb_3, R.id.rb_4);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Starts at 2, so rb_2 and any other registered id map to 2 without needing their own
        // case.
        int timeType = 2;
        switch (v.getId()) {
            case R.id.rb_1:
                timeType = 1;
                break;
            case R.id.rb_3:
                timeType = 3;
                break;
            case R.id.rb_4:
                timeType = 4;
                break;
        }
        // The value is cached at once, and only the view update and the dismissal wait for the
        // timer.
        JobCacheUtils.getInstance().setJobTimeType(timeType);
        RxTimerUtil.timer(300, l -> {
            activityView(IPubJobS1View.class).setLongType();
            dismiss();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_job_long_type;
    }
}
