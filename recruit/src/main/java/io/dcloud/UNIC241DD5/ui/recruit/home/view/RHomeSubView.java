/*
 * Shows one tab's list of job applicants, loading pages through the presenter and handing each
 * result to LoadMoreUtils together with the adapter. initView reads the tab index from the bundle
 * and remaps it to a request type. That type decides whether the fab, the group and the empty view
 * appear, and whether tapping a row opens a resume. Two buttons switch a batch mode in which rows
 * become selectable and a radio button acts as select-all; the selected ids feed batch abandon or
 * batch admit. The spinner and a per-tab refresh flag live in the hosting IRHomeView, which
 * decides on each resume whether this tab reloads.
 */
package io.dcloud.UNIC241DD5.ui.recruit.home.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;
import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.model.recruit.JobUserModel;
import io.dcloud.UNIC241DD5.ui.recruit.home.adapter.JobUserAdp;
import io.dcloud.UNIC241DD5.ui.recruit.home.presenter.RHomePre;
import io.dcloud.UNIC241DD5.ui.recruit.home.view.iface.IRHomeSubView;
import io.dcloud.UNIC241DD5.ui.recruit.home.view.iface.IRHomeView;
import io.dcloud.UNIC241DD5.ui.recruit.home.widget.ScreenDialog;
import io.dcloud.UNIC241DD5.ui.user.main.view.iface.IMainView;
import io.dcloud.UNIC241DD5.utils.LoadMoreUtils;
import io.dcloud.UNIC241DD5.utils.StartActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class RHomeSubView extends BaseView<RHomePre> implements IRHomeSubView {
    View bottom, right, screenButton;
    TextView fab;
    RecyclerView recyclerView;
    Group group;
    JobUserAdp jobUserAdp;
    RadioButton radioButton;

    /**
     * page counts from 1: load-more increments it before requesting, and refresh sets it back to
     * 1.
     */
    private int type, page = 1;
    /**
     * These filter values go with every request and seed ScreenDialog; sx replaces both.
     */
    private int sortType = 1, gender = 2;


    @Override
    public void initView(Bundle savedInstanceState) {
        // The bundle must not be null here, or getInt throws NullPointerException; a missing
        // "type" key gives 1.
        type = savedInstanceState.getInt("type", 1);
        // The raw tab index is kept for the host's refresh array before remapping: tab 0 becomes
        // type 1, tab 2 type 3 and tab 3 type 0.
        tabPosition = type;
        // 将Tab位置转换为请求类型
        type = type == 3 ? 0 : type + 1;

        fab = getView(R.id.rhome_tv_c6);
        group = getView(R.id.rhome_group);
        recyclerView = getView(R.id.rhome_rv);
        bottom = getView(R.id.rhome_ll);
        radioButton = getView(R.id.rhome_rb);
        right = getView(R.id.rhome_tv_c5);
        screenButton = getView(R.id.rhome_tv_c2);

        // A zero change duration stops the crossfade when notifyItemChanged redraws a toggled row.
        recyclerView.getItemAnimator().setChangeDuration(0);

        // Only type 1, which is tab 0, shows the fab and the group.
        if (type == 1) {
            fab.setVisibility(View.VISIBLE);
            group.setVisibility(View.VISIBLE);
        } else {
            group.setVisibility(View.GONE);
            fab.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        jobUserAdp = new JobUserAdp(type);
        recyclerView.setAdapter(jobUserAdp);

        initListener();
    }

    private void initListener() {
        // Only type 1 gets the custom empty view; tapping it calls putJob.
        if (type == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.empty_recruit, rootViewGroup, false);
            view.setOnClickListener((v) -> putJob());
            jobUserAdp.setEmptyView(view);
        }

        jobUserAdp.getLoadMoreModule().checkDisableLoadMoreIfNotFullPage();
        // Load-more bumps page and calls requestData; the response comes back through setData.
        jobUserAdp.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            requestData();
        });

        jobUserAdp.setOnItemClickListener((adapter, view, position) -> onItemSelect(position));

        // All seven ids are routed to onClick below.
        setOnClickListener(this, R.id.rhome_tv_c1, R.id.rhome_tv_c2, R.id.rhome_tv_c3, R.id.rhome_tv_c4, R.id.rhome_tv_c5,
                R.id.rhome_tv_c6, R.id.rhome_rb);

    }

    /**
     * In batch mode a tap toggles the row; otherwise it opens the resume screen, except for type
     * 0.
     */
    private void onItemSelect(int position) {
        JobUserModel model = jobUserAdp.getData().get(position);
        if (jobUserAdp.isCheck()) {
            model.setSelect(!model.isSelect());
            // After each toggle, all rows are counted again to sync the select-all radio: zero
            // selected unchecks it, all selected checks it, anything in between leaves it alone.
            // With 3 rows and 2 selected, nothing changes.
            int int_select = 0;
            for (JobUserModel select : jobUserAdp.getData()) {
                if (select.isSelect()) int_select++;
            }
            jobUserAdp.notifyItemChanged(position);
            if (int_select <= 0) {
                radioButton.setChecked(false);
                isCheck = false;
            }
            if (int_select == jobUserAdp.getData().size()) {
                radioButton.setChecked(true);
                isCheck = true;
            }
        } else {
            // 该类型下不跳转详情
            if (type == 0) return;
            // Opens the resume screen for this id.
            StartActivityUtils.startStationActivity(mActivity, model.getId(), Constants.FRAG_RESUME);
        }
    }

    /**
     * The first page loads lazily.
     */
    @Override
    public void lazyData(Bundle savedInstanceState) {
        requestData();
    }

    @Override
    public void requestData() {
        // The spinner turns on and this tab is marked 1, meaning no reload is needed, before the
        // presenter call.
        activityView(IRHomeView.class).setRefresh(true);
        activityView(IRHomeView.class).setRefreshState(tabPosition, 1);
        presenter.getJobUser(page, type, gender, sortType);
    }

    @Override
    public void setData(BaseListModel<JobUserModel> data) {
        // The spinner turns off, and LoadMoreUtils gets the page together with the adapter.
        activityView(IRHomeView.class).setRefresh(false);
        LoadMoreUtils.setLoadMore(data, jobUserAdp);
    }

    /**
     * Runs on every ON_RESUME and does nothing if the host view cannot be resolved.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume() {
        IRHomeView homeView = activityView(IRHomeView.class);
        if (homeView == null) return;
        // 当前页面刷新，其余页面不刷新，若其余页面有更新，则切换到页面刷新
        if (homeView.isNeedRefresh(tabPosition)) {
            refresh();
        }
    }

    /**
     * Holds the raw tab index from initView; isNeedRefresh and setRefreshState are keyed on it.
     */
    private int tabPosition = 0;


    @Override
    public void refresh() {
        page = 1;
        requestData();
    }

    @Override
    public void sx(int type, int sex) {
        // The new filter pair is stored, then the list reloads from page 1.
        this.sortType = type;
        this.gender = sex;
        activityView(IRHomeView.class).setRefresh(true);
        refresh();
    }

    @Override
    public void putJob() {
        StartActivityUtils.startStationActivity(mActivity);
    }

    @Override
    public void enterUsers(List<String> ids) {
        presenter.enterUserList(ids);
    }

    @Override
    public void enterUserResult(boolean flag) {
        // After a successful admit, this tab reloads and every other tab is marked to reload on
        // its next resume.
        if (flag) {
            refresh();
            activityView(IRHomeView.class).needOtherRefresh(tabPosition);
        }
    }

    @Override
    public void starValue(String id, float value) {
        presenter.evaluateUser(id, value);
    }

    @Override
    public void evaluateUser(boolean flag) {
        // On success, the host refresh reloads the tab counts and asks a sub view to reload its
        // list.
        if (flag) {
            ToastUtils.show(mActivity, "评价成功");
            activityView(IRHomeView.class).refresh();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // c1 and c5 mirror each other: c1 enters batch mode and hides the main bottom bar, and c5
        // reverses this.
        switch (v.getId()) {
            case R.id.rhome_tv_c5:
                // Leaving batch mode shows the group whatever the type.
                jobUserAdp.setCheck(false);
                activityView(IMainView.class).setBottomVisible(true);
                radioButton.setVisibility(View.GONE);
                group.setVisibility(View.VISIBLE);
                bottom.setVisibility(View.GONE);
                right.setVisibility(View.GONE);
                break;
            case R.id.rhome_tv_c1:
                jobUserAdp.setCheck(true);
                activityView(IMainView.class).setBottomVisible(false);
                radioButton.setVisibility(View.VISIBLE);
                group.setVisibility(View.GONE);
                bottom.setVisibility(View.VISIBLE);
                right.setVisibility(View.VISIBLE);
                break;
            case R.id.rhome_tv_c6:
                activityView(IMainView.class).replacePosition(1);
                break;
            case R.id.rhome_tv_c2:
                // The dialog opens with the current sortType and gender and is anchored on the
                // screen button in the fragment's child manager.
                ScreenDialog dialog = ScreenDialog.newInstance(sortType, gender);
                dialog.setAnchor(screenButton, 0, 0).setDimAmount(0.5f);
                dialog.show(fragment.getChildFragmentManager(), "ScreenDialog");
                break;
            case R.id.rhome_tv_c3:
                // Batch abandon: an empty selection only shows a toast; otherwise the ids open the
                // abandon screen.
                ArrayList<String> aids = getCheckList();
                if (aids.size() == 0) {
                    ToastUtils.show(mActivity, "请选择要批量放弃的候选人");
                    return;
                }
                StartActivityUtils.startStationActivity(mActivity, aids, 1, Constants.FRAG_WAIT_CANCEL);
                break;
            case R.id.rhome_tv_c4:
                // Batch admit works like batch abandon for an empty selection; otherwise the ids
                // go to the presenter, and the outcome returns through enterUserResult.
                ArrayList<String> didids = getCheckList();
                if (didids.size() == 0) {
                    ToastUtils.show(mActivity, "请选择要批量录取的候选人");
                    return;
                }
                enterUsers((List<String>) didids);
                break;
            case R.id.rhome_rb:
                // Flips the select-all state and copies it to every row, then redraws the whole
                // list.
                if (isCheck) {
                    radioButton.setChecked(false);
                } else {
                    radioButton.setChecked(true);
                }
                isCheck = !isCheck;
                for (JobUserModel select : jobUserAdp.getData()) {
                    select.setSelect(radioButton.isChecked());
                }
                jobUserAdp.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Mirrors the select-all radio; row taps and the radio both change it.
     */
    boolean isCheck;

    /**
     * A failed request only turns the spinner off.
     */
    @Override
    protected void failed(HttpThrowable t) {
        activityView(IRHomeView.class).setRefresh(false);
    }

    /**
     * Collects the ids of selected rows in list order; the list is empty when nothing is selected.
     */
    private ArrayList<String> getCheckList() {
        ArrayList<String> aids = new ArrayList<>();
        for (JobUserModel model : jobUserAdp.getData()) {
            if (model.isSelect()) {
                aids.add(model.getId());
            }
        }
        return aids;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_rhome_sub;
    }
}
