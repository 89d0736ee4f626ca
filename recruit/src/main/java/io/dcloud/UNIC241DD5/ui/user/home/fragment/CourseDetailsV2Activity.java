/*
 * Shows one course's details, with its video page in an AgentWeb view and a grid of recommended
 * courses below. The course id arrives as the "id" intent extra. requestData shows a loading
 * dialog and starts the detail request and the recommended-list request together. A successful
 * detail response dismisses the dialog, creates the AgentWeb view and fills the text and label
 * views, while the recommended page goes through LoadMoreUtils. AgentWeb exists only after that
 * success, so key handling and lifecycle forwarding check it for null first.
 */
package io.dcloud.UNIC241DD5.ui.user.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;
import com.eldalix.base.utils.GlideUtil;
import com.eldalix.base.utils.TimeUtil;
import com.eldalix.base.weiget.GridItem;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.activity.BaseActivity;
import io.dcloud.UNIC241DD5.model.yoya.CourseDetailsEntity;
import io.dcloud.UNIC241DD5.model.yoya.CourseEntity;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.CourseLabelAdp;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.CourseListAdp;
import io.dcloud.UNIC241DD5.utils.LoadMoreUtils;

import java.util.HashMap;

public class CourseDetailsV2Activity extends BaseActivity {
    private String id;

    private RecyclerView rv_course,  rv_label;
    private CourseListAdp adapter ;
    private ImageView iv_head;
    private TextView tv_title , tv_name , tv_time , tv_playCount  , tv_paper_name , tv_paper_content ,tv_levelName;
    private CourseLabelAdp labelAdp;

    private AgentWeb mAgentWeb;

    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, CourseDetailsV2Activity.class);
        // This key must match the getStringExtra read in initView.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_details);
        initView();
    }

    public void initView() {
        id = getIntent().getStringExtra("id");
        rv_course = findViewById(R.id.rv_course);

        tv_title = findViewById(R.id.tv_title);
        iv_head = findViewById(R.id.iv_head);
        tv_name = findViewById(R.id.tv_name);
        tv_time = findViewById(R.id.tv_time);
        tv_playCount = findViewById(R.id.tv_playCount);
        tv_levelName = findViewById(R.id.tv_levelName);
        tv_paper_name = findViewById(R.id.tv_paper_name);
        tv_paper_content = findViewById(R.id.tv_paper_content);

        rv_label = findViewById(R.id.rv_label);
        rv_label.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        labelAdp = new CourseLabelAdp();
        rv_label.setAdapter(labelAdp);

        findViewById(R.id.iv_back).setOnClickListener(this);


        rv_course.setLayoutManager(new GridLayoutManager(this, 2));
        rv_course.addItemDecoration(new GridItem(this, 8, 0, 20));
        adapter = new CourseListAdp();
        rv_course.setAdapter(adapter);
        // Tapping a recommended course opens a new copy of this screen for that course id and
        // finishes the current one. This keeps the back stack from growing by one page per tap.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(this, ((CourseEntity)adapter.getData().get(position)).getId());
            finish();
        });

        requestData();
    }

    private ViewGroup getAgentWebParent() {
        return (ViewGroup) this.findViewById(R.id.fl_web_container);
    }

    @Override
    public void requestData() {
        // The dialog is dismissed only in setCourseDetails; a successful recommended-list response
        // does not touch it.
        showLoadingDialog();
        getDetailById(id);
        getRecommendedCourse();
    }

    /**
     *   根据id获取课程详情
     */
    public void getDetailById(String id) {
        ServiceManger.getInstance()
                .getYoyaApi()
                .getDetailById(id)
                .subscribe(new HttpObserver<CourseDetailsEntity>(getLifecycle()) {
                    @Override
                    protected void success(CourseDetailsEntity bean) {
                        setCourseDetails(bean);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        dataFailed(throwable);
                    }
                });
    }

    /**
     *   获取推荐课程列表
     */
    public void getRecommendedCourse() {
        HashMap<String, Object> map = new HashMap<>();
        // Requests page 1 with up to 100 items.
        map.put("pageStart", 1);
        map.put("pageSize", 100);
        ServiceManger.getInstance()
                .getYoyaApi()
                .getCourseList(map)
                .subscribe(new HttpObserver<BaseListModel<CourseEntity>>(getLifecycle()) {
                    @Override
                    protected void success(BaseListModel<CourseEntity> data) {
                        setRecommendedList(data);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        dataFailed(throwable);
                    }
                });
    }

    /**
     *   设置课程详情数据
     */
    public void setCourseDetails(CourseDetailsEntity bean) {
        dismissLoadingDialog();
        // A value of -1 for both dimensions is MATCH_PARENT, so the web view fills
        // fl_web_container. A new AgentWeb is created each time this method runs.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(getAgentWebParent(), new LinearLayout.LayoutParams(-1, -1)) //传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .useDefaultIndicator(0,0)// 使用默认进度条
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1) //参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局都刷新。
                .createAgentWeb()
                .ready()
                .go(bean.getVideoUrl());
        tv_title.setText(bean.getTitle());
        GlideUtil.loadRoundImage(this, bean.getAuthorHeaderImgUrl(), iv_head);
        tv_name.setText(bean.getAuthorName());
        tv_time.setText(TimeUtil.getTimeYYYY_MM_DD(bean.getCreateTime()));
        tv_playCount.setText("播放量：" + bean.getPlayCount());
        // An empty category list hides the label row; otherwise the list replaces the label
        // adapter's data.
        if (bean.getCategoryEntityVOList().isEmpty()) {
            rv_label.setVisibility(View.GONE);
        } else {
            rv_label.setVisibility(View.VISIBLE);
            labelAdp.setList(bean.getCategoryEntityVOList());
        }
        // The level view is hidden when the level name is an empty string and shown with the name
        // otherwise.
        if (bean.getLevelName().isEmpty()) {
            tv_levelName.setVisibility(View.GONE);
        } else {
            tv_levelName.setVisibility(View.VISIBLE);
            tv_levelName.setText(bean.getLevelName());
        }
        // The title appears both in the header and above the text content.
        tv_paper_name.setText(bean.getTitle());
        tv_paper_content.setText(bean.getContent());
    }

    /**
     *   设置推荐课程列表
     */
    public void setRecommendedList(BaseListModel<CourseEntity> data) {
        // LoadMoreUtils receives the returned page together with the grid adapter and updates the
        // grid from them.
        LoadMoreUtils.setLoadMore(data, adapter);
    }

    @Override
    protected void failed(HttpThrowable throwable) {
        // Marks the recommended grid's load-more state as failed.
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets each key first, and the activity's default handling runs only when
        // AgentWeb does not handle it.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // The web view's lifecycle is forwarded before the activity's own onResume, onPause and
        // onDestroy run.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
