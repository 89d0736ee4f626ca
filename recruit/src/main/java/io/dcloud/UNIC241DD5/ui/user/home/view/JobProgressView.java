/*
 * Shows the progress of one job the user took, plus a list of recommended jobs. initView reads the
 * job id and store id from the arguments, sets up the title bar and binds the views. requestData
 * then asks the presenter for the job's progress and for the recommendations for that id and
 * store. setData fills the header, the progress steps and the log list, and copies the job fields
 * into jobInfoModel. setCommendData fills the recommended list. The click handlers read
 * jobInfoModel, so the evaluate and call actions use whatever setData last stored there.
 */
package io.dcloud.UNIC241DD5.ui.user.home.view;

import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.utils.ConstraintUtil;
import com.eldalix.base.utils.GlideUtil;
import com.eldalix.base.utils.PhoneUtils;
import com.eldalix.base.weiget.TriangleUpShape;
import com.willy.ratingbar.ScaleRatingBar;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.model.JobInfoModel;
import io.dcloud.UNIC241DD5.model.user.JobModel;
import io.dcloud.UNIC241DD5.model.user.JobProgressModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.JobPreFrag;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.JobProAdp;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.SubHomeAdp;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.EvaluateFrag;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.UserComplainFrag;
import io.dcloud.UNIC241DD5.ui.user.home.presenter.ProgressPre;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.IJobProgressView;

/**
 * 任务进程
 */
public class JobProgressView extends BaseView<ProgressPre> implements IJobProgressView {

    private String id;
    private String storeId;
    /**
     * Created holding only the id from the arguments and filled in by setData; until that runs,
     * the evaluate and call actions see only the id.
     */
    JobInfoModel jobInfoModel;
    JobProAdp jobProAdp;
    SubHomeAdp subHomeAdp;

    EditText editText;
    RecyclerView rvState, rvRecommend;
    ConstraintLayout constraintLayout;
    AppCompatRadioButton r1, r2, r3, r4, r5;
    ImageView img;
    View triangle;
    ScaleRatingBar ratingBar;
    TextView title, money, name, evaluate;


    @Override
    public void initView(Bundle data) {

        // Both values default to an empty string when the argument is missing, and requestData
        // sends them unchanged.
        id = data.getString("id", "");
        storeId = data.getString("storeId", "");
        jobInfoModel = new JobInfoModel(id);
        addSubView(new TitleView(), data, 0);
        presenter.getView(ITitleView.class).setTitle(getString(R.string.job_details));
        presenter.getView(ITitleView.class).setStarVisible(false);
        title = getView(R.id.progress_title);
        money = getView(R.id.progress_money);
        name = getView(R.id.recruit_name);
        r1 = getView(R.id.progress_r1);
        r2 = getView(R.id.progress_r2);
        r3 = getView(R.id.progress_r3);
        r4 = getView(R.id.progress_r4);
        r5 = getView(R.id.progress_r5);
        img = getView(R.id.recruit_iv);
        triangle = getView(R.id.view_triangle);
        constraintLayout = getView(R.id.consLayout);
        ratingBar = getView(R.id.progress_rating);
        rvState = getView(R.id.progress_rv);
        editText = getView(R.id.progress_et);
        rvRecommend = getView(R.id.progress_rv_recommend);
        evaluate = getView(R.id.evaluate);
        rvState.setLayoutManager(new LinearLayoutManager(mActivity));
        jobProAdp = new JobProAdp();
        rvState.setAdapter(jobProAdp);
        rvRecommend.setLayoutManager(new LinearLayoutManager(mActivity));
        subHomeAdp = new SubHomeAdp();
        rvRecommend.setAdapter(subHomeAdp);
        // The marker gets an upward triangle drawable here. setData later makes it visible and
        // centres it under one of the step labels.
        triangle.setBackground(new ShapeDrawable(new TriangleUpShape()));
        initListener();

    }

