/*
 * Shows a sign-up failure message above a list of other jobs, and lets the user open one of those
 * jobs or leave for one of two home screens. initView reads message, id and storeId from the
 * bundle, builds the title bar and wires the list. lazyData then calls requestData, which asks
 * PreViewPre for jobs matching id and storeId, and the presenter hands the result back through
 * setData. recruitInfo is left empty.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldalix.base.network.model.BaseListModel;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.model.recruit.RecruitModel;
import io.dcloud.UNIC241DD5.model.user.JobModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.JobPreFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.presenter.PreViewPre;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.ISignResultView;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.SubHomeAdp;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.StudentFrag;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.TaskFrag;

public class SignFailedView extends BaseView<PreViewPre> implements ISignResultView {

    /**
     * Job id and store id taken from the bundle in initView and sent to getJobList; both fall back
     * to an empty string when the key is absent.
     */
    private String id;
    private String message;
    private String storeId;

    TextView error;
    RecyclerView recyclerView;

    SubHomeAdp subHomeAdp;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Each key falls back to an empty string, so a missing key gives blank text rather than
        // null; the bundle itself must be non-null here.
        message = savedInstanceState.getString("message", "");
        id = savedInstanceState.getString("id", "");
        storeId = savedInstanceState.getString("storeId", "");

        // The title view is added first because the following calls reach it through
        // presenter.getView(ITitleView.class).
        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setTitle("");
        presenter.getView(ITitleView.class).setStarVisible(false);
        presenter.getView(ITitleView.class).setShareVisible(false);

        error = getView(R.id.error_tv);
        recyclerView = getView(R.id.job_rv);

        error.setText(message);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        subHomeAdp = new SubHomeAdp();
        recyclerView.setAdapter(subHomeAdp);
        // A tapped row opens a job preview with type 3, using the id and store id of that row from
        // the adapter's current data.
        subHomeAdp.setOnItemClickListener((adapter, view, position) -> {
            IAcBaseView ib = activityView(IAcBaseView.class);
            ib.replaceFragment(JobPreFrag.newInstance(subHomeAdp.getData().get(position).getId()
                    , 3,subHomeAdp.getData().get(position).getStoreId()));
        });

        setOnClickListener(this, R.id.job_sign_c1, R.id.job_sign_c2);
    }

    @Override
    public void setData(BaseListModel<JobModel> jobListModelBaseListModel) {
        // setList replaces the whole list with getResult, so each response overwrites the previous
        // one rather than appending to it.
        subHomeAdp.setList(jobListModelBaseListModel.getResult());
    }

    @Override
    public void recruitInfo(RecruitModel recruitModel) {

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_job_sign_failed;
    }

    @Override
    public void requestData() {
        presenter.getJobList(id,storeId);
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        requestData();
    }

    @Override
    public void onClick(View v) {
        // When no activity view is available, both buttons do nothing.
        IAcBaseView ib = activityView(IAcBaseView.class);
        switch (v.getId()) {
            case R.id.job_sign_c1:
                if (ib != null){
                    // c1 leads to StudentFrag and c2 to TaskFrag; each first calls popFragment(0),
                    // then uses replaceFragmentNoBack rather than the replaceFragment used for job
                    // previews.
                    ib.popFragment(0);
                    ib.replaceFragmentNoBack(new StudentFrag());
                }
                break;
            case R.id.job_sign_c2:
                if (ib != null){
                    ib.popFragment(0);
                    ib.replaceFragmentNoBack(new TaskFrag());
                }
                break;
            default:
                break;
        }
    }
}
