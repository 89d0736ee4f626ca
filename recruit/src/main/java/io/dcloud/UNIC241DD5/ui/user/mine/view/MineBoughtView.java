/*
 * Shows the user's bought courses as a paged list with two tabs: one tab runs the presenter's
 * collection query and the other its course query. Tab changes, the two filter dialogs and
 * pull-to-refresh each reset page to 1 and call requestData. Load-more increments page first. All
 * of these share page, selectPage, studyState and timeState, which requestData passes to the
 * presenter. Results return through setData and errors through failed. initView must run before
 * lazyData, because lazyData uses the refresh layout that initView looks up.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.view;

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

public class MineBoughtView extends BaseView<StudyPre> implements IStudyView {

    ImageView timeArrow, studyArrow;
    StudyDialog dialog;
    StudyDialog2 dialog2;
    RecyclerView rv;
    SwipeRefreshLayout swipeRefreshLayout;
    private StudyCollAdp adapter;
    TextView timeText, studyText;//筛选文字
    TabLayout tabLayout;
    /**
     * The tab order fixes the selectPage values: index 0 is the collection tab and index 1 is the
     * single-course tab.
     */
    private String[] titles = {"专栏课程", "单品课程"};
    /**
     * page is the 1-based page to request next, and selectPage mirrors the selected tab index.
     * studyState and timeState hold the codes the dialogs report through getLastCheck, starting at
     * 0 and 1 to match the labels the switches below set.
     */
    private int page = 1, selectPage = 0, studyState = 0/*学习状态*/, timeState = 1/*时间状态*/;

    private LinearLayoutCompat timeLayout, studyLayout;

    @Override
    public void initView(Bundle savedInstanceState) {
        tabLayout = getView(R.id.tab_study);
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }
        timeLayout = getView(R.id.llc_study1);
        studyLayout = getView(R.id.llc_study2);
        timeArrow = getView(R.id.iv_down1);
        studyArrow = getView(R.id.iv_down2);
        timeText = getView(R.id.tv_down1);
        studyText = getView(R.id.tv_down2);
        swipeRefreshLayout = getView(R.id.srl_study);
        // Each dialog is built once with the current state so its initial check matches, anchored
        // to the row that opens it, and reused on every click.
        dialog = StudyDialog.newInstance(studyState);
        dialog.setElevation(0).setAnchor(studyLayout, 0, 0);
        dialog2 = StudyDialog2.newInstance(timeState);
        dialog2.setElevation(0).setAnchor(timeLayout, 0, 0);

        rv = getView(R.id.rv_study);
        adapter = new StudyCollAdp();
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(adapter);
        initListener();
    }

    private void initListener() {
        adapter.getLoadMoreModule().checkDisableLoadMoreIfNotFullPage();
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Load-more advances page before requesting, and failed steps it back so a retry asks
            // for the same page again.
            page++;
            requestData();
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            StudyModel studyModel = this.adapter.getData().get(position);
            // This rewrites the course type on the list item itself, so the changed value stays in
            // the adapter data after navigation.
            // The row's id is its study record's: the details open by the collection's or course's id, as in StudyView.
            if (selectPage == 0) {
                studyModel.setCourseType(4);//如果是专栏 这里改成4
                studyModel.setId(studyModel.getTrainCollectionId());
            } else {
                studyModel.setId(studyModel.getTrainCourseId());
            }
            StartActivityUtils.startHomeActivity(mActivity, Constants.FRAG_HOME_DETAILS, studyModel.getId(), studyModel.getCourseType());
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab change switches both the presenter query and the adapter's row type, then
                // restarts from page 1; reselecting the current tab does nothing.
                swipeRefreshLayout.setRefreshing(true);
                selectPage = tab.getPosition();
                adapter.setType(selectPage);//这里要做判断数据展现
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
            // The list reloads only when the picked option differs from timeState. For example,
            // closing the dialog with 1 still checked while timeState is 1 skips the request but
            // still resets the arrow. A code other than 1 or 2 would be stored and sent while the
            // label stays unchanged.
            if (timeState != dialog2.getLastCheck()) {
                swipeRefreshLayout.setRefreshing(true);
                timeState = dialog2.getLastCheck();
                switch (timeState) {
                    case 1:
                        timeText.setText("最近学习");
                        break;
                    case 2:
                        timeText.setText("最新购买");
                        break;
                }
                page = 1;
                requestData();
            }
            timeArrow.setImageResource(R.mipmap.ic_bottom_gray);
        });
        dialog.setDismiss(() -> {
            // Same rule for progress: codes 0 to 3 each set one of the four labels before the
            // reload from page 1.
            if (studyState != dialog.getLastCheck()) {
                swipeRefreshLayout.setRefreshing(true);
                studyState = dialog.getLastCheck();
                switch (studyState) {
                    case 0:
                        studyText.setText("全部进度");
                        break;
                    case 1:
                        studyText.setText("未学习");
                        break;
                    case 2:
                        studyText.setText("学习中");
                        break;
                    case 3:
                        studyText.setText("已学完");
                        break;
                }
                page = 1;
                requestData();
            }
            // The arrow resets on every dismiss, undoing the upward arrow onClick set, whether or
            // not a reload ran.
            studyArrow.setImageResource(R.mipmap.ic_bottom_gray);
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            requestData();
        });
        // The back button and the two filter rows route their clicks to onClick below.
        setOnClickListener(this, R.id.iv_title_back, R.id.llc_study1, R.id.llc_study2);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.user_view_bought;
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }

    @Override
    public void lazyData(Bundle bundle) {
        swipeRefreshLayout.setRefreshing(true);
        requestData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:/*返回按钮*/
                popBackView();
                break;
            case R.id.llc_study1:/*时间*/
                // The isVisible check keeps a repeated tap from showing a dialog already on
                // screen; both dialogs use the tag "study" on the child fragment manager.
                if (!dialog2.isVisible()) {
                    timeArrow.setImageResource(R.mipmap.ic_top_dark);
                    dialog2.show(fragment.getChildFragmentManager(), "study");
                }
                break;
            case R.id.llc_study2:/*学习状态*/
                if (!dialog.isVisible()) {
                    studyArrow.setImageResource(R.mipmap.ic_top_dark);
                    dialog.show(fragment.getChildFragmentManager(), "study");
                }
                break;
        }
    }

    @Override
    public void requestData() {
        // selectPage 0 calls getDataColl and any other value calls getDataCourse, both with the
        // same page and filter codes.
        if (selectPage == 0) {//专栏
            presenter.getDataColl(page, studyState, timeState);
        } else {//单品
            presenter.getDataCourse(page, studyState, timeState);
        }
    }

    @Override
    protected void failed(HttpThrowable throwable) {
        swipeRefreshLayout.setRefreshing(false);
        // Page steps back only when above 1, so a failed page-3 load leaves page at 2;
        // loadMoreFail is called either way.
        if (page > 1) page--;
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void setData(BaseListModel<StudyModel> baseListModel) {
        swipeRefreshLayout.setRefreshing(false);
        // Stops the spinner and hands the page model and adapter to LoadMoreUtils to apply.
        LoadMoreUtils.setLoadMore(baseListModel, adapter);
    }
}
