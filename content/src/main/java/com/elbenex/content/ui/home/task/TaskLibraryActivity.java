/*
 * Shows task types as a grid and tasks as a vertical list, with pull-to-refresh and a loading
 * layout that switches between loading, content and error states. initLoad asks the presenter for
 * identity roles and task type ids, and the results come back through showTypeData, showTaskData
 * or getTaskDataFail. Both adapters read lists owned by this activity, so updates clear and refill
 * those same lists instead of replacing them. initData has to run before initView and
 * initListener, because they use the lists and the type adapter that initData creates.
 */
package com.elbenex.content.ui.home.task;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenex.content.R;
import com.elbenex.content.common.bean.IdentityRoleBean;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.elbenex.content.ui.home.task.adapter.TaskLibraryTaskAdapter;
import com.elbenex.content.ui.home.task.adapter.TaskLibraryTypeAdapter;
import com.elbenex.content.ui.home.task.hall.TaskHallActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 任务库
 */
public class TaskLibraryActivity extends BaseMvpActivity<TaskLibraryView, TaskLibraryPresenter> implements TaskLibraryView {
    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_v_line)
    View idVLine;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_rv_type)
    RecyclerView idRvType;
    @BindView(R.id.id_rv_task_list)
    RecyclerView idRvTaskList;
    @BindView(R.id.id_smart_refresh)
    SmartRefreshLayout idSmartRefresh;
    @BindView(R.id.id_ll_loading)
    LoadingLayout idLlLoading;

    /**
     * Created with an empty list in initData so initListener can attach its click listener before
     * any type data exists; showTypeData later attaches it to the grid and gives it data.
     */
    private TaskLibraryTypeAdapter typeAdapter;
    /**
     * Handed to the type adapter and passed to TaskHallActivity on a tap; showTypeData clears and
     * refills it in place, so the adapter and the click handler read the same list.
     */
    private List<IdentityRoleBean> mTypeData;
    private TaskLibraryTaskAdapter taskAdapter;
    /**
     * Same list object that initView gives to taskAdapter; showTaskData changes it and then
     * notifies the adapter, so pointing this field at a new list would leave the adapter showing
     * the old one.
     */
    private List<TaskLibraryBean> taskData;

    public static void openAction(Context context) {
        context.startActivity(new Intent(context, TaskLibraryActivity.class));
    }

    /**
     * Stops the refresh spinner and shows the error state only when no content is on screen yet,
     * so a failed pull-to-refresh leaves the earlier list visible.
     */
    @Override
    public void getTaskDataFail() {
        idSmartRefresh.finishRefresh();
        if (!idLlLoading.isShowContent()) {
            idLlLoading.showState();
        }
    }

    @Override
    public void initData() {
        typeAdapter = new TaskLibraryTypeAdapter(context, new ArrayList<>());
        mTypeData = new ArrayList<>();
        taskData = new ArrayList<>();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_home_task_library;
    }

    @Override
    public void initListener() {
        // The empty state, the error state and pull-to-refresh all retry by running the full load
        // again.
        idLlLoading.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLoad();
            }
        });

        idLlLoading.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLoad();
            }
        });

        //刷新加载监听
        idSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initLoad();
            }
        });

        // Passes the whole type list plus the tapped index, so TaskHallActivity receives every
        // type and not just the chosen one.
        typeAdapter.setOnItemClickListener(new TaskLibraryTypeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                TaskHallActivity.openAction(context, mTypeData, position);
            }
        });
    }

    @Override
    public void initLoad() {
        // The two requests are independent; whichever of showTypeData or showTaskData arrives
        // first switches the screen from loading to content.
        presenter.loadIdentityRoles();
        presenter.loadTaskTypeIds();
    }

    @Override
    public void initView() {
        // The presenter must be set up here before initLoad calls it.
        presenter.init(context, this);
        initToolbar(TaskLibraryActivity.this, idRlToolbar);
        idTvTitle.setText("任务库");
        idVLine.setVisibility(View.GONE);
        idRvType.setNestedScrollingEnabled(false);
        idRvTaskList.setNestedScrollingEnabled(false);
        idRvTaskList.setLayoutManager(new LinearLayoutManager(context));
        // Relies on taskData from initData; if initData had not run, taskData would be null and
        // showTaskData would throw on clear.
        taskAdapter = new TaskLibraryTaskAdapter(context, taskData);
        idRvTaskList.setAdapter(taskAdapter);
        // The screen starts in the loading state, and the first successful callback replaces it
        // with content.
        idLlLoading.showLoading();
    }

    @Override
    protected TaskLibraryPresenter createPresenter() {
        return new TaskLibraryPresenter();
    }

    @OnClick(R.id.id_img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
        }
    }

    @Override
    public void showTaskData(List<TaskLibraryBean> data) {
        taskData.clear();
        taskData.addAll(data);
        // The spinner stops only after the list is refilled and the adapter is notified.
        taskAdapter.notifyDataSetChanged();
        idSmartRefresh.finishRefresh();
        if (!idLlLoading.isShowContent()) {
            idLlLoading.showContent();
        }
    }

    @Override
    public void showTypeData(List<IdentityRoleBean> data) {
        // The column count depends on how many types arrive. Up to 6 types use 3 columns and more
        // use 4. For example, 6 types give two full rows of 3, and 7 types give a row of 4 and a
        // row of 3.
        int spanCount = 3;
        if (data.size() > 6) {
            spanCount = 4;
        }
        mTypeData.clear();
        mTypeData.addAll(data);
        // A new layout manager is set on every call, so the column count follows the latest data
        // size.
        idRvType.setLayoutManager(new GridLayoutManager(context, spanCount));
        idRvType.setAdapter(typeAdapter);
        typeAdapter.setDatas(mTypeData);
        // Unlike showTaskData, this path does not stop the refresh spinner; only showTaskData or
        // getTaskDataFail finishes the refresh.
        if (!idLlLoading.isShowContent()) {
            idLlLoading.showContent();
        }
    }
}
