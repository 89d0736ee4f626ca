/*
 * Draws a display-only row on the item_job_user2 layout with photo, job title, sign-up date, name
 * and gender. Its only action is dialing the item's mobile number from the call control.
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

import pers.nchz.thatmvp.view.RvBaseView;

public class JobUserView4 extends RvBaseView<JobUserModel> {

    ImageView img;
    TextView money;
    TextView jobTitleView;
    TextView signUpTimeView;
    TextView realNameView;
    TextView genderView;
    TextView actionButton;

    @Override
    public void initView() {

        jobTitleView = getView(R.id.item_job_tv1);
        signUpTimeView = getView(R.id.item_job_tv2);
        realNameView = getView(R.id.item_job_tv3);
        genderView = getView(R.id.item_job_tv4);
        actionButton = getView(R.id.item_job_tv5);
        money = getView(R.id.item_job_money);
        img = getView(R.id.item_job_iv);

        // The fifth text view acts as a button in other rows. Here it is hidden once with GONE,
        // and setData never shows it again.
        actionButton.setVisibility(View.GONE);

        getView(R.id.item_job_tv_c1).setOnClickListener(v -> {
            PhoneUtils.callPhone(mActivity, list.get(position).getMobile());
        });
    }

    @Override
    public void setData(JobUserModel dataModel) {

        // Binding only fills text and the round avatar, so no per-item state changes the row's
        // appearance.
        GlideUtil.loadRoundImage(mActivity, dataModel.getHeadImgUrl(), img);

        jobTitleView.setText(dataModel.getJobTitle());
        signUpTimeView.setText(TimeUtil.getTimeMMDD(dataModel.getSignUpTime()));
        realNameView.setText(dataModel.getRealName());
        // Gender 0 shows 男, and any other value shows 女.
        genderView.setText(dataModel.getGender() == 0 ? "男" : "女");

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_job_user2;
    }
}
