/*
 * Shows a paged course list under three horizontal rows of single-choice chips: categories, levels
 * and a fixed sell-type row. lazyData fills the sell-type row from StudentConfigs.FREE, then asks
 * the presenter for the header rows and the first page. setCate and setLevel later fill the other
 * two rows with their first chip checked. Every tap on an unchecked chip stores one filter id in a
 * field, resets page to 1 and calls requestData, which sends all three ids plus page to the
 * presenter. Results come back through setData, and failed rolls page back when a load-more
 * request fails.
 */
package io.dcloud.UNIC241DD5.ui.user.home.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.configs.StudentConfigs;
import io.dcloud.UNIC241DD5.configs.model.CheckLabelSetting;
import io.dcloud.UNIC241DD5.model.WelfLevelModel;
import io.dcloud.UNIC241DD5.model.user.CategoryAllModel;
import io.dcloud.UNIC241DD5.model.user.CategoryModel;
import io.dcloud.UNIC241DD5.model.user.CollCourseModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.LabelAdp;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.LabelFreeAdp;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.LabelLevelAdp;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.StudentListAdp;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.StudentDetailsFrag;
import io.dcloud.UNIC241DD5.ui.user.home.presenter.StudentListPre;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.IStudentListView;
import io.dcloud.UNIC241DD5.utils.LoadMoreUtils;

import java.util.List;

import pers.nchz.thatmvp.view.IThatBaseView;

public class StudentListView extends BaseView<StudentListPre> implements IStudentListView {

    RecyclerView rv1;
    RecyclerView rv2;
    RecyclerView rv3;
    RecyclerView rv4;
    SwipeRefreshLayout swipeRefreshLayout;
    LabelAdp labelAdp;
    LabelLevelAdp labelLevelAdp;
    LabelFreeAdp labelFreeAdp;
    StudentListAdp adapter;
    /**
     * The filter ids start empty and requestData sends them unchanged until a chip tap replaces
     * one of them; page is 1-based and drops back to 1 whenever a filter changes or the list is
     * refreshed.
     */
    String sellType = "";
    String trainCourseLevelId = "";
    String level1CategoryId = "";
    int page = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The title view is attached first because the three title calls that follow reach it
        // through presenter.getView(ITitleView.class).
        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setTitle(mActivity.getResources().getString(R.string.tv_home_iv3));
        presenter.getView(ITitleView.class).setStarVisible(false);
        presenter.getView(ITitleView.class).setShareVisible(false);
        rv1 = (RecyclerView) getView(R.id.student_rv_type);
        rv2 = (RecyclerView) getView(R.id.student_rv_level);
        rv3 = (RecyclerView) getView(R.id.student_rv_free);
        rv4 = (RecyclerView) getView(R.id.student_rv_coll);
        swipeRefreshLayout = (SwipeRefreshLayout) getView(R.id.swipe);
        // The three chip rows scroll horizontally; only the course list in rv4 is vertical.
        rv1.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rv2.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rv3.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rv4.setLayoutManager(new LinearLayoutManager(mActivity));

        labelAdp = new LabelAdp();
        rv1.setAdapter(labelAdp);
        labelLevelAdp = new LabelLevelAdp();
        rv2.setAdapter(labelLevelAdp);
        labelFreeAdp = new LabelFreeAdp();
        rv3.setAdapter(labelFreeAdp);
        adapter = new StudentListAdp();
        rv4.setAdapter(adapter);

