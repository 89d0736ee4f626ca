/*
 * Loads the message list and the data for the personal screen, using the recruit and user
 * services. Each method builds a HashMap of parameters and subscribes an HttpObserver bound to the
 * presenter's lifecycle. Success or failure is forwarded to a view interface fetched with getView.
 * getMessageList reports to IRMessageView, while getJobNumbers and getUserInfo both report to
 * IRMineView. A failure in any request goes to that interface's dataFailed.
 */
package io.dcloud.UNIC241DD5.ui.recruit.home.presenter;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.model.UserInfoModel;
import io.dcloud.UNIC241DD5.model.recruit.JobMessageModel;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.recruit.home.view.iface.IRMessageView;
import io.dcloud.UNIC241DD5.ui.recruit.home.view.iface.IRMineView;

import java.util.HashMap;
import java.util.Map;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

public class RMessagePre extends ThatBasePresenter {

    /**
     * Pages by pageStart, using the shared Constants.PAGE_SIZE. The list model goes unchanged to
     * IRMessageView.setData.
     */
    public void getMessageList( int pageStart) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageStart",pageStart);
        map.put("pageSize",Constants.PAGE_SIZE);
        ServiceManger.getInstance().getRecruitService().jobMessageList(map)
                .subscribe(new HttpObserver<BaseListModel<JobMessageModel>>(lifecycle) {
                    @Override
                    protected void success(BaseListModel<JobMessageModel> model) {
                        getView(IRMessageView.class).setData(model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IRMessageView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * Sends no parameters and gives the single Integer result to IRMineView.setNumber.
     */
    public void getJobNumbers() {
        HashMap<String, Object> map = new HashMap<>();
        ServiceManger.getInstance().getRecruitService().myJobNumber(map)
                .subscribe(new HttpObserver<Integer>(lifecycle) {
                    @Override
                    protected void success(Integer integer) {
                        getView(IRMineView.class).setNumber(integer);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IRMineView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * Uses the user service rather than the recruit service. The profile goes to
     * IRMineView.setUserInfo, and failures go to the same dataFailed used by getJobNumbers.
     */
    public void getUserInfo() {
        HashMap<String, Object> map = new HashMap<>();
        ServiceManger.getInstance().getUserService().userMineInfo(map)
                .subscribe(new HttpObserver<UserInfoModel>(lifecycle) {
                    @Override
                    protected void success(UserInfoModel model) {
                        getView(IRMineView.class).setUserInfo(model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IRMineView.class).dataFailed(throwable);
                    }
                });
    }
}
