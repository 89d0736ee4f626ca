/*
 * Presenter for the study screen that fetches paged study lists from the study service, either
 * favorites or courses. Both methods build the same parameters and send the resulting
 * BaseListModel or HttpThrowable to IStudyView. The results of both requests therefore arrive
 * through the same setData and dataFailed calls.
 */
package io.dcloud.UNIC241DD5.ui.user.main.presenter;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.model.user.StudyModel;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.user.main.view.iface.IStudyView;

import java.util.HashMap;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

public class StudyPre extends ThatBasePresenter {

    //获取收藏
    public void getDataColl(int pageStart,int studyState,int type){
        HashMap<String,Object> map=new HashMap<>();
        // The page size is the shared Constants.PAGE_SIZE; pageStart is passed as given, so the
        // caller decides where each page starts.
        map.put("pageSize",Constants.PAGE_SIZE);
        map.put("pageStart",pageStart);
        // A studyState of 0 is sent as an empty string in place of a number; for example 0 becomes
        // "" while 2 stays 2.
        map.put("studyState",studyState==0?"":studyState);
        map.put("type",type);
        ServiceManger.getInstance().getStudyService().studyColl(map)
                .subscribe(new HttpObserver<BaseListModel<StudyModel>>(lifecycle) {
                    @Override
                    protected void success(BaseListModel<StudyModel> studyModelBaseListModel) {
                        getView(IStudyView.class).setData(studyModelBaseListModel);
                    }

                    @Override
                    protected void failed(HttpThrowable e) {
                        getView(IStudyView.class).dataFailed(e);
                    }
                });
    }
    //获取课程
    public void getDataCourse(int pageStart,int studyState,int type){
        HashMap<String,Object> map=new HashMap<>();
        // Takes the same parameters as getDataColl, including the rule that turns a studyState of
        // 0 into an empty string; only the endpoint differs.
        map.put("pageSize",Constants.PAGE_SIZE);
        map.put("pageStart",pageStart);
        map.put("studyState",studyState==0?"":studyState);
        map.put("type",type);
        ServiceManger.getInstance().getStudyService().studyCourse(map)
                .subscribe(new HttpObserver<BaseListModel<StudyModel>>(lifecycle) {
                    @Override
                    protected void success(BaseListModel<StudyModel> studyModelBaseListModel) {
                        getView(IStudyView.class).setData(studyModelBaseListModel);
                    }

                    @Override
                    protected void failed(HttpThrowable e) {
                        getView(IStudyView.class).dataFailed(e);
                    }
                });
    }
}
