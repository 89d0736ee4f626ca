/*
 * Draws a row on the item_job_user2 layout with photo, job title, sign-up date, name and gender.
 * The call control dials the item's mobile number, and an evaluate button opens a rating dialog.
 * The button is shown or hidden per item from its score state.
 */
package io.dcloud.UNIC241DD5.ui.recruit.home.adapter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldalix.base.utils.GlideUtil;
import com.eldalix.base.utils.PhoneUtils;
import com.eldalix.base.utils.TimeUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.recruit.JobUserModel;
import io.dcloud.UNIC241DD5.ui.recruit.station.widget.EvaluateDialog;

import pers.nchz.thatmvp.view.RvBaseView;

public class JobUserView3 extends RvBaseView<JobUserModel> {

    ImageView img;
    TextView money;
    TextView jobTitleView;
    TextView signUpTimeView;
    TextView realNameView;
    TextView genderView;
    TextView evaluateButton;

    @Override
    public void initView() {

        jobTitleView = getView(R.id.item_job_tv1);
        signUpTimeView = getView(R.id.item_job_tv2);
        realNameView = getView(R.id.item_job_tv3);
        genderView = getView(R.id.item_job_tv4);
        evaluateButton = getView(R.id.item_job_tv5);
        money = getView(R.id.item_job_money);
        img = getView(R.id.item_job_iv);

        getView(R.id.item_job_tv_c1).setOnClickListener(v -> {
            PhoneUtils.callPhone(mActivity, list.get(position).getMobile());
        });

        evaluateButton.setOnClickListener(v -> {
            // Shows an EvaluateDialog built from 1 and the item's id, through the host activity's
            // support fragment manager, under the tag evaluateDialog.
            EvaluateDialog.newInstance(1, list.get(position).getId()).show(mActivity.getSupportFragmentManager(), "evaluateDialog");
        });
    }

    @Override
    public void setData(JobUserModel dataModel) {

        GlideUtil.loadRoundImage(mActivity, dataModel.getHeadImgUrl(), img);

        jobTitleView.setText(dataModel.getJobTitle());
        signUpTimeView.setText(TimeUtil.getTimeMMDD(dataModel.getSignUpTime()));
        realNameView.setText(dataModel.getRealName());
        genderView.setText(dataModel.getGender() == 0 ? "男" : "女");

        // A userScoreState of 1 hides the button with GONE, so it takes no space. Any other value,
        // such as 0, shows it. Both branches set visibility, so a recycled row is always reset.
        if (dataModel.getUserScoreState() == 1) {
            evaluateButton.setVisibility(View.GONE);
        } else {
            evaluateButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_job_user2;
    }
}
