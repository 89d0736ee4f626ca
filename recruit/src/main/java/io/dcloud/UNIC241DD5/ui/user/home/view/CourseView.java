/*
 * Course list screen with three sort tabs, a swipe-to-refresh two-column grid and load-more
 * paging, all fed by CoursePre.getCourse(page, sortType). The page and sortType fields are the
 * only request state. Refreshing and changing tabs reset page to 1, load-more increments it, and a
 * failure rolls the increment back so the same page is tried again. Tapping a course opens
 * CourseDetailsV2Activity, and the course-maker icon opens CourseMakerDesActivity.
 */
package io.dcloud.UNIC241DD5.ui.user.home.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.throwable.HttpThrowable;
import com.eldalix.base.weiget.GridItem;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.model.yoya.CourseEntity;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.CourseListAdp;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.CourseDetailsV2Activity;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.CourseMakerDesActivity;
import io.dcloud.UNIC241DD5.ui.user.home.presenter.CoursePre;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.ICourseView;
import io.dcloud.UNIC241DD5.utils.LoadMoreUtils;

public class CourseView extends BaseView<CoursePre> implements ICourseView {

    private RecyclerView rv_course;
    private SwipeRefreshLayout swipe;
    private CourseListAdp adapter;
    /**
     * page is the next page to request and starts at 1. sortType starts at 0, matching the
     * composite tab that id marks as selected.
     */
    private int page = 1, sortType = 0;

    private TextView tv_composite, tv_new, tv_hot;
    /**
     * Resource id of the highlighted sort tab. setSortType compares against it to ignore taps on
     * the current tab.
     */
    private int id = R.id.tv_composite;

    /**
     * Sort codes passed as sortType to getCourse.
     */
    private static final int NEW = 0, HOT = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_composite = getView(R.id.tv_composite);
        tv_new = getView(R.id.tv_new);
        tv_hot = getView(R.id.tv_hot);
        rv_course = getView(R.id.rv_course);
        swipe = getView(R.id.swipe);

        setOnClickListener(this, R.id.iv_back, R.id.tv_composite, R.id.tv_new, R.id.tv_hot, R.id.iv_course_maker);
        rv_course.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rv_course.addItemDecoration(new GridItem(mActivity, 8, 0, 20));
        adapter = new CourseListAdp();
        rv_course.setAdapter(adapter);

        // Load-more asks for the page after the last one requested. If that request fails, failed
        // steps page back.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            requestData();
        });

        // Pull-to-refresh restarts from page 1 and keeps the current sort type.
        swipe.setOnRefreshListener(() -> {
            page = 1;
            requestData();
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            CourseEntity li = this.adapter.getData().get(position);
            CourseDetailsV2Activity.startActivity(mActivity, li.getId());

        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                popBackView();
                break;
            case R.id.iv_course_maker:
                CourseMakerDesActivity.startActivity(mActivity);
                break;
            case R.id.tv_composite:
                setSortType(R.id.tv_composite, NEW);
                break;
            case R.id.tv_hot:
                setSortType(R.id.tv_hot, HOT);
                break;
            case R.id.tv_new:
                setSortType(R.id.tv_new, NEW);
                break;
        }
    }

    private void setSortType(int id, int sortType) {
        // A tap on the tab already selected returns here, so no duplicate request starts. Example:
        // at the start id is tv_composite, so tapping composite does nothing, while tapping hot
        // highlights it, sets sortType 1 and page 1, and reloads.
        if (this.id == id) return;
        setSortView(id);
        this.id = id;
        this.sortType = sortType;
        page = 1;
        // The spinner is turned on by hand because this reload does not come from a swipe. setData
        // or failed turns it off.
        swipe.setRefreshing(true);
        requestData();
    }

    /**
     * Highlights the chosen tab with the accent color and rounded background and resets the other
     * two to grey on white. An id other than the three tabs changes nothing.
     */
    private void setSortView(int id) {
        switch (id) {
            case R.id.tv_composite:
                tv_composite.setTextColor(mActivity.getResources().getColor(R.color.color_ff21b3fd));
                tv_composite.setBackgroundResource(R.drawable.shape_1a21b3fd_14);
                tv_new.setTextColor(mActivity.getResources().getColor(R.color.color_ff666666));
                tv_new.setBackgroundResource(R.color.white);
                tv_hot.setTextColor(mActivity.getResources().getColor(R.color.color_ff666666));
                tv_hot.setBackgroundResource(R.color.white);
                break;
            case R.id.tv_new:
                tv_new.setTextColor(mActivity.getResources().getColor(R.color.color_ff21b3fd));
                tv_new.setBackgroundResource(R.drawable.shape_1a21b3fd_14);
                tv_composite.setTextColor(mActivity.getResources().getColor(R.color.color_ff666666));
                tv_composite.setBackgroundResource(R.color.white);
                tv_hot.setTextColor(mActivity.getResources().getColor(R.color.color_ff666666));
                tv_hot.setBackgroundResource(R.color.white);
                break;
            case R.id.tv_hot:
                tv_hot.setTextColor(mActivity.getResources().getColor(R.color.color_ff21b3fd));
                tv_hot.setBackgroundResource(R.drawable.shape_1a21b3fd_14);
                tv_composite.setTextColor(mActivity.getResources().getColor(R.color.color_ff666666));
                tv_composite.setBackgroundResource(R.color.white);
                tv_new.setTextColor(mActivity.getResources().getColor(R.color.color_ff666666));
                tv_new.setBackgroundResource(R.color.white);
                break;
        }
    }


    @Override
    public void lazyData(Bundle savedInstanceState) {
        // The first load shows the refresh spinner while page 1 is fetched with the default sort.
        swipe.setRefreshing(true);
        requestData();
    }

    @Override
    public void requestData() {
        presenter.getCourse(page, sortType);
    }

    @Override
    public void setData(BaseListModel<CourseEntity> model) {
        // The spinner is cleared whether the page came from a refresh, a sort change or load-more.
        // LoadMoreUtils then applies the page to the adapter.
        swipe.setRefreshing(false);
        LoadMoreUtils.setLoadMore(model, adapter);
    }

    @Override
    protected void failed(HttpThrowable throwable) {
        swipe.setRefreshing(false);
        // Rolls back the load-more increment so the next load-more asks for the same page again.
        // Example: if page 2 fails, page becomes 1, and the next load-more requests 2 again. A
        // failed first page leaves page at 1.
        if (page > 1) page--;
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_course_maker;
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }
}
