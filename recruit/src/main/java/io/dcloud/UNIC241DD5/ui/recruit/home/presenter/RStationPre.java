/*
 * Builds a request map for each recruiter posting action, sends it through the recruit service
 * from ServiceManger, and hands the reply to the attached IRStationSubView. Each call creates its
 * own HashMap, so no parameters are shared between requests. Replies arrive in an HttpObserver
 * built with the presenter's lifecycle, whose success or failed method passes the outcome on to
 * the view.
 */
package io.dcloud.UNIC241DD5.ui.recruit.home.presenter;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.model.recruit.StationModel;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.recruit.home.view.iface.IRStationSubView;

import java.util.HashMap;
import java.util.Map;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

/**
 * Presenter for the station lists. Every result and failure goes to IRStationSubView.
 */
public class RStationPre extends ThatBasePresenter {

    /**
     * Pages are always 10 items. recruitState selects which list of postings is returned.
     */
    public void jobList(int pageStart, int recruitState) {
        HashMap<String, Object> map = new HashMap<>();
        // pageStart is sent exactly as given, so the caller keeps track of which page comes next.
        map.put("pageStart",pageStart);
        map.put("pageSize",Constants.PAGE_SIZE);
        // recruitState is sent as a raw int with no range check.
        map.put("recruitState",recruitState);
        ServiceManger.getInstance().getRecruitService().jobList(map)
                .subscribe(new HttpObserver<BaseListModel<StationModel>>(lifecycle) {
                    @Override
                    protected void success(BaseListModel<StationModel> model) {
                        // The whole BaseListModel is passed on, so the view decides whether to
                        // append the page or replace the list.
                        getView(IRStationSubView.class).setData(model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        // There is no retry here, and the failure is left for the view to report.
                        getView(IRStationSubView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * Sends one posting id; the row's left button leads here through IRStationSubView.jobRefresh.
     */
    public void jobRefresh(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",id);
        ServiceManger.getInstance().getRecruitService().jobRefresh(map)
                .subscribe(new HttpObserver<Boolean>(lifecycle) {
                    @Override
                    protected void success(Boolean result) {
                        // Boolean.TRUE.equals turns a null reply into false, so the view always
                        // gets a plain boolean. For example, null gives false and TRUE gives true.
                        getView(IRStationSubView.class).jobRefreshResult(Boolean.TRUE.equals(result));
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IRStationSubView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * The server's result is passed to jobUpdate together with the constant 1.
     */
    public void updateJobIng(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",id);
        // Only the posting id is sent, and the endpoint determines the new state.
        ServiceManger.getInstance().getRecruitService().jobUpdateIng(map)
                .subscribe(new HttpObserver<Boolean>(lifecycle) {
                    @Override
                    protected void success(Boolean result) {
                        // Here the Boolean is passed as received, without the null check that
                        // jobRefresh applies.
                        getView(IRStationSubView.class).jobUpdate(1,result);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IRStationSubView.class).dataFailed(throwable);
                    }
                });
    }
}
