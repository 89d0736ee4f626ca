/*
 * Lists the user's job entries page by page, filtered by a job state from a horizontal label row
 * and a time type from a JobTimeDialog. jobType starts from the bundle's "jobType" (0 if absent),
 * timeType from "1", and page from 1. Label taps, setTime, pull-to-refresh and load-more update
 * these fields and call requestData, which passes all three to getMineJob. The label row's check
 * flags live in the shared MineConfigs.MINE_JOB_STATE list, which setStateAdp rewrites.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.configs.MineConfigs;
import io.dcloud.UNIC241DD5.configs.model.CheckLabelSetting;
import io.dcloud.UNIC241DD5.model.user.CategoryModel;
import io.dcloud.UNIC241DD5.model.user.MineJobModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.LabelFreeAdp;
import io.dcloud.UNIC241DD5.ui.user.main.presenter.MinePre;
import io.dcloud.UNIC241DD5.ui.user.mine.adapter.MineJobAdp;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IMineJobView;
import io.dcloud.UNIC241DD5.ui.user.mine.widget.JobTimeDialog;
import io.dcloud.UNIC241DD5.utils.LoadMoreUtils;

public class MineJobView extends BaseView<MinePre> implements IMineJobView {
    RecyclerView topRv, jobRv;
    SwipeRefreshLayout swipeRefreshLayout;
    MineJobAdp jobAdp;
    LabelFreeAdp stateAdp;
    TextView tvTime;
    int jobType;
    String timeType = "1";
    int page = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The bundle is read without a null check, so it must be non-null here.
        jobType = savedInstanceState.getInt("jobType", 0);
        // The title view is added first, then reached through the presenter by its interface to
        // set the title.
        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setTitle(getString(R.string.mine_part_job));
        tvTime = getView(R.id.mine_time);
        // The layout is shared with the order list, and only this screen makes the time filter
        // visible.
        tvTime.setVisibility(View.VISIBLE);
        topRv = getView(R.id.mine_top_rv);
        jobRv = getView(R.id.mine_content_rv);
        swipeRefreshLayout = getView(R.id.mine_sw);
        jobRv.setLayoutManager(new LinearLayoutManager(mActivity));
        jobAdp = new MineJobAdp();
        jobAdp.getLoadMoreModule().checkDisableLoadMoreIfNotFullPage();
        jobRv.setAdapter(jobAdp);
        topRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        stateAdp = new LabelFreeAdp();
        topRv.setAdapter(stateAdp);
        initListener();
    }

    private void initListener() {
        jobAdp.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            requestData();
        });
        stateAdp.setOnItemClickListener((adapter, view, position) -> {
            // The tapped label's id becomes the new jobType; the row is re-marked and the list
            // restarts at page 1.
            jobType = stateAdp.getData().get(position).getId();
            swipeRefreshLayout.setRefreshing(true);
            setStateAdp();
            page = 1;
            requestData();
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            requestData();
        });
        setOnClickListener(this, R.id.mine_time);
    }

    @Override
    public void requestData() {
        presenter.getMineJob(page, jobType, timeType);
    }

    @Override
    public void lazyData(Bundle bundle) {
        // The first load does not turn on the spinner, unlike the later filter changes.
        requestData();
        setStateAdp();
    }

    /**
     * Walks MINE_JOB_STATE, checks the entry whose id equals jobType and unchecks the rest,
     * passing its index to setLast. For example, a match on the third entry gives setLast(2). If
     * no id matches, every entry is unchecked and setLast is not called. Because the list is
     * static, these flags persist after this view is gone.
     */
    private void setStateAdp() {
        int i = 0;
        for (CheckLabelSetting checkLabelSetting : MineConfigs.MINE_JOB_STATE) {
            if (checkLabelSetting.getId() == jobType) {
                checkLabelSetting.setCheck(true);
                stateAdp.setLast(i);
            } else {
                checkLabelSetting.setCheck(false);
            }
            i++;
        }
        stateAdp.setList(MineConfigs.MINE_JOB_STATE);
    }

    @Override
    public void setData(BaseListModel<MineJobModel> baseListModel) {
        swipeRefreshLayout.setRefreshing(false);
        LoadMoreUtils.setLoadMore(baseListModel, jobAdp);
    }

    @Override
    protected void failed(HttpThrowable throwable) {
        swipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more (page above 1) steps back and marks the failure; a failed first
        // page just stops the spinner.
        if (page > 1) {
            page--;
            jobAdp.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.user_view_mine_job;
    }

    @Override
    public void setTime(CategoryModel model) {
        // Stores the chosen category id as timeType, shows its name, and reloads from page 1 with
        // the spinner on.
        timeType = model.getId();
        tvTime.setText(model.getCategoryName());
        swipeRefreshLayout.setRefreshing(true);
        page = 1;
        requestData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mine_time) {
            // A new dialog is built on each tap, anchored to the time text with the background
            // dimmed by half.
            new JobTimeDialog().setAnchor(tvTime, 0, 0).setDimAmount(0.5f).show(fragment.getChildFragmentManager(), "timeDialog");
        }
    }
}
