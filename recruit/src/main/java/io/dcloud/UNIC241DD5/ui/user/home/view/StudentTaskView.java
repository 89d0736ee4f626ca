/*
 * Shows two rows of category tabs above a paged job list. lazyData requests both tab rows and the
 * first page of jobs; setCateTabs rebuilds the row chosen by isLeft, and setTaskData hands each
 * page to the list adapter through LoadMoreUtils. Selecting a tab in the first row writes its
 * category id into the shared JobListFilter singleton and reloads from page 1. The two "more"
 * buttons open a wider job screen for the first row's selection or a course list for the second
 * row's selection.
 */
package io.dcloud.UNIC241DD5.ui.user.home.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.configs.SubConfigs;
import io.dcloud.UNIC241DD5.model.user.CategoryAllModel;
import io.dcloud.UNIC241DD5.model.user.CategoryModel;
import io.dcloud.UNIC241DD5.model.user.CollCourseModel;
import io.dcloud.UNIC241DD5.model.user.JobModel;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.JobPreFrag;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.StudentListFrag;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.SubHomeFrag;
import io.dcloud.UNIC241DD5.ui.user.home.presenter.SubHomePre;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.IStudentTaskView;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.CollAdp;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.TaskAdp;
import io.dcloud.UNIC241DD5.utils.JobListFilter;
import io.dcloud.UNIC241DD5.utils.LoadMoreUtils;

import java.util.List;

public class StudentTaskView extends BaseView<SubHomePre> implements IStudentTaskView {

    TabLayout tab1;
    TabLayout tab2;
    RecyclerView taskRV;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    TaskAdp taskAdp;
    CollAdp collAdp;
    private int page;
    List<CategoryModel> tabs1;
    List<CategoryModel> tabs2;

    @Override
    public void initView(Bundle savedInstanceState) {
        tab1 = (TabLayout) getView(R.id.task_tab1);
        tab2 = (TabLayout) getView(R.id.task_tab2);
        taskRV = (RecyclerView) getView(R.id.task_rv1);
        swipeRefreshLayout = (SwipeRefreshLayout) getView(R.id.srl_task);
        taskRV.setLayoutManager(new LinearLayoutManager(mActivity));
        taskAdp = new TaskAdp();
        taskRV.setAdapter(taskAdp);
        // A zero change duration makes updated rows redraw at once instead of cross-fading.
        taskRV.getItemAnimator().setChangeDuration(0);

        initListener();
    }

    private void initListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            requestData();
        });
        taskAdp.getLoadMoreModule().checkDisableLoadMoreIfNotFullPage();
        // Load-more advances page before requesting; failed steps it back if the request fails.
        taskAdp.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            requestData();
        });
        taskAdp.setOnItemClickListener((adapter, view, position) -> {
            JobModel model = taskAdp.getData().get(position);
            activityView(IAcBaseView.class).replaceFragment(JobPreFrag.newInstance(model.getId(), 3, model.getStoreId()));
        });
        tab1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                swipeRefreshLayout.setRefreshing(true);
                // The id is read from tabs1 by selected position, so tabs1 must be in the same
                // order as the tabs; a null id is stored as an empty string.
                String id = tabs1.get(tab1.getSelectedTabPosition()).getId();
                // The job request takes only a page number; the chosen category is kept in the
                // shared JobListFilter instead.
                JobListFilter.getInstance().setLevel1CategoryId(id == null ? "" : id);
                page = 1;
                requestData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        setOnClickListener(this, R.id.task_more, R.id.task_more2);
    }

    @Override
    public void setCourseData(BaseListModel<CollCourseModel> listBaseModel) {

    }

    @Override
    public void requestData() {
        presenter.getJobList2(page);
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        // Both category requests take the same first argument and differ in the last two; each
        // result comes back through setCateTabs.
        presenter.getCateAll2("0", 1, 0);
        // 第二行：课程分类（task_more2 打开该分类的课程目录）
        presenter.getCateAll2("0", 0, 1);
        requestData();
    }

    @Override
    public void setCateTabs(boolean isLeft, CategoryAllModel models) {
        if (isLeft) {
            // tabs1 is assigned before tabs are added, because adding the first tab to an empty
            // TabLayout selects it and runs the tab1 listener, which reads tabs1 and reloads page
            // 1 for that category.
            this.tabs1 = models.getResult();
            if (tabs1 == null || tabs1.isEmpty()) return;
            tab1.removeAllTabs();
            for (int i = 0; i < tabs1.size(); i++) {
                TabLayout.Tab tab = tab1.newTab();
                tab.setText(tabs1.get(i).getCategoryName());
                tab1.addTab(tab);
            }
        } else {
            // The second row has no selection listener; its selected tab is only read when
            // task_more2 is clicked.
            this.tabs2 = models.getResult();
            if (tabs2 == null || tabs2.isEmpty()) return;
            tab2.removeAllTabs();
            for (int i = 0; i < tabs2.size(); i++) {
                TabLayout.Tab tab = tab2.newTab();
                tab.setText(tabs2.get(i).getCategoryName());
                tab2.addTab(tab);
            }
        }
    }

    @Override
    public void setTaskData(BaseListModel<JobModel> listBaseModel) {
        swipeRefreshLayout.setRefreshing(false);
        LoadMoreUtils.setLoadMore(listBaseModel, taskAdp);
    }

    @Override
    protected void failed(HttpThrowable throwable) {
        swipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more rolls page back, e.g. a failed page 4 returns page to 3; a
        // failure at page 1 just stops the refresh indicator.
        if (page > 1) {
            page--;
            taskAdp.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_student_task;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.task_more:
                int pos1 = tab1.getSelectedTabPosition();
                // If no tab is selected (-1) or the row never loaded, the click is ignored.
                if (tabs1 == null || pos1 < 0 || pos1 >= tabs1.size()) break;
                String id = tabs1.get(pos1).getId();
                // The category is written to JobListFilter before the next screen opens, because
                // SubHomeView reads it from there in initView; the name from SubConfigs.getName is
                // passed to SubHomeFrag.newInstance.
                JobListFilter.getInstance().setLevel1CategoryId(id == null ? "" : id);
                activityView(IAcBaseView.class).replaceFragment(SubHomeFrag.newInstance(SubConfigs.getName(id)));
                break;
            case R.id.task_more2:
                int pos2 = tab2.getSelectedTabPosition();
                if (tabs2 == null || pos2 < 0 || pos2 >= tabs2.size()) break;
                String id2 = tabs2.get(pos2).getId();
                // The course row's id is passed to the course list directly and is not written to
                // JobListFilter.
                activityView(IAcBaseView.class).replaceFragment(StudentListFrag.newInstance(id2));
                break;
        }
    }
}
