/*
 * Builds request parameter maps for the exam endpoints of the user service and routes each
 * response to the attached view interface. The list call reports to IExamListView, while both
 * getExamDetails overloads and startExam report an ExamDetailsModel to IExamDetailsView through
 * the same setData and dataFailed pair. Every request subscribes an HttpObserver built with the
 * presenter's lifecycle, and a failure's HttpThrowable is passed on unchanged.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.presenter;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.model.user.ExamDetailsModel;
import io.dcloud.UNIC241DD5.model.user.ExamModel;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IExamDetailsView;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IExamListView;

import java.util.HashMap;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

public class ExamPre extends ThatBasePresenter {


    /**
     * Asks for one page of exams: pageStart is sent exactly as given and pageSize is fixed at
     * Constants.PAGE_SIZE, so the caller tracks its page position; submitState is forwarded
     * unchanged.
     */
    public void getExamList(int pageStart, int submitState) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageStart", pageStart);
        map.put("pageSize", Constants.PAGE_SIZE);
        map.put("submitState", submitState);
        ServiceManger.getInstance().getUserService()
                .examList(map).subscribe(new HttpObserver<BaseListModel<ExamModel>>(lifecycle) {
            @Override
            protected void success(BaseListModel<ExamModel> model) {
                getView(IExamListView.class).setData(model);
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                getView(IExamListView.class).dataFailed(throwable);
            }
        });
    }

    /**
     * Fetches details by exam id alone through examDetails, always sending detail as false and no
     * course fields, unlike the three-argument overload.
     */
    public void getExamDetails(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("detail", false);
        ServiceManger.getInstance().getUserService()
                .examDetails(map).subscribe(new HttpObserver<ExamDetailsModel>(lifecycle) {
            @Override
            protected void success(ExamDetailsModel model) {
                getView(IExamDetailsView.class).setData(model);
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                getView(IExamDetailsView.class).dataFailed(throwable);
            }
        });
    }

    /**
     * Fetches details within a course through examDetailsByCurse; the exam id goes under the key
     * id here but under examId in startExam.
     */
    public void getExamDetails(String id, String courseId, int courseType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("courseId", courseId);
        map.put("courseType", courseType);
        ServiceManger.getInstance().getUserService()
                .examDetailsByCurse(map).subscribe(new HttpObserver<ExamDetailsModel>(lifecycle) {
            @Override
            protected void success(ExamDetailsModel model) {
                getView(IExamDetailsView.class).setData(model);
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                getView(IExamDetailsView.class).dataFailed(throwable);
            }
        });
    }

    /**
     * Starts the exam through startExam; its result comes through the same setData as the detail
     * fetches, so the view cannot tell from the callback which request answered.
     */
    public void startExam(String examId, String courseId, int courseType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("examId", examId);
        map.put("courseId", courseId);
        map.put("courseType", courseType);
        ServiceManger.getInstance().getUserService()
                .startExam(map).subscribe(new HttpObserver<ExamDetailsModel>(lifecycle) {
            @Override
            protected void success(ExamDetailsModel model) {
                getView(IExamDetailsView.class).setData(model);
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                getView(IExamDetailsView.class).dataFailed(throwable);
            }
        });
    }
}
