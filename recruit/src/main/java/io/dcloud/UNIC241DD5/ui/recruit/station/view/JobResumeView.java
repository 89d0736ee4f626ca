/*
 * Shows one applicant's resume for a posted job and drives the hiring steps on it. initView reads
 * the resume id from the bundle and sets up the title bar, views and medal list. lazyData then
 * asks the presenter for the resume, which comes back through setData. setData stores the sign-up
 * state, user id, job id and phone in fields that onClick later reads to decide what the bottom
 * buttons and the complaint button do. The outcomes of admitting and evaluating return through
 * enterUser and evaluateUser, and a rating chosen in the evaluation dialog arrives through
 * starValue.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;
import com.eldalix.base.utils.GlideUtil;
import com.eldalix.base.utils.PhoneUtils;
import com.eldalix.base.utils.TimeUtil;
import com.willy.ratingbar.ScaleRatingBar;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.configs.JobPushConfigs;
import io.dcloud.UNIC241DD5.model.recruit.ResumeModel;
import io.dcloud.UNIC241DD5.ui.MainActivity;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.home.view.iface.IRHomeView;
import io.dcloud.UNIC241DD5.ui.recruit.station.adapter.ResMedAdp;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.CancelFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.ComplainFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.JobBeforeFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.WaitPayFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.presenter.RResumePre;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IJobResumeView;
import io.dcloud.UNIC241DD5.ui.recruit.station.widget.EvaluateDialog;

import java.util.ArrayList;

/*
 * 简历详情
 * */
public class JobResumeView extends BaseView<RResumePre> implements IJobResumeView {
    RecyclerView recyclerView;
    ResMedAdp resMedAdp;

    AppCompatRadioButton r1;
    AppCompatRadioButton r2;
    AppCompatRadioButton r3;
    AppCompatRadioButton r4;
    AppCompatRadioButton r5;

    TextView t1;
    TextView t2;
    TextView t3;
    TextView t4;
    TextView t5;
    TextView t6;
    TextView t7;
    TextView t8;
    TextView t9;
    TextView t10;
    TextView t11;

    ImageView iv1;

    ScaleRatingBar ratingBar;

    View bottom;
    TextView bottomLeft;
    TextView bottomRight;

    /**
     * Resume id from the bundle; it goes to the presenter and to every fragment or dialog opened
     * from this page.
     */
    String id;
    String userId;
    String demandId;//岗位id
    /**
     * Stays -1 until setData runs, so both bottom buttons ignore taps before the resume has
     * loaded; after loading, 1 and 2 select the admit and pay-wages flows and any other value
     * selects the evaluation flow.
     */
    private int signUpState = -1;//录取状态

    /**
     * Mobile number from the loaded resume, dialled by the call view.
     */
    private String phone;


    @Override
    public void initView(Bundle bundle) {
        // Defaults to an empty string when the bundle has no id, so requestData never passes a
        // missing key.
        id = bundle.getString("id", "");

        // The title bar is added as a sub view first because the four
        // presenter.getView(ITitleView.class) calls below reach it through the presenter.
        addSubView(new TitleView(), bundle, 0);
        presenter.getView(ITitleView.class).setRightText(getString(R.string.complaint));
        presenter.getView(ITitleView.class).setTitle(getString(R.string.resume_details));
        presenter.getView(ITitleView.class).setShareVisible(false);
        presenter.getView(ITitleView.class).setStarVisible(false);

        recyclerView = (RecyclerView) getView(R.id.resume_rv1);

        r1 = (AppCompatRadioButton) getView(R.id.resume_r1);
        r2 = (AppCompatRadioButton) getView(R.id.resume_r2);
        r3 = (AppCompatRadioButton) getView(R.id.resume_r3);
        r4 = (AppCompatRadioButton) getView(R.id.resume_r4);
        r5 = (AppCompatRadioButton) getView(R.id.resume_r5);

        t1 = (TextView) getView(R.id.resume_tv1);
        t2 = (TextView) getView(R.id.resume_tv2);
        t3 = (TextView) getView(R.id.resume_tv3);
        t4 = (TextView) getView(R.id.resume_tv4);
        iv1 = (ImageView) getView(R.id.resume_iv1);
        t5 = (TextView) getView(R.id.resume_tv5);
        t6 = (TextView) getView(R.id.resume_tv6);
        t7 = (TextView) getView(R.id.resume_tv7);
        t8 = (TextView) getView(R.id.resume_tv8);
        t9 = (TextView) getView(R.id.resume_tv9);
        t10 = (TextView) getView(R.id.resume_tv10);
        t11 = (TextView) getView(R.id.resume_tv11);

        ratingBar = (ScaleRatingBar) getView(R.id.resume_rating);

        bottom = getView(R.id.resume_bottom);
        bottomLeft = (TextView) getView(R.id.resume_bottom_left);
        bottomRight = (TextView) getView(R.id.resume_bottom_right);

        // Horizontal list holding the medal items that setData supplies.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        resMedAdp = new ResMedAdp();
        recyclerView.setAdapter(resMedAdp);

        initListener();
    }

    private void initListener() {
        // Registers this view for the call view, the history entry, both bottom buttons and the
        // title bar's right text, all of which onClick dispatches by id.
        setOnClickListener(this,
                R.id.resume_tvc1,
                R.id.resume_tv10,
                R.id.resume_bottom_left,
                R.id.resume_bottom_right,
                R.id.tv_title_right
        );
    }

