/*
 * Dialog shown at the bottom of the screen that displays the current user's submitted application.
 * It loads the data once through getResume with an empty parameter map, then offers three actions:
 * close, reveal the full ID number, or hand off to editing. The full ID number is kept in
 * realNumber while the TextView shows a masked copy. The review status becomes a text line, and
 * getState() equal to 1 disables the edit button. Editing dismisses this dialog and calls showEdit
 * on an IEditInfoView.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.widget.BaseDialog;
import io.dcloud.UNIC241DD5.configs.JobPushConfigs;
import io.dcloud.UNIC241DD5.model.user.ResumeModel;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IEditInfoView;

import java.util.HashMap;

public class ApplyInfoDialog extends BaseDialog {

    TextView name;
    TextView sex;
    TextView number;
    TextView role;
    TextView edu;
    TextView state;
    TextView edit;

    /**
     * Unmasked certificate number from the last successful load. The see button shows it, and it
     * stays null until the request succeeds.
     */
    private String realNumber;
    @Override
    protected void createView(Bundle savedInstanceState) {
        setGravity(Gravity.BOTTOM);
        setCancel(false);
        name=(TextView) getView(R.id.dialog_real);
        sex=(TextView) getView(R.id.dialog_sex);
        number=(TextView) getView(R.id.dialog_name);
        role=(TextView) getView(R.id.dialog_role);
        edu=(TextView) getView(R.id.dialog_edu);
        state=(TextView) getView(R.id.dialog_audit);
        edit=(TextView) getView(R.id.dialog_edit);
        ServiceManger.getInstance().getUserService()
                .getResume(new HashMap<>())
                .subscribe(new HttpObserver<ResumeModel>(getLifecycle()) {
                    @Override
                    protected void success(ResumeModel model) {
                        name.setText(model.getRealName());
                        // Gender is offset by one when indexing JobPushConfigs.JOB_JS_LIST: gender
                        // 0 reads index 1, and gender 1 reads index 2.
                        sex.setText(JobPushConfigs.JOB_JS_LIST.get(model.getGender() + 1).getName());
                        realNumber = model.getCertificateNumber();
                        String num = model.getCertificateNumber();
                        // 隐藏证件号中间部分，保留前3位和后4位
                        int ll = num.length() - 7;
                        if (ll > 0) {
                            String fg = "";
                            for (int i = 0; i < ll; i++) {
                                fg = fg + "*";
                            }
                            num = num.substring(0, 3) + fg + num.substring(num.length() - 4);
                            number.setText(num);
                        }
                        role.setText(model.getRoleName());
                        edu.setText(model.getEducationBackgroundText());
                        String sta = "待审核。。。";
                        // Status 1 reads pending, 2 passed, and any other value rejected, so the
                        // initial text is always replaced.
                        if (model.getStatus() == 1) {
                            sta = "待审核。。。";
                        } else if (model.getStatus() == 2) {
                            sta = "已通过。。。";
                        } else {
                            sta = "已驳回。。。";
                        }
                        state.setText("资料"+sta);
                        // Uses getState, a field separate from getStatus. Only value 1 disables
                        // editing, and nothing in this dialog enables it again.
                        if (model.getState()==1){
                            edit.setEnabled(false);
                        }
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                    }
                });
        addViewListener(R.id.dialog_apply_close,R.id.dialog_edit,R.id.dialog_see);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.dialog_apply_close:
                dismiss();
                break;
            case R.id.dialog_edit:
                // Dismisses first, then obtains an IEditInfoView through activityView and calls
                // showEdit.
                dismiss();
                activityView(IEditInfoView.class).showEdit();
                break;
            case R.id.dialog_see:
                // Replaces the masked text with the full number. This dialog offers no way back to
                // the masked form.
                number.setText(realNumber);
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_apply_info;
    }
}
