/*
 * Shows a course's details. On first load it opens a loading dialog and asks CoursePre for the
 * course by id and for recommended courses. When the details arrive it fills the header, label
 * row, level badge and text, and embeds an AgentWeb page. Recommended courses fill a two-column
 * grid through LoadMoreUtils, and tapping one swaps this screen for a CourseDetailsFrag of that
 * course through replaceFragmentNoBack.
 */
package io.dcloud.UNIC241DD5.ui.user.home.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.just.agentweb.AgentWeb;
import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.throwable.HttpThrowable;
import com.eldalix.base.utils.GlideUtil;
import com.eldalix.base.utils.TimeUtil;
import com.eldalix.base.weiget.GridItem;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.model.yoya.CourseDetailsEntity;
import io.dcloud.UNIC241DD5.model.yoya.CourseEntity;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.CourseLabelAdp;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.CourseListAdp;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.CourseDetailsFrag;
import io.dcloud.UNIC241DD5.ui.user.home.presenter.CoursePre;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.ICourseDetailsView;
import io.dcloud.UNIC241DD5.utils.LoadMoreUtils;

public class CourseDetailsView extends BaseView<CoursePre> implements ICourseDetailsView {

    private TextView tv_title, tv_name, tv_time, tv_playCount, tv_levelName, tv_paper_name, tv_paper_content;
    private ImageView iv_head;
    private RecyclerView rv_course, rv_label;
    private CourseListAdp adapter;
    /**
     * Course id read from the initView bundle; getDetailById uses it on every request.
     */
    private String id;
    private AgentWeb mAgentWeb; //视频播放需要
    /**
     * Page that AgentWeb loads into fl_web_container each time setCourseDetails runs.
     */
    private String url = "https://video.example:444/content/movlePlay.html?movieId=6184f471993226ebf0ab199800000000&token=YOUR_TOKEN";

    private CourseLabelAdp labelAdp;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The bundle must be non-null here. A bundle without "id" yields "0", which is then
        // requested like any other id.
        id = savedInstanceState.getString("id", "0");
        rv_course = getView(R.id.rv_course);

        tv_title = getView(R.id.tv_title);
        iv_head = getView(R.id.iv_head);
        tv_name = getView(R.id.tv_name);
        tv_time = getView(R.id.tv_time);
        tv_playCount = getView(R.id.tv_playCount);
        tv_levelName = getView(R.id.tv_levelName);
        tv_paper_name = getView(R.id.tv_paper_name);
        tv_paper_content = getView(R.id.tv_paper_content);
        rv_label = getView(R.id.rv_label);
        // Labels scroll in a single horizontal row.
        rv_label.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        labelAdp = new CourseLabelAdp();
        rv_label.setAdapter(labelAdp);

        setOnClickListener(this, R.id.iv_back);

        rv_course.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rv_course.addItemDecoration(new GridItem(mActivity, 8, 0, 0));
        adapter = new CourseListAdp();
        rv_course.setAdapter(adapter);

        // position indexes the adapter's current data list. The lambda's adapter parameter shadows
        // the field, which is why the field is reached through this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            CourseEntity li = this.adapter.getData().get(position);
            activityView(IAcBaseView.class)
                    .replaceFragmentNoBack(CourseDetailsFrag.newInstance(li.getId()));
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                popBackView();
                break;
        }
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        requestData();
    }

    @Override
    public void requestData() {
        // The dialog is dismissed only in setCourseDetails. The recommended request is sent right
        // after and does not affect the dialog.
        showLoadingDialog();
        presenter.getDetailById(id);
        presenter.getRecommendedCourse();
    }

    private ViewGroup getAgentWebParent() {
        return getView(R.id.fl_web_container);
    }

    @Override
    public void setCourseDetails(CourseDetailsEntity model) {
        dismissLoadingDialog();

        /**
         * 添加视频
         */
        mAgentWeb = AgentWeb.with(mActivity)//传入Activity or Fragment
                .setAgentWebParent(getAgentWebParent(), new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件。
                .useDefaultIndicator(0, 0)// 使用默认进度条
                .createAgentWeb()
                .ready()
                .go(url);


        tv_title.setText(model.getTitle());
        GlideUtil.loadRoundImage(mActivity, model.getAuthorHeaderImgUrl(), iv_head);
        tv_name.setText(model.getAuthorName());
        // createTime is formatted by TimeUtil as year-month-day.
        tv_time.setText(TimeUtil.getTimeYYYY_MM_DD(model.getCreateTime()));
        tv_playCount.setText("播放量：" + model.getPlayCount());
        // An empty category list hides the label row. Because both branches set visibility, a
        // later non-empty result shows the row again.
        if (model.getCategoryEntityVOList().isEmpty()) {
            rv_label.setVisibility(View.GONE);
        } else {
            rv_label.setVisibility(View.VISIBLE);
            labelAdp.setList(model.getCategoryEntityVOList());
        }
        // The level badge follows the same rule: it is hidden for an empty name and shown with the
        // text otherwise.
        if (model.getLevelName().isEmpty()) {
            tv_levelName.setVisibility(View.GONE);
        } else {
            tv_levelName.setVisibility(View.VISIBLE);
            tv_levelName.setText(model.getLevelName());
        }
        // The title appears twice, once in the header and once above the content text.
        tv_paper_name.setText(model.getTitle());
        tv_paper_content.setText(model.getContent());

    }

    //推荐课程
    @Override
    public void setRecommendedList(BaseListModel<CourseEntity> model) {

        // Only LoadMoreUtils changes the adapter for recommended results; this view keeps no page
        // counter.
        LoadMoreUtils.setLoadMore(model, adapter);

    }

    @Override
    protected void failed(HttpThrowable throwable) {
        // Any failed request, whether for details or recommendations, marks the grid's load-more
        // state as failed.
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_course_details;
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }
}
