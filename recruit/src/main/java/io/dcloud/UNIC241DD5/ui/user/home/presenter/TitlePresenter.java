/*
 * Sends collect or uncollect requests for a training course or a training collection to the study
 * service. It reports the server's Boolean to ITitleView.starResult, or the error to dataFailed.
 */
package io.dcloud.UNIC241DD5.ui.user.home.presenter;

import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;

import java.util.HashMap;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

public class TitlePresenter extends ThatBasePresenter {


    /**
     * A collect value of true asks to star the course and false asks to unstar it. The id is sent
     * as trainCourseId.
     */
    public void starCourse(String id, boolean collect) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("trainCourseId", id);
        map.put("collect", collect);
        ServiceManger.getInstance().getStudyService()
                .starCourse(map)
                .subscribe(new HttpObserver<Boolean>(lifecycle) {
                    @Override
                    protected void success(Boolean model) {
                        getView(ITitleView.class).starResult(model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(ITitleView.class).dataFailed(throwable);
                    }
                });
    }


    /**
     * Follows the same flow as starCourse, keyed by trainCollectionId and sent to starColl. Both
     * methods share starResult, so a view that issues both cannot tell from the callback which
     * request answered.
     */
    public void starColl(String id, boolean collect) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("trainCollectionId", id);
        map.put("collect", collect);
        ServiceManger.getInstance().getStudyService()
                .starColl(map)
                .subscribe(new HttpObserver<Boolean>(lifecycle) {
                    @Override
                    protected void success(Boolean model) {
                        getView(ITitleView.class).starResult(model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(ITitleView.class).dataFailed(throwable);
                    }
                });
    }

}
