/*
 * Gives callers a StudyApi in which every call forwards its argument map, untouched, to the method
 * of the same name on ApiManager.getInstance().getStudy(). The Observable that comes back is
 * passed through RxUtils.applySchedulers() before it is returned. The class holds no fields. The
 * API object is looked up again on every call, so each call uses whatever ApiManager provides at
 * that moment. All seventeen methods take one HashMap<String, Object>. They differ only in the
 * remote method they reach and in the payload type wrapped by BaseModel.
 */
package io.dcloud.UNIC241DD5.net.service;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.model.BaseModel;
import com.eldalix.base.utils.RxUtils;

import io.dcloud.UNIC241DD5.model.user.CollCourseModel;
import io.dcloud.UNIC241DD5.model.user.CollDetailsModel;
import io.dcloud.UNIC241DD5.model.user.CourseDetailModel;
import io.dcloud.UNIC241DD5.model.user.ResultModel;
import io.dcloud.UNIC241DD5.model.user.StudyModel;
import io.dcloud.UNIC241DD5.net.ApiManager;
import io.dcloud.UNIC241DD5.net.api.StudyApi;
import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;

public class StudyService implements StudyApi {

    /**
     * The list is returned as BaseModel around a BaseListModel of CollCourseModel. course and
     * allCourse return exactly this shape, so one subscriber type can handle all three.
     */
    @Override
    public Observable<BaseModel<BaseListModel<CollCourseModel>>> collection(HashMap<String, Object> param) {
        // compose calls the transformer on this Observable right away and returns its result, so
        // the caller gets the transformed stream. applySchedulers() is invoked anew on each call.
        // A failure in the remote call reaches the subscriber's error path unless that transformer
        // deals with it.
        return ApiManager.getInstance().getStudy().collection(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<BaseListModel<CollCourseModel>>> course(HashMap<String, Object> param) {
        return ApiManager.getInstance().getStudy().course(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * studyColl and studyCourse list StudyModel instead of CollCourseModel. A handler written for
     * the collection and course lists cannot take these without converting.
     */
    @Override
    public Observable<BaseModel<BaseListModel<StudyModel>>> studyColl(HashMap<String, Object> param) {
        return ApiManager.getInstance().getStudy().studyColl(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<BaseListModel<StudyModel>>> studyCourse(HashMap<String, Object> param) {
        return ApiManager.getInstance().getStudy().studyCourse(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * allCourse is the one method here without a Coll counterpart.
     */
    @Override
    public Observable<BaseModel<BaseListModel<CollCourseModel>>> allCourse(HashMap<String, Object> param) {
        return ApiManager.getInstance().getStudy().allCourse(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * The two detail calls differ in payload: courseDetails yields CourseDetailModel and
     * collectionDetails yields CollDetailsModel. Each is wrapped once in BaseModel, with no list
     * layer.
     */
    @Override
    public Observable<BaseModel<CourseDetailModel>> courseDetails(HashMap<String, Object> param) {
        return ApiManager.getInstance().getStudy().courseDetails(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<CollDetailsModel>> collectionDetails(HashMap<String, Object> param) {
        return ApiManager.getInstance().getStudy().collectionDetails(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * saveColl and saveCourse report through a ResultModel. The take, finish and star calls below
     * report only a Boolean, so each result has to be read according to its call.
     */
    @Override
    public Observable<BaseModel<ResultModel>> saveColl(HashMap<String, Object> param) {
        return ApiManager.getInstance().getStudy().saveColl(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<ResultModel>> saveCourse(HashMap<String, Object> param) {
        return ApiManager.getInstance().getStudy().saveCourse(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<Boolean>> saveCollTake(HashMap<String, Object> param) {
        return ApiManager.getInstance().getStudy().saveCollTake(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<Boolean>> saveCourseTake(HashMap<String, Object> param) {
        return ApiManager.getInstance().getStudy().saveCourseTake(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<Boolean>> finishColl(HashMap<String, Object> param) {
        return ApiManager.getInstance().getStudy().finishColl(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<Boolean>> finishCourse(HashMap<String, Object> param) {
        return ApiManager.getInstance().getStudy().finishCourse(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * joinCollVip and joinCourseVip are the only calls in this class whose payload is a String.
     */
    @Override
    public Observable<BaseModel<String>> joinCollVip(HashMap<String, Object> param) {
        return ApiManager.getInstance().getStudy().joinCollVip(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<String>> joinCourseVip(HashMap<String, Object> param) {
        return ApiManager.getInstance().getStudy().joinCourseVip(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * starCourse is declared before starColl, the reverse of the order used for the other pairs.
     * Otherwise the two share the same signature and path.
     */
    @Override
    public Observable<BaseModel<Boolean>> starCourse(HashMap<String, Object> param) {
        return ApiManager.getInstance().getStudy().starCourse(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<Boolean>> starColl(HashMap<String, Object> param) {
        return ApiManager.getInstance().getStudy().starColl(param)
                .compose(RxUtils.applySchedulers());
    }
}