    @Override
    public void requestData() {
        // The presenter loads the resume for this id and hands it back to setData.
        presenter.getResume(id);
    }

    @Override
    public void lazyData(Bundle bundle) {
        requestData();
    }

    @Override
    public void setData(ResumeModel data) {
        // These four values are kept in fields because onClick needs them after setData returns.
        signUpState = data.getSignUpState();
        userId = data.getUserId();
        demandId = data.getDemandJobId();
        phone = data.getMobile();

        // State 1 checks only the first step and labels the buttons give up and admit. State 2
        // checks steps two and three and labels them cancel admission and pay wages. Any other
        // state checks steps two to five.
        if (signUpState == 1) {
            r1.setChecked(true);
            bottomLeft.setText("放弃");
            bottomRight.setText("录取");
        } else if (signUpState == 2) {
            r2.setChecked(true);
            r3.setChecked(true);
            bottomLeft.setText("取消录取");
            bottomRight.setText("支付工资");
        } else {
            // In the last branch, a user score state of 1 hides the whole bottom bar; otherwise
            // only the right button remains, labelled for evaluation.
            if (data.getUserScoreState() == 1) {
                bottom.setVisibility(View.GONE);
            } else {
                bottomLeft.setVisibility(View.GONE);
                bottomRight.setText("评价");
            }
            r2.setChecked(true);
            r3.setChecked(true);
            r4.setChecked(true);
            r5.setChecked(true);
        }

        resMedAdp.setList(data.getMedalJsonList());
        t1.setText(data.getJobTitle());
        t2.setText(TimeUtil.getTimeMMDD(data.getSignUpTime()));
        t3.setText(data.getRealName());
        // Gender is shifted by one before indexing JOB_JS_LIST, so a gender of 0 reads entry 1 and
        // a gender of 1 reads entry 2; the same lookup fills t6.
        t4.setText(JobPushConfigs.JOB_JS_LIST.get(data.getGender() + 1).getName());
        GlideUtil.loadRoundImage(mActivity, data.getHeadImgUrl(), iv1);
        t5.setText("姓名：" + data.getRealName());
        t6.setText("性别：" + JobPushConfigs.JOB_JS_LIST.get(data.getGender() + 1).getName());
        t7.setText("身份：" + data.getExpertRoleName());
        t8.setText("最高学历：" + data.getEducationBackgroundName());
        t9.setText("兼职经历(" + data.getJobNumber() + ")");
        if (data.getJobNumber() == 0) {
        }

        // Concatenating with an empty string turns the numeric score into text, and the same score
        // sets the star bar.
        t11.setText(data.getScore() + "");
        ratingBar.setRating(data.getScore());
    }

    @Override
    public void enterUser(boolean success) {
        // Only on success is the main activity's home view told to refresh all its data before
        // this activity closes; if that view is not found, the refresh is skipped but the activity
        // still finishes.
        if (success) {
            IRHomeView iView = otherActivityView(MainActivity.class, IRHomeView.class);
            if (iView != null) iView.needAllRefresh();
            mActivity.finish();
        }
    }

    @Override
    public void starValue(String ratings, float startNumber) {
        // Receives the text and star count chosen in the evaluation dialog and passes both to the
        // presenter.
        presenter.evaluateUser(ratings, startNumber);
    }

    @Override
    public void evaluateUser(boolean success) {
        // Only a successful evaluation shows the toast and closes the page; a failed one leaves it
        // open with no message from here.
        if (success) {
            ToastUtils.show(mActivity, "评价成功");
            mActivity.finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.resume_tvc1:
                PhoneUtils.callPhone(mActivity, phone);
                break;
            case R.id.resume_tv10:
                //对接前历史
                activityView(IAcBaseView.class)
                        .replaceFragment(JobBeforeFrag.newInstance(id));
                break;
            case R.id.resume_bottom_left: {
                if (signUpState == -1) return;
                // CancelFrag takes a list of ids, so the single resume id is wrapped in a
                // one-element list, and the current state is passed with it.
                ArrayList<String> list = new ArrayList<>();
                list.add(id);
                activityView(IAcBaseView.class)
                        .replaceFragment(CancelFrag.newInstance(list, signUpState));
            }
            break;
            case R.id.resume_bottom_right: {
                if (signUpState == -1) return;
                // Uses the same split as setData: state 1 admits through the presenter, state 2
                // opens WaitPayFrag with the resume id and 0f, and any other loaded state opens
                // the evaluation dialog.
                if (signUpState == 1) {//录取
                    presenter.enterUser(id);
                } else if (signUpState == 2) {//确认支付工资
                    activityView(IAcBaseView.class)
                            .replaceFragment(WaitPayFrag.newInstance(id, 0f));
                } else {//评价
                    // The dialog is shown through the hosting fragment's child fragment manager.
                    EvaluateDialog.newInstance(2, id).show(fragment.getChildFragmentManager(),
                            "evaluateDialog");
                }
            }
            break;
            case R.id.tv_title_right: {  //投诉
                // A complaint needs the applicant's user id, so this button does nothing until
                // setData has stored a non-empty one.
                if (TextUtils.isEmpty(userId)) return;
                activityView(IAcBaseView.class)
                        .replaceFragment(ComplainFrag.newInstance(demandId, userId, id));
            }
            break;
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_resume_details;
    }
}
