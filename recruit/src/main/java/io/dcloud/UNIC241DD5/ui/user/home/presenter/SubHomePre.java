/*
 * Builds query maps for category, job, course and search requests, sends them through the
 * ServiceManger services, and hands each result or HttpThrowable to the view contract the screen
 * uses. Four contracts are served: ISubHomeView for the home job list, IStudentTaskView for the
 * student task screen, ISearchView for search and IPubJobS2View for getQuery. Job filters are read
 * from the shared JobListFilter singleton at call time rather than passed in, so callers set the
 * filter before asking for jobs. Search runs in two steps on the shared SearchUtils instance: a
 * search* method clears it and registers an endpoint function and an observer, then getJobList
 * with a search key, getCollList or getCourseList pass a page map to it. Every observer is built
 * with this presenter's lifecycle.
 */
package io.dcloud.UNIC241DD5.ui.user.home.presenter;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.model.WelfLevelModel;
import io.dcloud.UNIC241DD5.model.user.CategoryAllModel;
import io.dcloud.UNIC241DD5.model.user.CollCourseModel;
import io.dcloud.UNIC241DD5.model.user.JobModel;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IPubJobS2View;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.ISearchView;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.IStudentTaskView;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.ISubHomeView;
import io.dcloud.UNIC241DD5.utils.JobListFilter;
import io.dcloud.UNIC241DD5.utils.SearchUtils;

import java.util.HashMap;
import java.util.List;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

public class SubHomePre extends ThatBasePresenter {

