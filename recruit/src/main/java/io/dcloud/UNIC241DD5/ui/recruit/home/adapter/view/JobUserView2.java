/*
 * Draws a row on the same item_job_user layout as JobUserView1, with 取消录取 and 支付工资 in place of 放弃
 * and 录取. The handlers are bound once in initView and read the tapped row's item through
 * list.get(position). The call control dials the item's mobile number.
 */
package io.dcloud.UNIC241DD5.ui.recruit.home.adapter.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.eldalix.base.utils.GlideUtil;
import com.eldalix.base.utils.PhoneUtils;
import com.eldalix.base.utils.TimeUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.model.recruit.JobUserModel;
import io.dcloud.UNIC241DD5.utils.StartActivityUtils;

import java.util.ArrayList;

import pers.nchz.thatmvp.view.RvBaseView;

public class JobUserView2 extends RvBaseView<JobUserModel> {

    TextView jobTitleView;
    TextView signUpTimeView;
    TextView realNameView;
    TextView genderView;
    TextView cancelRecruitButton;
    TextView payWageButton;
    ImageView img;


    @Override
    public void initView() {

        jobTitleView = getView(R.id.item_job_tv1);
        signUpTimeView = getView(R.id.item_job_tv2);
        realNameView = getView(R.id.item_job_tv3);
        genderView = getView(R.id.item_job_tv4);
        cancelRecruitButton = getView(R.id.item_job_tv5);
        payWageButton = getView(R.id.item_job_tv6);
        img = getView(R.id.item_job_iv);

        cancelRecruitButton.setText("取消录取");
        payWageButton.setText("支付工资");

        getView(R.id.item_job_tv_c1).setOnClickListener(v -> {
            PhoneUtils.callPhone(mActivity, list.get(position).getMobile());
        });

        payWageButton.setOnClickListener(v -> {
            // Passes the bare id string, not a list, to a different startStationActivity overload
            // with FRAG_WAIT_PAY.
            StartActivityUtils.startStationActivity(mActivity, list.get(position).getId(), Constants.FRAG_WAIT_PAY);

        });
        cancelRecruitButton.setOnClickListener(v -> {
            ArrayList<String> list1 = new ArrayList<>();
            list1.add(list.get(position).getId());
            // Uses the same FRAG_WAIT_CANCEL screen as JobUserView1's 放弃. Only the mode argument
            // differs between the two calls: 2 here, 1 there.
            StartActivityUtils.startStationActivity(mActivity, list1, 2, Constants.FRAG_WAIT_CANCEL);
        });


    }

    @Override
    public void setData(JobUserModel dataModel) {

        GlideUtil.loadRoundImage(mActivity, dataModel.getHeadImgUrl(), img);

        jobTitleView.setText(dataModel.getJobTitle());
        signUpTimeView.setText(TimeUtil.getTimeMMDD(dataModel.getSignUpTime()));
        realNameView.setText(dataModel.getRealName());
        genderView.setText(dataModel.getGender() == 0 ? "男" : "女");

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_job_user;
    }
}
