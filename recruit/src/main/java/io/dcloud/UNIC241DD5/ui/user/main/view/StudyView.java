/*
 * Lists the user's purchased study courses in two tabs, with a progress filter, a time-order
 * filter, pull-to-refresh and load-more paging. Every query goes through requestData, which picks
 * the presenter call by the selected tab and passes the current page, progress state and time
 * state. Results return through setData and errors through failed. A tab change, a filter change
 * or a refresh resets page to 1 before requesting. Load-more increments the page, and a failure
 * rolls it back. The two filter popups are anchored under their bars, and their dismiss callbacks
 * reload only when the choice has changed.
 */
package io.dcloud.UNIC241DD5.ui.user.main.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.model.user.StudyModel;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.StudyCollAdp;
import io.dcloud.UNIC241DD5.ui.user.main.presenter.StudyPre;
import io.dcloud.UNIC241DD5.ui.user.main.view.iface.IStudyView;
import io.dcloud.UNIC241DD5.ui.user.main.weiget.StudyDialog;
import io.dcloud.UNIC241DD5.ui.user.main.weiget.StudyDialog2;
import io.dcloud.UNIC241DD5.utils.LoadMoreUtils;
import io.dcloud.UNIC241DD5.utils.StartActivityUtils;

/**
 * 我的学习
 */

public class StudyView extends BaseView<StudyPre> implements IStudyView {

    TabLayout tabLayout;
    private LinearLayoutCompat timeFilter;
    /**
     * The tab index is stored in selectPage: tab 0 queries through getDataColl and tab 1 through
     * getDataCourse.
     */
    private String[] titles = new String[]{"专栏课程", "单品课程"};
    TextView timeLabel, statusLabel;
    ImageView timeArrow, statusArrow;
    private LinearLayoutCompat statusFilter;
    RecyclerView rv;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * page is 1-based. studyState runs from 0 to 3, matching the progress labels. timeState is 1
     * or 2, matching "最近学习" and "最新购买", and starts at 1.
     */
    private int page = 1, selectPage = 0, studyState = 0, timeState = 1;
    private StudyCollAdp adapter;
    StudyDialog dialog;
    StudyDialog2 dialog2;

    @Override
    public void initView(Bundle savedInstanceState) {
        tabLayout = (TabLayout) getView(R.id.tab_study);
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }
        timeFilter = (LinearLayoutCompat) getView(R.id.llc_study1);
        statusFilter = (LinearLayoutCompat) getView(R.id.llc_study2);
        timeArrow = (ImageView) getView(R.id.iv_down1);
        statusArrow = (ImageView) getView(R.id.iv_down2);
        timeLabel = (TextView) getView(R.id.tv_down1);
        statusLabel = (TextView) getView(R.id.tv_down2);
        swipeRefreshLayout = (SwipeRefreshLayout) getView(R.id.srl_study);

        // The progress dialog is anchored under the status bar and the time dialog under the time
        // bar, both with zero offset and elevation.
        dialog = StudyDialog.newInstance(0);
        dialog.setElevation(0).setAnchor(statusFilter, 0, 0);
        dialog2 = StudyDialog2.newInstance(1);
        dialog2.setElevation(0).setAnchor(timeFilter, 0, 0);
        rv = (RecyclerView) getView(R.id.rv_study);
        adapter = new StudyCollAdp();
        // The adapter type is set before any data arrives, so the first rows render for tab 0.
        adapter.setType(selectPage);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(adapter);

        initListener();
    }

    private void initListener() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is incremented before the request; failed rolls it back, so a retry asks
            // for the same page again.
            page++;
            requestData();
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The model is mutated in place. On tab 0, the course type is forced to 4 and the id
            // becomes the collection id; on tab 1, the id becomes the course id. The detail screen
            // receives these values.
            StudyModel model = adapter.getData().get(position);
            if (selectPage == 0) {
                model.setCourseType(4);
                model.setId(model.getTrainCollectionId());
            } else {
                model.setId(model.getTrainCourseId());
            }
            StartActivityUtils.startHomeActivity(mActivity, Constants.FRAG_HOME_DETAILS, model.getId(), model.getCourseType());
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab change shows the spinner, switches the adapter type and restarts from page
                // 1, so the new tab never continues the old tab's paging.
                swipeRefreshLayout.setRefreshing(true);
                selectPage = tab.getPosition();
                adapter.setType(selectPage);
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
        dialog2.setDismiss(() -> {
            // The list reloads only when the chosen value differs from the current one; the arrow
            // is reset in either case because the popup has closed.
            if (timeState != dialog2.getLastCheck()) {
                swipeRefreshLayout.setRefreshing(true);
                timeState = dialog2.getLastCheck();
                // A value other than 1 or 2 keeps the old label but is still sent to the request.
                switch (timeState) {
                    case 1:
                        timeLabel.setText("最近学习");
                        break;
                    case 2:
                        timeLabel.setText("最新购买");
                        break;
                }
                page = 1;
                requestData();
            }
            timeArrow.setImageResource(R.mipmap.ic_bottom_gray);
        });
        dialog.setDismiss(() -> {
            if (studyState != dialog.getLastCheck()) {
                swipeRefreshLayout.setRefreshing(true);
                studyState = dialog.getLastCheck();
                switch (studyState) {
                    case 0:
                        statusLabel.setText("全部进度");
                        break;
                    case 1:
                        statusLabel.setText("未学习");
                        break;
                    case 2:
                        statusLabel.setText("学习中");
                        break;
                    case 3:
                        statusLabel.setText("已学完");
                        break;
                }
                page = 1;
                requestData();
            }
            statusArrow.setImageResource(R.mipmap.ic_bottom_gray);
        });
        // Pull-to-refresh always reloads from the first page with the current tab and filters.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            requestData();
        });
        setOnClickListener(this, R.id.llc_study1, R.id.llc_study2);
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        // The first load shows the spinner; setData or failed turns it off.
        swipeRefreshLayout.setRefreshing(true);
        requestData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llc_study1:
                // The isVisible check prevents a second show while the popup is open. The arrow
                // flips up here and is reset in the dismiss callback.
                if (!dialog2.isVisible()) {
                    timeArrow.setImageResource(R.mipmap.ic_top_dark);
                    dialog2.show(fragment.getChildFragmentManager(), "study");
                }
                break;
            case R.id.llc_study2:
                if (!dialog.isVisible()) {
                    statusArrow.setImageResource(R.mipmap.ic_top_dark);
                    dialog.show(fragment.getChildFragmentManager(), "study");
                }
                break;
        }
    }

    @Override
    public void requestData() {
        if (selectPage == 0) {
            presenter.getDataColl(page, studyState, timeState);
        } else {
            presenter.getDataCourse(page, studyState, timeState);
        }
    }

    @Override
    protected void failed(HttpThrowable throwable) {
        swipeRefreshLayout.setRefreshing(false);
        // Page 1 is never decremented. For example, a failed load of page 3 sets page back to 2,
        // so the next load-more asks for 3 again.
        if (page > 1) {
            page--;
        }
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void setData(BaseListModel<StudyModel> data) {
        // The spinner stops, and the result and adapter are passed to LoadMoreUtils, which updates
        // the list and its load-more state.
        swipeRefreshLayout.setRefreshing(false);
        LoadMoreUtils.setLoadMore(data, adapter);
    }


    @Override
    public int getRootLayoutId() {
        return R.layout.view_study;
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }
}
