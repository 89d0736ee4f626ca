/*
 * Builds the home screen: a pull-to-refresh container holding an ad banner, four horizontally or
 * grid-laid lists, and shortcut tiles, with data loading handed to HomePresenter. Each list starts
 * with an empty adapter, and the presenter fills it through the show callbacks. The presenter then
 * reports the outcome through loadComplete, loadEmpty or loadFail. The first load and retries go
 * through initLoad, which shows the loading overlay. Pull-to-refresh calls the presenter directly,
 * so the outcome callbacks decide between first load and refresh by whether content is already
 * visible. Banner items, tiles and "more" links open other activities.
 */
package com.elbenex.content.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elbenex.content.R;
import com.elbenex.content.common.Urls;
import com.elbenex.content.common.bean.SelectedResourceManagementsBean;
import com.elbenex.content.common.bean.SelectedStudyManualsBean;
import com.elbenex.content.common.bean.StudiesCasesBean;
import com.elbenex.content.modulesystem.mvp.BaseMvpFragment;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.elbenex.content.modulesystem.widget.xbanner.XBanner;
import com.elbenex.content.ui.home.adapter.HomeCaseHAdapter;
import com.elbenex.content.ui.home.adapter.HomeCourseHAdapter;
import com.elbenex.content.ui.home.adapter.HomeResourceHdapter;
import com.elbenex.content.ui.home.adapter.HomeTeacherAdapter;
import com.elbenex.content.ui.home.content.ContentLibraryActivity;
import com.elbenex.content.ui.home.resources.ResourcesLibraryActivity;
import com.elbenex.content.ui.home.talent.TalentLibraryActivity;
import com.elbenex.content.ui.home.task.TaskLibraryActivity;
import com.elbenex.content.ui.other.H5Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the presenter's view and as the refresh listener, so the fragment itself is
 * registered with idSwipe in initView.
 */
