/*
 * Dialog whose radio group decides which follow-up picker the host IPubJobS1View opens after a 300
 * ms delay: checking rb_1 leads to the date picker, and any other button leads to the long-term
 * picker.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.widget;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.eldalix.base.utils.RxTimerUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.widget.BaseDialog;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IPubJobS1View;

/**
 * 选择标签
 */

public class JobTypeDialog extends BaseDialog {

    RadioGroup radioGroup;

    @Override
    protected void createView(Bundle savedInstanceState) {
        radioGroup = (RadioGroup) getView(R.id.rg_job_label);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Computed once per check change and captured by the timer lambda, so the branch
            // follows the button that was checked at that moment.
            boolean isDateType = (checkedId == R.id.rb_1);
            RxTimerUtil.timer(300, L -> {
                dismiss();
                if (isDateType) {
                    activityView(IPubJobS1View.class).showDatePic();
                } else {
                    activityView(IPubJobS1View.class).showLongPic();
                }
            });
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_job_type;
    }
}
