/*
 * Dialog with a text field that sends non-empty input to the host IPubJobS2View, as a welfare item
 * when the jobType argument is 1 and as a keyword otherwise. newInstance puts jobType into the
 * fragment arguments, createView reads it back, and onClick handles the cancel and confirm taps.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.widget.BaseDialog;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IPubJobS2View;

/**
 * 添加职位福利或者关键词
 */
public class JobWelfareDialog extends BaseDialog {

    EditText editText;
    int type;

    /**
     * Stores jobType in the fragment arguments, which createView reads back; if the bundle lacks
     * the key, the value is 1.
     */
    public static JobWelfareDialog newInstance(int jobType) {
        Bundle bundle = new Bundle();
        bundle.putInt("jobType", jobType);
        JobWelfareDialog dialog = new JobWelfareDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void createView(Bundle savedInstanceState) {
        setSoftMode(5);
        setCancel(false);

        editText = (EditText) getView(R.id.et_keyword);
        // 1: welfare, otherwise keyword
        type = getArguments().getInt("jobType", 1);

        addViewListener(R.id.tv_cancel, R.id.tv_ok);

        editText.requestFocus();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // TextUtils.isEmpty rejects only null or zero-length text, so whitespace-only
                // input passes. On empty input the method returns before dismiss, which leaves the
                // dialog open for another try.
                if (TextUtils.isEmpty(editText.getText())) {
                    ToastUtils.show(getActivity(), "关键词不能为空");
                    return;
                }
                if (type == 1) {
                    activityView(IPubJobS2View.class).addWelfare(editText.getText().toString());
                } else {
                    activityView(IPubJobS2View.class).addKeyword(editText.getText().toString());
                }

                dismiss();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_job_welfare;
    }
}