        // Load-more advances page before requesting, so failed has to undo the step if that
        // request does not succeed.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            requestData();
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // If the category row never filled, for example because the first header request
            // failed, a pull-to-refresh retries the header requests before reloading page 1.
            if (labelAdp.getData().isEmpty()) {
                requestHead();
            }
            page = 1;
            requestData();
        });
        labelAdp.setOnItemClickListener((adapter, view, position) -> {
            List<CategoryModel> data = labelAdp.getData();
            // Tapping the chip that is already checked does nothing, so the list is not reloaded
            // for an unchanged filter.
            if (!data.get(position).isCheck()) {
                swipeRefreshLayout.setRefreshing(true);
                // Clearing every flag and then setting one keeps exactly one chip checked in the
                // row.
                for (CategoryModel model : data) {
                    model.setCheck(false);
                }
                data.get(position).setCheck(true);
                level1CategoryId = data.get(position).getId();
                // Here adapter is the lambda parameter, i.e. the tapped chip adapter, so this
                // redraws the chip row with its new check marks.
                adapter.notifyDataSetChanged();
                page = 1;
                requestData();
            }
        });
        labelLevelAdp.setOnItemClickListener((adapter, view, position) -> {
            List<WelfLevelModel> data = labelLevelAdp.getData();
            if (!data.get(position).isCheck()) {
                swipeRefreshLayout.setRefreshing(true);
                for (WelfLevelModel model : data) {
                    model.setCheck(false);
                }
                data.get(position).setCheck(true);
                trainCourseLevelId = data.get(position).getId();
                adapter.notifyDataSetChanged();
                page = 1;
                requestData();
            }
        });
        labelFreeAdp.setOnItemClickListener((adapter, view, position) -> {
            List<CheckLabelSetting> data = labelFreeAdp.getData();
            if (!data.get(position).isCheck()) {
                swipeRefreshLayout.setRefreshing(true);
                for (CheckLabelSetting model : data) {
                    model.setCheck(false);
                }
                data.get(position).setCheck(true);
                //全部
                sellType = position == 0 ? "" : labelFreeAdp.getData().get(position).getId() + "";
                // The first chip sends an empty sellType, the same value the field starts with;
                // any other chip sends its id converted to text, e.g. 2 becomes "2".
                adapter.notifyDataSetChanged();
                page = 1;
                requestData();
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // this.adapter is needed because the lambda's own adapter parameter hides the field;
            // the tapped course's id and type open its detail fragment.
            CollCourseModel courseModel = this.adapter.getData().get(position);
            activityView(IAcBaseView.class).replaceFragment(StudentDetailsFrag.newInstance
                    (courseModel.getCourseId() + "", "", courseModel.getCourseType(), false));
        });
    }

    @Override
    public Class<? extends IThatBaseView> getInterface() {
        return IStudentListView.class;
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        presenter.getView(ITitleView.class).setTitleVisible(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(true);
        // The sell-type row comes from fixed configuration and is set before the network requests,
        // so it shows even if they fail.
        labelFreeAdp.setList(StudentConfigs.FREE);
        requestHead();
        requestData();
    }

    /**
     * Requests the data behind the category and level rows; it runs from lazyData and again on
     * refresh while the category row is still empty.
     */
    public void requestHead() {
        presenter.getCateAll();
        presenter.getCourse();
    }

    @Override
    public void requestData() {
        // All three filters are sent on every request, so changing one chip keeps the choices made
        // in the other two rows.
        presenter.allCourse(level1CategoryId, trainCourseLevelId, sellType, page);
    }

    @Override
    public void setLevel(List<WelfLevelModel> models) {
        // An empty list leaves the level row as it was. The first level is only marked checked for
        // display; trainCourseLevelId keeps its value until a chip is tapped.
        if (models.isEmpty()) return;
        models.get(0).setCheck(true);
        labelLevelAdp.setList(models);
    }

    @Override
    public void setCate(CategoryAllModel models) {
        // A null model or an empty result leaves the category row empty, which keeps the refresh
        // handler retrying the header requests.
        if (models == null || models.getResult().isEmpty()) return;
        models.getResult().get(0).setCheck(true);
        labelAdp.setList(models.getResult());
    }

    @Override
    public void setData(BaseListModel<CollCourseModel> listBaseModel) {
        // The refresh indicator stops on every successful page, whether it came from a refresh, a
        // chip tap or load-more.
        swipeRefreshLayout.setRefreshing(false);
        LoadMoreUtils.setLoadMore(listBaseModel, adapter);
    }

    @Override
    protected void failed(HttpThrowable throwable) {
        swipeRefreshLayout.setRefreshing(false);
        // page is rolled back only for a failed load-more: if page 3 fails it returns to 2, so the
        // next load-more asks for 3 again. A failed refresh or chip reload already has page 1 and
        // keeps it.
        if (adapter.getLoadMoreModule().isLoading() && page > 1) {
            page--;
        }
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_student_list;
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }
}
