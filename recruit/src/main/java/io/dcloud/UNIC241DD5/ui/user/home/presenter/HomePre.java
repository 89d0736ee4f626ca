/*
 * Sends one paged request for the full course list and passes the reply to IStudentEduView: a
 * result goes to setData, a failure goes to dataFailed. getDataColl keeps no state between calls,
 * so the caller tracks which page to ask for next.
 */
package io.dcloud.UNIC241DD5.ui.user.home.presenter;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.configs.StudentConfigs;
import io.dcloud.UNIC241DD5.model.user.CollCourseModel;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.IStudentEduView;

import java.util.HashMap;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

/**
 * Presenter for the student education home view.
 */
public class HomePre extends ThatBasePresenter {

    public HomePre() {
    }

    /**
     * Pages through all courses four at a time. The caller's page number is sent as "pageStart".
     */
    public void getDataColl(int page) {
        HashMap<String, Object> map = new HashMap<>();
        // The page size comes from StudentConfigs rather than Constants, so it can differ from
        // StudentListPre.allCourse, which calls the same StudyService allCourse endpoint.
        map.put("pageSize", StudentConfigs.PAGE_SIZE);
        map.put("pageStart", page);
        ServiceManger.getInstance().getStudyService().allCourse(map).subscribe(new HttpObserver<BaseListModel<CollCourseModel>>(lifecycle) {
            @Override
            protected void success(BaseListModel<CollCourseModel> model) {
                getView(IStudentEduView.class).setData(model);
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                getView(IStudentEduView.class).dataFailed(throwable);
            }
        });
    }
}
