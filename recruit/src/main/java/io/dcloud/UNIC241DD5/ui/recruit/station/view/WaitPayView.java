/*
 * Payment screen for one signed-up worker. initView reads id and binds the views, and lazyData
 * calls requestData, which asks PayPre.getPayInfo(id) for the data. The presenter's reply arrives
 * through setPayInfo, which fills the card and stores the mobile number. The call button dials
 * that stored number, and the confirm button parses the typed amount and opens WaitPayFrag with id
 * and amount.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;
import com.eldalix.base.utils.GlideUtil;
import com.eldalix.base.utils.PhoneUtils;
import com.eldalix.base.utils.TimeUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.model.recruit.JobUserModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.WaitPayFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.presenter.PayPre;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IWaitPayView;

public class WaitPayView extends BaseView<PayPre> implements IWaitPayView {

    private String id;
    /**
     * Stays null until setPayInfo runs, which is why the call button checks it before dialling.
     */
    private String phone;

    ImageView headImageView;
    TextView jobTitleView;
    TextView signUpTimeView;
    TextView realNameView;
    TextView genderView;
    TextView money;
    EditText editText;

    @Override
    public void initView(Bundle savedInstanceState) {
        id = savedInstanceState.getString("id", "");
        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setTitle(getString(R.string.pay));
        presenter.getView(ITitleView.class).setShareVisible(false);
        presenter.getView(ITitleView.class).setStarVisible(false);
        jobTitleView = getView(R.id.item_job_tv1);
        signUpTimeView = getView(R.id.item_job_tv2);
        realNameView = getView(R.id.item_job_tv3);
        genderView = getView(R.id.item_job_tv4);
        money = getView(R.id.item_job_money);
        editText = getView(R.id.wait_pay_edit);

        headImageView = getView(R.id.item_job_iv);

        // Only the call button and the confirm button route to onClick.
        setOnClickListener(this, R.id.item_job_tv_c1, R.id.wait_pay_ok);
    }

    @Override
    public void requestData() {
        presenter.getPayInfo(id);
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        requestData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_job_tv_c1:
                // Before the pay info has loaded, or when it carried no mobile number, a toast
                // asks the user to refresh instead of dialling.
                if (TextUtils.isEmpty(phone)){
                    ToastUtils.show(mActivity, "没有获取到手机号码，请刷新重试");
                    return;
                }
                PhoneUtils.callPhone(mActivity, phone);
                break;
            case R.id.wait_pay_ok:
                // Empty input stops here with a prompt to enter an amount.
                if (TextUtils.isEmpty(editText.getText())){
                    ToastUtils.show(mActivity, "请输入金额");
                    return;
                }
                Float amount;
                try {
                    // Text such as "12.5" parses to 12.5f; text such as "abc" throws
                    // NumberFormatException and shows the same prompt as empty input.
                    amount = new Float(editText.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils.show(mActivity, "请输入金额");
                    return;
                }
                IAcBaseView ib = activityView(IAcBaseView.class);
                // Opens the payment fragment for this id with the parsed amount, using
                // replaceFragment.
                ib.replaceFragment(WaitPayFrag.newInstance(id,amount));
                break;
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_wait_pay;
    }

    @Override
    public void setPayInfo(JobUserModel jobUserModel) {
        // Keeps the mobile number for the call button; every other field here is only displayed.
        phone = jobUserModel.getMobile();
        GlideUtil.loadRoundImage(mActivity,jobUserModel.getHeadImgUrl(),headImageView);
        jobTitleView.setText(jobUserModel.getJobTitle());
        signUpTimeView.setText(TimeUtil.getTimeMMDD(jobUserModel.getSignUpTime()));
        realNameView.setText(jobUserModel.getRealName());
        // A gender of 0 shows 男, and any other value shows 女.
        genderView.setText(jobUserModel.getGender() == 0 ? "男" : "女");
        // Salary is shown with a "/次" suffix, so a salary of 100 reads "100/次".
        money.setText(jobUserModel.getSalary() + "/次");
    }
}
