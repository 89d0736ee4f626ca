/*
 * Dialog shown at the bottom of the screen that collects an application: real name, ID number, an
 * SMS code, and a gender, role and education picked through ApplyConditionDialog of types 0, 1 and
 * 2. Picker results are held in gen, roleId and educationBackground. The SMS button fetches a code
 * key into codeText and starts a countdown. The submit button checks six conditions in turn,
 * including that the typed code equals codeText, then sends the six values to applyRecord and
 * dismisses only when the reply carries an id.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;
import com.eldalix.base.network.cache.UserInfoCache;
import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;
import com.eldalix.base.utils.RxTimerUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.widget.BaseDialog;
import io.dcloud.UNIC241DD5.model.SmsModel;
import io.dcloud.UNIC241DD5.model.user.ResumeModel;
import io.dcloud.UNIC241DD5.net.ServiceManger;

import java.util.HashMap;

public class ApplyDialog extends BaseDialog {


    /**
     * c1, c2 and c3 show the names picked for gender, role and education.
     */
    TextView c1;
    TextView c2;
    TextView c3;
    /**
     * Its checked state doubles as the send state: checked means a code may be requested,
     * unchecked means a countdown is running.
     */
    CheckedTextView sms;
    EditText name;
    EditText number;
    EditText code;

    /**
     * Key from the last successful SMS reply. The submit check compares the typed code against it,
     * so a code request must succeed before submitting can pass.
     */
    private String codeText;
    /**
     * gen and roleId stay null until their pickers return. The submit check tests both with
     * TextUtils.isEmpty.
     */
    private String gen;
    private String roleId;
    /**
     * -1 means no education has been chosen yet, and the submit check relies on this sentinel.
     */
    private int educationBackground = -1;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setGravity(Gravity.BOTTOM);
        setCancel(false);
        c1 = (TextView) getView(R.id.dialog_apply_c1);
        c2 = (TextView) getView(R.id.dialog_apply_c2);
        c3 = (TextView) getView(R.id.dialog_apply_c3);
        sms = (CheckedTextView) getView(R.id.dialog_apply_sms);
        name = (EditText) getView(R.id.dialog_apply_et1);
        number = (EditText) getView(R.id.dialog_apply_et3);
        code = (EditText) getView(R.id.dialog_apply_et4);
        // dialog_apply_c4 is the submit control handled in onClick. The three c views open
        // pickers.
        addViewListener(R.id.dialog_apply_close, R.id.dialog_apply_c1, R.id.dialog_apply_c2,
                R.id.dialog_apply_c3, R.id.dialog_apply_c4, R.id.dialog_apply_sms);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.dialog_apply_close:
                dismiss();
                break;
            case R.id.dialog_apply_c1:
                // Gender picker: on OK, the id of its checked item becomes gen and its role name
                // fills c1.
                ApplyConditionDialog dialog1 = ApplyConditionDialog.newInstance(0);
                dialog1.setListener(v1 -> {
                    if (v1.getId() == R.id.dialog_ok) {
                        gen = dialog1.getCheck().getId();
                        c1.setText(dialog1.getCheck().getRoleName());
                    }
                });
                dialog1.show(getChildFragmentManager(), "applyConditionDialog");
                break;
            case R.id.dialog_apply_c2:
                // Role picker: returns early when the picker has no selection, as with an empty
                // role list, so roleId keeps its earlier value.
                ApplyConditionDialog dialog2 = ApplyConditionDialog.newInstance(1);
                dialog2.setListener(v1 -> {
                    if (v1.getId() == R.id.dialog_ok) {
                        if (dialog2.getCheck() == null) {
                            return;
                        }
                        roleId = dialog2.getCheck().getId();
                        c2.setText(dialog2.getCheck().getRoleName());
                    }
                });
                dialog2.show(getChildFragmentManager(), "applyConditionDialog");
                break;
            case R.id.dialog_apply_c3:
                // Education picker: stores the numeric educational background, which replaces the
                // -1 sentinel, and shows its name in c3.
                ApplyConditionDialog dialog3 = ApplyConditionDialog.newInstance(2);
                dialog3.setListener(v1 -> {
                    if (v1.getId() == R.id.dialog_ok) {
                        if (dialog3.getCheck() == null) {
                            return;
                        }
                        educationBackground = dialog3.getCheck().getEducationalBackground();
                        c3.setText(dialog3.getCheck().getEducationalBackgroundName());
                    }
                });
                dialog3.show(getChildFragmentManager(), "applyConditionDialog");
                break;
            case R.id.dialog_apply_c4:
                // Validation runs in a fixed order and stops at the first failure with a toast, so
                // only one message shows per tap.
                if (TextUtils.isEmpty(name.getText())) {
                    ToastUtils.show(getContext(), "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(number.getText())) {
                    ToastUtils.show(getContext(), "请输入身份证号码");
                    return;
                }
                // Before any SMS request succeeds, codeText is null and String.equals(null) is
                // false, so every typed code is rejected.
                if (TextUtils.isEmpty(code.getText()) || !code.getText().toString().equals(codeText)) {
                    ToastUtils.show(getContext(), "请输入正确的验证码");
                    return;
                }
                if (TextUtils.isEmpty(gen)) {
                    ToastUtils.show(getContext(), "请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(roleId)) {
                    ToastUtils.show(getContext(), "请选择身份");
                    return;
                }
                if (educationBackground == -1) {
                    ToastUtils.show(getContext(), "请选择最高学历");
                    return;
                }
                // Request body with six keys: gender and roleId are sent as strings picked from
                // the lists, and educationBackground as an int.
                HashMap<String, Object> map = new HashMap<>();
                map.put("realName", name.getText().toString());
                map.put("certificateNumber", number.getText().toString());
                map.put("verificationCode", code.getText().toString());
                map.put("gender", gen);
                map.put("roleId", roleId);
                map.put("educationBackground", educationBackground);
                ServiceManger.getInstance().getUserService()
                        .applyRecord(map)
                        .subscribe(new HttpObserver<ResumeModel>(getLifecycle()) {
                            @Override
                            protected void success(ResumeModel model) {
                                // The dialog closes only when the reply has a non-empty id.
                                // Otherwise it stays open with no message.
                                if (!TextUtils.isEmpty(model.getId())) {
                                    ToastUtils.show(getContext(), "提交成功,等待审核");
                                    dismiss();
                                }
                            }

                            @Override
                            protected void failed(HttpThrowable throwable) {
                                // Shows the error text from HttpThrowable and leaves the form
                                // filled for another try.
                                ToastUtils.show(getContext(), throwable.message);
                            }
                        });
                break;
            case R.id.dialog_apply_sms:
                // An unchecked button means a countdown is running, so taps are ignored until
                // setSms checks it again.
                if (!sms.isChecked()) {
                    return;
                }
                HashMap<String, Object> map1 = new HashMap<>();
                // SMS request with type 8 and the mobile number from UserInfoCache, not a number
                // typed into this form.
                map1.put("type", 8);
                map1.put("phone", UserInfoCache.getInstance().getUserInfo().getMobile());
                ServiceManger.getInstance().getSystemService()
                        .smsCode(map1)
                        .subscribe(new HttpObserver<SmsModel>(getLifecycle()) {
                            @Override
                            protected void success(SmsModel model) {
                                // An empty key counts as failure: codeText becomes empty and the
                                // button returns to send mode.
                                codeText = model.getKey();
                                setSms(!TextUtils.isEmpty(model.getKey()));
                            }

                            @Override
                            protected void failed(HttpThrowable throwable) {
                                // Re-enables sending after a failed request.
                                setSms(false);
                                ToastUtils.show(getContext(), throwable.message);
                            }
                        });
                break;
        }
    }

    /**
     * Seconds left in the countdown. The timer lambda reads and decrements it.
     */
    private int codeTimeDown;

    /**
     * true starts a countdown and false resets the button to "send" text in the checked state. The
     * reset branch returns before any timer is started.
     */
    private void setSms(boolean is) {
        if (!is) {
            sms.setText("发送验证码");
            sms.setChecked(true);
            return;
        }
        codeTimeDown = 59;
        // The post-decrement shows 59s and leaves 58 for the first tick.
        sms.setText((codeTimeDown--) + "s");
        sms.setChecked(false);
        // Each 1000 ms tick shows the counter, then lowers it. The ticks show 58s down to 1s. On
        // the 58th tick the counter reaches 0, so the 1s text is replaced at once, the button is
        // checked again and the timer is cancelled, about 58 s after sending.
        RxTimerUtil.interval(1000L, l -> {
            sms.setText((codeTimeDown--) + "s");
            if (codeTimeDown <= 0) {
                sms.setText("发送验证码");
                sms.setChecked(true);
                RxTimerUtil.cancel();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the interval so its callback no longer writes to sms once the dialog is destroyed.
        RxTimerUtil.cancel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_apply;
    }
}
