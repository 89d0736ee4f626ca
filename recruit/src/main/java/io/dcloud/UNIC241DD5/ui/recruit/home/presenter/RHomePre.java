/*
 * Issues the recruit service requests behind the home screens and sends each result to a view
 * interface. Job-number counts go to IRHomeView. Paged candidate lists and enroll and evaluate
 * outcomes go to IRHomeSubView, and search results go to ISearchView. Each request builds a
 * HashMap of parameters and subscribes an HttpObserver tied to the presenter's lifecycle, whose
 * success and failed callbacks look up the view by interface through getView. Search works in two
 * steps: initSearch gives the jobUser request and its observer to the SearchUtils singleton, and
 * search later passes it parameter maps. cleanView adds SearchUtils.clean to the base cleanup.
 */
package io.dcloud.UNIC241DD5.ui.recruit.home.presenter;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.model.recruit.JobNumberModel;
import io.dcloud.UNIC241DD5.model.recruit.JobUserModel;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.recruit.home.view.iface.IRHomeSubView;
import io.dcloud.UNIC241DD5.ui.recruit.home.view.iface.IRHomeView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.ISearchView;
import io.dcloud.UNIC241DD5.utils.SearchUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

public class RHomePre extends ThatBasePresenter {

    /**
     * Sends an empty parameter map and passes the returned JobNumberModel unchanged to
     * IRHomeView.setTabNumber.
     */
    public void getJobNumber() {
        HashMap<String, Object> map = new HashMap<>();
        ServiceManger.getInstance().getRecruitService().jobNumber(map)
                .subscribe(new HttpObserver<JobNumberModel>(lifecycle) {
                    @Override
                    protected void success(JobNumberModel model) {
                        getView(IRHomeView.class).setTabNumber(model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IRHomeView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * Requests one page of candidates filtered by signUpState and gender and ordered by sortType.
     * The page size always comes from Constants.PAGE_SIZE.
     */
    public void getJobUser(int pageStart,int signUpState,int gender,int sortType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageStart",pageStart);
        map.put("pageSize",Constants.PAGE_SIZE);
        map.put("signUpState",signUpState);
        // A gender of 2 is sent as an empty string, and any other value is sent as the Integer
        // itself. For example, 2 becomes "" while 1 stays 1, so the type of this map value varies.
        map.put("gender",gender==2?"":gender);
        map.put("sortType",sortType);
        ServiceManger.getInstance().getRecruitService().jobUser(map)
                .subscribe(new HttpObserver<BaseListModel<JobUserModel>>(lifecycle) {
                    @Override
                    protected void success(BaseListModel<JobUserModel> model) {
                        getView(IRHomeSubView.class).setData(model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IRHomeSubView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * Single-id form of enterUserList. Both report through the same enterUserResult callback, so
     * the view receives the Boolean without knowing which call produced it.
     */
    public void enterUser(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",id);
        ServiceManger.getInstance().getRecruitService().enterUser(map)
                .subscribe(new HttpObserver<Boolean>(lifecycle) {
                    @Override
                    protected void success(Boolean result) {
                        getView(IRHomeSubView.class).enterUserResult(result);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IRHomeSubView.class).dataFailed(throwable);
                    }
                });
    }

    public void enterUserList(List<String> list) {
        HashMap<String, Object> map = new HashMap<>();
        // The whole list goes in as one value under ids, and its encoding is left to the service
        // layer.
        map.put("ids",list);
        ServiceManger.getInstance().getRecruitService().enterUserList(map)
                .subscribe(new HttpObserver<Boolean>(lifecycle) {
                    @Override
                    protected void success(Boolean result) {
                        getView(IRHomeSubView.class).enterUserResult(result);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IRHomeSubView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * Submits one score for the given demandJobUserId. The float is passed as is, with no range
     * check here.
     */
    public void evaluateUser(String demandJobUserId, float score) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("demandJobUserId",demandJobUserId);
        map.put("score",score);
        ServiceManger.getInstance().getRecruitService().evaluateUser(map)
                .subscribe(new HttpObserver<Boolean>(lifecycle) {
                    @Override
                    protected void success(Boolean result) {
                        getView(IRHomeSubView.class).evaluateUser(result);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IRHomeSubView.class).dataFailed(throwable);
                    }
                });
    }

    public void initSearch() {
        // Registers the search rather than running it. The lambda turns each parameter map
        // SearchUtils receives into a jobUser request, and this observer, bound to this
        // presenter's lifecycle, is given to SearchUtils along with it.
        SearchUtils.getInstance().initSearch(map -> ServiceManger.getInstance().
                getRecruitService().jobUser(map),
                new HttpObserver<BaseListModel<JobUserModel>>(lifecycle) {
                    @Override
                    protected void success(BaseListModel<JobUserModel> model) {
                        getView(ISearchView.class).setData(model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(ISearchView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * Builds only the paging and searchKey parameters and passes them to SearchUtils. The request
     * and observer that use them are the ones handed over in initSearch.
     */
    public void search(String searchKey, int pageStart) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageStart",pageStart);
        map.put("pageSize",Constants.PAGE_SIZE);
        map.put("searchKey",searchKey);
        SearchUtils.getInstance().search(map);
    }

    @Override
    public void cleanView() {
        super.cleanView();
        SearchUtils.getInstance().clean();
    }
}
