/*
 * Draws a sign-up row with photo, job title, sign-up date, name and gender, plus call, 放弃 and 录取
 * actions. The click handlers are set once in initView and read the item at the row's position
 * when tapped. 放弃 opens the station screen with a one-id list, mode 1 and FRAG_WAIT_CANCEL. 录取
 * passes the same kind of list to the host's IRHomeSubView.enterUsers.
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
import io.dcloud.UNIC241DD5.ui.recruit.home.view.iface.IRHomeSubView;
import io.dcloud.UNIC241DD5.utils.StartActivityUtils;

import java.util.ArrayList;

import pers.nchz.thatmvp.view.RvBaseView;

public class JobUserView1 extends RvBaseView<JobUserModel> {

    TextView jobTitleView;
    TextView signUpTimeView;
    TextView realNameView;
    TextView genderView;
    TextView abandonButton;
    TextView recruitButton;
    ImageView img;


    @Override
    public void initView() {

        jobTitleView = getView(R.id.item_job_tv1);
        signUpTimeView = getView(R.id.item_job_tv2);
        realNameView = getView(R.id.item_job_tv3);
        genderView = getView(R.id.item_job_tv4);
        abandonButton = getView(R.id.item_job_tv5);
        recruitButton = getView(R.id.item_job_tv6);
        img = getView(R.id.item_job_iv);

        // The shared item_job_user layout carries no fixed labels for these two buttons, so they
        // are set here.
        abandonButton.setText("放弃");
        recruitButton.setText("录取");

        getView(R.id.item_job_tv_c1).setOnClickListener(v -> {
            // Dials the mobile number of the item at this row's position.
            PhoneUtils.callPhone(mActivity, list.get(position).getMobile());
        });

        abandonButton.setOnClickListener(v -> {
            ArrayList<String> list1 = new ArrayList<>();
            // The single id goes into a list to match the list parameter, so one row always passes
            // exactly one id.
            list1.add(list.get(position).getId());
            StartActivityUtils.startStationActivity(mActivity, list1, 1, Constants.FRAG_WAIT_CANCEL);
        });

        recruitButton.setOnClickListener(v -> {
            ArrayList<String> list1 = new ArrayList<>();
            list1.add(list.get(position).getId());
            activityView(IRHomeSubView.class).enterUsers(list1);
        });
    }

    @Override
    public void setData(JobUserModel dataModel) {

        // Selected items get the blue-outlined background and the rest get plain white. Both
        // branches set a background, so a recycled row never keeps a stale highlight.
        if (dataModel.isSelect()) {
            rootView.setBackgroundResource(R.drawable.shape_white_with_blue_stroke_5dp);
        } else {
            rootView.setBackgroundResource(R.drawable.shape_white_5dp);

        }

        GlideUtil.loadRoundImage(mActivity, dataModel.getHeadImgUrl(), img);

        jobTitleView.setText(dataModel.getJobTitle());
        signUpTimeView.setText(TimeUtil.getTimeMMDD(dataModel.getSignUpTime()));
        realNameView.setText(dataModel.getRealName());
        // Gender 0 shows 男, and any other value, such as 1, shows 女.
        genderView.setText(dataModel.getGender() == 0 ? "男" : "女");

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_job_user;
    }

}