    /**
     * Loads the child categories of parentId that have jobs (jobState "1"), up to 100 in one page,
     * and passes them to ISubHomeView.setCate.
     */
    public void getCateAll(String parentId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentId", parentId);
        map.put("jobState", "1");
        map.put("pageSize", 100);
        ServiceManger.getInstance().getSystemService()
                .cateAll(map)
                .subscribe(new HttpObserver<CategoryAllModel>(lifecycle) {
                    @Override
                    protected void success(CategoryAllModel model) {
                        getView(ISubHomeView.class).setCate(model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(ISubHomeView.class).dataFailed(throwable);
                    }
                });
    }


    /**
     * Requests one page of the home job list. The filter values are read when this runs, so a
     * filter change takes effect on the next page requested. Failures go to the same dataFailed
     * callback as getCateAll.
     */
    public void getJobList(int page, String locationCoordinates) {
        // 筛选条件
        JobListFilter jobListFilter = JobListFilter.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageStart", page);
        map.put("pageSize", Constants.PAGE_SIZE);
        // First-level category "5" is sent as the list "1" to "4" under level1CategoryIdList
        // instead of a single level1CategoryId, so only one of the two keys is ever present.
        // Example: filter id "5" gives level1CategoryIdList=["1","2","3","4"], while filter id "2"
        // gives level1CategoryId="2". The id must be non-null here because equals is called on it.
        if (jobListFilter.getLevel1CategoryId().equals("5")) {
            String[] ints = {"1", "2", "3", "4"};
            map.put("level1CategoryIdList", ints);
        } else {
            map.put("level1CategoryId", jobListFilter.getLevel1CategoryId());
        }
        map.put("level2CategoryId", jobListFilter.getLevel2CategoryId());
        map.put("locationCoordinates", locationCoordinates);

        // A gender requirement of "2" is sent as an empty string, and any other value is sent
        // unchanged. As with the category, the value must be non-null.
        map.put("genderRequire", jobListFilter.getGenderRequire().equals("2") ? "" : jobListFilter.getGenderRequire()); // 性别要求
        map.put("sortType", jobListFilter.getSortType()); // 排序方式
        map.put("settlementTypeId", jobListFilter.getSettlementTypeId()); // 结算方式


        ServiceManger.getInstance().getUserService()
                .jobList(map)
                .subscribe(new HttpObserver<BaseListModel<JobModel>>(lifecycle) {
                    @Override
                    protected void success(BaseListModel<JobModel> model) {
                        getView(ISubHomeView.class).setData(model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(ISubHomeView.class).dataFailed(throwable);
                    }
                });
    }


    /**
     * 获取分类TABS
     */
    public void getCateAll2(String parentId, int jobState, int courseState) {
        // A jobState or courseState of 0 is sent as an empty string, and any other value goes
        // through as a number. Example: (id, 1, 0) sends jobState=1 and courseState="".
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentId", parentId);
        map.put("pageSize", 100);
        map.put("jobState", jobState == 0 ? "" : jobState);
        map.put("courseState", courseState == 0 ? "" : courseState);
        ServiceManger.getInstance().getSystemService()
                .cateAll(map)
                .subscribe(new HttpObserver<CategoryAllModel>(lifecycle) {
                    @Override
                    protected void success(CategoryAllModel model) {
                        // The flag is true only when jobState was 1, which lets IStudentTaskView
                        // tell job tabs from course tabs when both arrive through setCateTabs.
                        getView(IStudentTaskView.class).setCateTabs(jobState == 1, model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IStudentTaskView.class).dataFailed(throwable);
                    }
                });
    }


    /**
     * Always asks for the first page of PAGE_SIZE_TWO courses. A null categoryId is sent as an
     * empty level1CategoryId.
     */
    public void getDataColl(String categoryId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("level1CategoryId", null == categoryId ? "" : categoryId);
        map.put("pageSize", Constants.PAGE_SIZE_TWO);
        map.put("pageStart", 1);
        ServiceManger.getInstance().getStudyService()
                .allCourse(map)
                .subscribe(new HttpObserver<BaseListModel<CollCourseModel>>(lifecycle) {
                    @Override
                    protected void success(BaseListModel<CollCourseModel> model) {
                        getView(IStudentTaskView.class).setCourseData(model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IStudentTaskView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * Short form of getJobList2(int): it always requests page 1 with PAGE_SIZE_TWO items and
     * filters only by JobListFilter's first-level category. Both overloads deliver to setTaskData,
     * so the view receives both forms through one callback.
     */
    public void getJobList2() {
        // 筛选条件
        JobListFilter jobListFilter = JobListFilter.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageStart", 1);
        map.put("pageSize", Constants.PAGE_SIZE_TWO);
        map.put("level1CategoryId", jobListFilter.getLevel1CategoryId());
        ServiceManger.getInstance().getUserService()
                .jobList(map)
                .subscribe(new HttpObserver<BaseListModel<JobModel>>(lifecycle) {
                    @Override
                    protected void success(BaseListModel<JobModel> model) {
                        getView(IStudentTaskView.class).setTaskData(model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IStudentTaskView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * Paged form using Constants.PAGE_SIZE. Unlike getJobList, only the first-level category
     * filter is applied here.
     */
    public void getJobList2(int page) {
        // 筛选条件
        JobListFilter jobListFilter = JobListFilter.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageStart", page);
        map.put("pageSize", Constants.PAGE_SIZE);
        map.put("level1CategoryId", jobListFilter.getLevel1CategoryId());
        ServiceManger.getInstance().getUserService()
                .jobList(map)
                .subscribe(new HttpObserver<BaseListModel<JobModel>>(lifecycle) {
                    @Override
                    protected void success(BaseListModel<JobModel> model) {
                        getView(IStudentTaskView.class).setTaskData(model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IStudentTaskView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * Sends an empty map to listQuery and delivers the WelfLevelModel list to IPubJobS2View, a
     * contract from the recruit station package.
     */
    public void getQuery() {
        HashMap<String, Object> map = new HashMap<>();
        ServiceManger.getInstance().getSystemService()
                .listQuery(map)
                .subscribe(new HttpObserver<List<WelfLevelModel>>(lifecycle) {
                    @Override
                    protected void success(List<WelfLevelModel> model) {
                        getView(IPubJobS2View.class).setListQuery(model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IPubJobS2View.class).dataFailed(throwable);
                    }
                });
    }

    //=======================================搜索

    public void getJobList(int page, String locationCoordinates, String searchKey) {
        // Job search page. Unlike getJobList, it carries no JobListFilter values, only page, size,
        // location and key. The map goes to the SearchUtils instance that searchJob registers the
        // jobList endpoint on.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageStart", page);
        map.put("pageSize", Constants.PAGE_SIZE);
        map.put("locationCoordinates", locationCoordinates);
        map.put("searchKey", searchKey);
        SearchUtils.getInstance().search(map);
    }

    public void getCollList(int page, String searchKey) {
        // The map is identical to getCourseList's, so nothing in it separates collections from
        // courses. That choice rests with the endpoint registered by searchColl or searchCourse.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageStart", page);
        map.put("pageSize", Constants.PAGE_SIZE);
        map.put("searchKey", searchKey);
        SearchUtils.getInstance().search(map);
    }

    public void getCourseList(int page, String searchKey) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageStart", page);
        map.put("pageSize", Constants.PAGE_SIZE);
        map.put("searchKey", searchKey);
        SearchUtils.getInstance().search(map);
    }


    /**
     * Clears SearchUtils, then registers a function that sends a search map to the collection
     * endpoint, together with an observer that routes results to ISearchView.setCollCourseList.
     */
    public void searchColl() {
        SearchUtils.getInstance().clean();
        SearchUtils.getInstance().initSearch(map -> ServiceManger.getInstance().getStudyService()
                        .collection(map),
                new HttpObserver<BaseListModel<CollCourseModel>>(lifecycle) {
                    @Override
                    protected void success(BaseListModel<CollCourseModel> model) {
                        getView(ISearchView.class).setCollCourseList(model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(ISearchView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * Follows the same steps as searchColl but uses the course endpoint. Both deliver to
     * setCollCourseList because collections and courses share CollCourseModel.
     */
    public void searchCourse() {
        SearchUtils.getInstance().clean();
        SearchUtils.getInstance().initSearch(map -> ServiceManger.getInstance().getStudyService()
                        .course(map),
                new HttpObserver<BaseListModel<CollCourseModel>>(lifecycle) {
                    @Override
                    protected void success(BaseListModel<CollCourseModel> model) {
                        getView(ISearchView.class).setCollCourseList(model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(ISearchView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * Registers the jobList endpoint, the same one getJobList uses, and routes results to
     * ISearchView.setJobList.
     */
    public void searchJob() {
        SearchUtils.getInstance().clean();
        SearchUtils.getInstance().initSearch(map -> ServiceManger.getInstance().getUserService()
                        .jobList(map),
                new HttpObserver<BaseListModel<JobModel>>(lifecycle) {
                    @Override
                    protected void success(BaseListModel<JobModel> model) {
                        getView(ISearchView.class).setJobList(model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(ISearchView.class).dataFailed(throwable);
                    }
                });
    }

    @Override
    public void cleanView() {
        super.cleanView();
        // After the base cleanup, this also calls clean on the SearchUtils singleton. That is the
        // same reset each search* method makes before registering an observer built on this
        // presenter's lifecycle.
        SearchUtils.getInstance().clean();
    }
}
