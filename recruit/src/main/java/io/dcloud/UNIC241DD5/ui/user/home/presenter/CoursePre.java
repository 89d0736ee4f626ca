/*
 * Loads course lists and course details from the Yoya API and sends them to two view interfaces.
 * ICourseView receives the paged course list, while ICourseDetailsView receives a single course's
 * details and the recommended list. The calls share no state and each delivers its result
 * asynchronously through its own HttpObserver.
 */
package io.dcloud.UNIC241DD5.ui.user.home.presenter;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.model.yoya.CourseDetailsEntity;
import io.dcloud.UNIC241DD5.model.yoya.CourseEntity;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.ICourseDetailsView;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.ICourseView;

import java.util.HashMap;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

public class CoursePre extends ThatBasePresenter {

    public CoursePre() {
    }

    /**
     * The page number goes out as pageStart, with Constants.PAGE_SIZE as pageSize and order as
     * sortType. The whole BaseListModel reaches the view, so paging decisions are left to it.
     */
    public void getCourse(int page,int order) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageStart", page);
        map.put("pageSize", Constants.PAGE_SIZE);
        map.put("sortType", order);
        ServiceManger.getInstance().getYoyaApi().getCourseList(map).subscribe(new HttpObserver<BaseListModel<CourseEntity>>(lifecycle) {
            @Override
            protected void success(BaseListModel<CourseEntity> model) {
                getView(ICourseView.class).setData(model);
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                getView(ICourseView.class).dataFailed(throwable);
            }
        });
    }

    public void getDetailById(String id) {
        // The id is passed straight to the API call with no parameter map. The details entity is
        // given to setCourseDetails unchanged.
        ServiceManger.getInstance().getYoyaApi().getDetailById(id).subscribe(new HttpObserver<CourseDetailsEntity>(lifecycle) {
            @Override
            protected void success(CourseDetailsEntity courseDetailsEntity) {
                getView(ICourseDetailsView.class).setCourseDetails(courseDetailsEntity);
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                getView(ICourseDetailsView.class).dataFailed(throwable);
            }
        });
    }


    /**
     * Sends page 1 and pageSize 100 with no sortType, so the recommended list comes from one large
     * request instead of Constants.PAGE_SIZE pages.
     */
    public void getRecommendedCourse(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("pageSize", 100);
        ServiceManger.getInstance().getYoyaApi().getCourseList(map).subscribe(new HttpObserver<BaseListModel<CourseEntity>>(lifecycle) {
            @Override
            protected void success(BaseListModel<CourseEntity> baseListModel) {
                getView(ICourseDetailsView.class).setRecommendedList(baseListModel);
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                  // Errors go to the same ICourseDetailsView.dataFailed as getDetailById, so a
                  // details screen receives failures from both calls through one callback.
                  getView(ICourseDetailsView.class).dataFailed(throwable);
            }
        });
    }


}