public class HomeFragment extends BaseMvpFragment<HomeView, HomePresenter> implements HomeView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.id_swipe)
    SwipeRefreshLayout idSwipe;
    @BindView(R.id.id_banner)
    XBanner idBanner;
    @BindView(R.id.id_tv_teacher_more)
    TextView idTvTeacherMore;
    @BindView(R.id.id_rv_teacher)
    RecyclerView idRvTeacher;
    @BindView(R.id.id_tv_course_more)
    TextView idTvCourseMore;
    @BindView(R.id.id_rv_course)
    RecyclerView idRvCourse;
    @BindView(R.id.id_tv_resources_more)
    TextView idTvResourcesMore;
    @BindView(R.id.id_rv_resources)
    RecyclerView idRvResources;
    @BindView(R.id.id_tv_course_case)
    TextView idTvCourseCase;
    @BindView(R.id.id_rv_case)
    RecyclerView idRvCase;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_ll_loading)
    LoadingLayout idLlLoading;
    @BindView(R.id.id_ll_task)
    LinearLayout idLlTask;
    @BindView(R.id.id_ll_talent)
    LinearLayout idLlTalent;
    @BindView(R.id.id_ll_content)
    LinearLayout idLlContent;
    @BindView(R.id.id_ll_resources)
    LinearLayout idLlResources;
    /**
     * These adapters are created once in initView. The show callbacks only swap their data, so
     * those callbacks must not arrive before initView has run.
     */
    private HomeTeacherAdapter teacherAdapter;
    private HomeCourseHAdapter courseAdapter;
    private HomeResourceHdapter resourceAdapter;
    private HomeCaseHAdapter caseAdapter;


    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void initData() {

    }

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_home;
    }

    @Override
    public void initListener() {

        // Retrying from the error state and from the empty state both rerun initLoad, which shows
        // the loading overlay again before requesting data.
        idLlLoading.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLoad();
            }
        });
        idLlLoading.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLoad();
            }
        });

        // Each banner model is cast to PAdvertisementsBean, so showBanner must only be given that
        // type. The image view is looked up by R.id.tv inside the item layout passed to
        // setBannerData.
        idBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {

                ImageView imageView = (ImageView) view.findViewById(R.id.tv);

                Glide.with(activity)
                        .load(((HomeBean.PAdvertisementsBean) model).getXBannerUrl())
                        .into(imageView);
            }
        });
        idBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                HomeBean.PAdvertisementsBean item = (HomeBean.PAdvertisementsBean) model;
                // Type 0 opens the ad's own link. Type 1 builds a task detail URL from the ad's taskId.
                // Other types are ignored.
                if (item.getAdvertisementType() == 0) {//外部链接
                    H5Activity.openAction(activity, item.getLinkUrl(), "");
                } else if (item.getAdvertisementType() == 1) {
                    //任务详情
                    String url = Urls.getInstance().task_detail(item.getTaskId());
                    H5Activity.openAction(activity, url, "");
                }
            }
        });
    }

    @Override
    public void initLoad() {
        // This is the only place the loading overlay is shown. onRefresh skips it and relies on
        // the swipe spinner instead.
        idLlLoading.showLoading();
        presenter.loadHomeData();
    }

    @Override
    public void initView() {
        // Attaches this view to the presenter. This must happen before any loadHomeData call, so
        // the presenter has a view to report back to.
        presenter.init(this);
        initToolbar(getActivity(), idRlToolbar);

        //下拉刷新
        idSwipe.setColorSchemeResources(R.color.colorTheme);
        idSwipe.setOnRefreshListener(this);

        //精选人才
        idRvTeacher.setNestedScrollingEnabled(false);
        // A four-column grid with nested scrolling turned off, so this list does not take part in
        // nested scrolling with its parent.
        idRvTeacher.setLayoutManager(new GridLayoutManager(activity, 4));
        teacherAdapter = new HomeTeacherAdapter(activity, new ArrayList<>());
        idRvTeacher.setAdapter(teacherAdapter);

        //Course
        LinearLayoutManager courseManager = new LinearLayoutManager(activity);
        courseManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //关闭嵌套滚动
        idRvCourse.setNestedScrollingEnabled(false);
        idRvCourse.setLayoutManager(courseManager);
        courseAdapter = new HomeCourseHAdapter(activity, new ArrayList<>());
        idRvCourse.setAdapter(courseAdapter);
        //设置idRvCourse滚动居中
        LinearSnapHelper linearSnapHelper1 = new LinearSnapHelper();
        linearSnapHelper1.attachToRecyclerView(idRvCourse);

        //Resource
        LinearLayoutManager resourceManager = new LinearLayoutManager(activity);
        resourceManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //关闭嵌套滚动
        idRvResources.setNestedScrollingEnabled(false);
        idRvResources.setLayoutManager(resourceManager);
        resourceAdapter = new HomeResourceHdapter(activity, new ArrayList<>());
        idRvResources.setAdapter(resourceAdapter);
        //设置精选资源滚动居中
        LinearSnapHelper linearSnapHelper2 = new LinearSnapHelper();
        linearSnapHelper2.attachToRecyclerView(idRvResources);

        //Case
        LinearLayoutManager caseManager = new LinearLayoutManager(activity);
        caseManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //关闭嵌套滚动
        idRvCase.setNestedScrollingEnabled(false);
        idRvCase.setLayoutManager(caseManager);
        caseAdapter = new HomeCaseHAdapter(activity, new ArrayList<>());
        idRvCase.setAdapter(caseAdapter);
        //设置idRvCase滚动居中
        LinearSnapHelper linearSnapHelper3 = new LinearSnapHelper();
        linearSnapHelper3.attachToRecyclerView(idRvCase);
    }

    @Override
    public void loadComplete() {
        // If content is already showing, this was a pull-to-refresh, so only the spinner is
        // stopped. Otherwise it is a first load or retry, and the overlay switches to content. The
        // spinner is not stopped in that branch.
        if (idLlLoading.isShowContent()) {
            idSwipe.setRefreshing(false);
        } else {
            idLlLoading.showContent();
        }

    }

    @Override
    public void loadEmpty() {
        // An empty result always replaces the screen with the empty view, even when older content
        // was showing before a refresh.
        idSwipe.setRefreshing(false);
        idLlLoading.showEmpty();
    }

    @Override
    public void loadFail() {
        idSwipe.setRefreshing(false);
        // A failed refresh keeps the content already on screen and only stops the spinner. The
        // error state, whose click retries via initLoad, appears only when nothing has been shown
        // yet.
        if (!idLlLoading.isShowContent()) {
            idLlLoading.showState();
        }
    }

    @Override
    public void onRefresh() {
        // Reloads without the loading overlay, so loadComplete and loadFail see content still
        // visible and treat this as a refresh.
        presenter.loadHomeData();
    }

    @Override
    public void showBanner(List<HomeBean.PAdvertisementsBean> banners) {
        //单个轮播条目不自动翻页。
        idBanner.setAutoPlayAble(banners.size() > 1);
        idBanner.setBannerData(R.layout.widget_banner_fresco_imageview, banners);

    }

    @Override
    public void showTeacher(List<HomeBean.SelectedUserProvidesBean> teacher) {
        // Each show callback replaces one section's whole list through its adapter. Nothing here
        // changes section visibility when a list is empty.
        teacherAdapter.setDatas(teacher);
    }

    @Override
    public void showCourse(List<SelectedStudyManualsBean> courses) {
        courseAdapter.setDatas(courses);
    }

    @Override
    public void showResource(List<SelectedResourceManagementsBean> resources) {
        resourceAdapter.setDatas(resources);
    }

    @Override
    public void showCase(List<StudiesCasesBean> cases) {
        caseAdapter.setDatas(cases);
    }


    /**
     * Tiles and "more" links share destinations: the task and talent tiles open the same libraries
     * as their matching links. The content library opens with 0 from both the content tile and the
     * course "more" link, and with 1 from the case link.
     */
    @OnClick({R.id.id_ll_task, R.id.id_ll_talent, R.id.id_ll_content, R.id.id_ll_resources,
            R.id.id_tv_course_more, R.id.id_tv_teacher_more, R.id.id_tv_resources_more, R.id.id_tv_course_case})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_ll_task://任务库
                TaskLibraryActivity.openAction(activity);
                break;
            case R.id.id_ll_talent://人才库
                TalentLibraryActivity.openAction(activity);
                break;
            case R.id.id_ll_content://在线课程
                ContentLibraryActivity.openAction(activity, 0);
                break;
            case R.id.id_ll_resources://资源库
                ResourcesLibraryActivity.openAction(activity);
                break;
            case R.id.id_tv_course_more://精选课程
                ContentLibraryActivity.openAction(activity, 0);
                break;
            case R.id.id_tv_teacher_more://精选人才
                TalentLibraryActivity.openAction(activity);
                break;
            case R.id.id_tv_resources_more://精选资源
                ResourcesLibraryActivity.openAction(activity);
                break;
            case R.id.id_tv_course_case://实操案例
                ContentLibraryActivity.openAction(activity, 1);
                break;
            // Any id not listed in the annotation never reaches this method, so this branch does
            // nothing.
            default:
                break;
        }
    }
}