    private void initListener() {
        // Opens the detail fragment of the clicked recommendation, passing its id, the constant 3
        // and its store id, all read from the adapter's current data at that position.
        subHomeAdp.setOnItemClickListener((adapter, view, position) ->
                activityView(IAcBaseView.class)
                        .replaceFragment(JobPreFrag.newInstance(
                                subHomeAdp.getData().get(position).getId(),
                                3,subHomeAdp.getData().get(position).getStoreId())));

        setOnClickListener(this, R.id.call, R.id.evaluate, R.id.recruit_complain);
    }

    @Override
    public void requestData() {
        // Sends the progress request and the recommendation request for the same job id; this view
        // receives the results through setData and setCommendData.
        presenter.getJobProgress(id);
        presenter.getJobList(id, storeId);
    }

    @Override
    public void lazyData(Bundle data) {
        // The first load reuses requestData, so it and any later call send the same two requests.
        this.requestData();
    }

    @Override
    public void setData(JobProgressModel model) {
        jobInfoModel.setId(model.getId());
        jobInfoModel.setDemandJobId(model.getDemandJobId());
        jobInfoModel.setLogo(model.getStoreLogo());
        jobInfoModel.setStoreId(model.getStoreId());
        jobInfoModel.setTitle(model.getJobTitle());
        jobInfoModel.setName(model.getStoreName());
        // The salary is turned into text by appending an empty string, so its value shows in its
        // default string form.
        jobInfoModel.setMoney(model.getSalary() + "");
        jobInfoModel.setPhone(model.getContactPhone());
        GlideUtil.loadRoundImage(mActivity, model.getStoreLogo(), img);
        triangle.setVisibility(View.VISIBLE);
        title.setText(model.getJobTitle());
        money.setText(model.getSalary() + "");
        name.setText(model.getStoreName());
        // Any progress state other than 1 checks r2 and r3 and centres the triangle under
        // progress_tv_r2; state 1 checks only r1. For example, state 2 ends with r2 and r3
        // checked.
        if (model.getProgressState() != 1) {
            r2.setChecked(true);
            r3.setChecked(true);
            ConstraintUtil.begin(constraintLayout)
                    .CenterHorizontally(R.id.view_triangle, R.id.progress_tv_r2)
                    .commit();
        } else r1.setChecked(true);

        // When the score state is 1, the rating bar shows the store score, r4 and r5 are checked,
        // the evaluate button is hidden and the triangle moves under progress_tv_r3. This block
        // runs after the progress block, so its triangle position is the one that remains when
        // both apply.
        if (model.getStoreScoreState() == 1) {
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(model.getStoreScore());
            r4.setChecked(true);
            r5.setChecked(true);
            evaluate.setVisibility(View.GONE);
            ConstraintUtil.begin(constraintLayout)
                    .CenterHorizontally(R.id.view_triangle, R.id.progress_tv_r3)
                    .commit();
        }
        // Each call replaces the whole log list with the one in the model.
        jobProAdp.setList(model.getLogList());
    }

    @Override
    public void setCommendData(BaseListModel<JobModel> model) {
        subHomeAdp.setList(model.getResult());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recruit_complain:
                // The complaint page is opened with the fixed argument "0", not with this job's
                // id.
                activityView(IAcBaseView.class)
                        .replaceFragment(UserComplainFrag.newInstance("0"));
                break;
            case R.id.evaluate:
                // Passes the jobInfoModel filled by setData, so the evaluation page gets the
                // store, title, salary and phone copied there.
                activityView(IAcBaseView.class)
                        .replaceFragment(EvaluateFrag.newInstance(jobInfoModel));
                break;
            case R.id.call:
                // Dials the contact phone that setData copied; before setData runs, no phone has
                // been set in this class.
                PhoneUtils.callPhone(mActivity,jobInfoModel.getPhone());
                break;
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_job_progess;
    }
}
