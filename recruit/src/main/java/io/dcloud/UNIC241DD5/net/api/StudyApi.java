/*
 * Declares the training endpoints as a Retrofit interface covering two parallel resources:
 * collections under trainCollection and single courses under trainCourse. Each operation on one
 * side has a same-named path on the other: paged list, detail, click-record save and list, timing
 * record, completion-time update, collect, and membership free get. A change to one side's
 * endpoint therefore has a twin to check on the other. allCourse/listPage stands alone. Each call
 * POSTs its HashMap as the body and yields an Observable of a BaseModel-wrapped reply.
 */
package io.dcloud.UNIC241DD5.net.api;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.model.BaseModel;

import io.dcloud.UNIC241DD5.model.user.CollCourseModel;
import io.dcloud.UNIC241DD5.model.user.CollDetailsModel;
import io.dcloud.UNIC241DD5.model.user.CourseDetailModel;
import io.dcloud.UNIC241DD5.model.user.ResultModel;
import io.dcloud.UNIC241DD5.model.user.StudyModel;
import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The collection list, the course list and allCourse all return a BaseListModel of the same
 * CollCourseModel, so one list model serves collections and courses alike. The two study-history
 * calls share StudyModel in the same way. The collect, timing and completion calls return only a
 * Boolean, while the two membership free get calls return a String rather than a model. Every
 * method takes the same untyped HashMap, so the compiler cannot stop a collection call from being
 * given course parameters. The method name and its path are the only guide.
 */
public interface StudyApi {

    /**
     * 课程合集列表
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/trainCollection/listPage")
    Observable<BaseModel<BaseListModel<CollCourseModel>>> collection(@Body HashMap<String, Object> map);

    /**
     * 课程合集详情
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/trainCollection/getAppDetailById")
    Observable<BaseModel<CollDetailsModel>> collectionDetails(@Body HashMap<String, Object> map);


    /**
     * 课程列表
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/trainCourse/listPage")
    Observable<BaseModel<BaseListModel<CollCourseModel>>> course(@Body HashMap<String, Object> map);

    /**
     * 课程详情
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/trainCourse/getAppDetailById")
    Observable<BaseModel<CourseDetailModel>> courseDetails(@Body HashMap<String, Object> map);


    /**
     * 保存合集点击记录
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/trainCollectionClickRecord/save")
    Observable<BaseModel<ResultModel>> saveColl(@Body HashMap<String, Object> map);

    /**
     * 保存课程点击记录
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/trainCourseClickRecord/save")
    Observable<BaseModel<ResultModel>> saveCourse(@Body HashMap<String, Object> map);

    /**
     * 会员免费领取
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/trainCourse/membershipFreeGet")
    Observable<BaseModel<String>> joinCourseVip(@Body HashMap<String, Object> map);


    /**
     * 计时记录
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/trainCourse/timingRecord")
    Observable<BaseModel<Boolean>> saveCourseTake(@Body HashMap<String, Object> map);


    /**
     * 计时记录
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/trainCollection/timingRecord")
    Observable<BaseModel<Boolean>> saveCollTake(@Body HashMap<String, Object> map);


    /**
     * 学习更新
     */
    @POST("api-demand-app/trainCollection/updateCompleteTime")
    Observable<BaseModel<Boolean>> finishColl(@Body HashMap<String, Object> map);

    /**
     * 学习更新2
     */
    @POST("api-demand-app/trainCourse/updateCompleteTime")
    Observable<BaseModel<Boolean>> finishCourse(@Body HashMap<String, Object> map);

    /**
     * 收藏合集
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/trainCollection/collectTrainCourse")
    Observable<BaseModel<Boolean>> starColl(@Body HashMap<String, Object> map);

    /**
     * 收藏课程
     */
    @POST("api-demand-app/trainCourse/collectTrainCourse")
    Observable<BaseModel<Boolean>> starCourse(@Body HashMap<String, Object> map);


    /**
     * 会员免费领取
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/trainCollection/membershipFreeGet")
    Observable<BaseModel<String>> joinCollVip(@Body HashMap<String, Object> map);


    /**
     * 学习课程
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/trainCourseClickRecord/listPage")
    Observable<BaseModel<BaseListModel<StudyModel>>> studyCourse(@Body HashMap<String, Object> map);


    /**
     * 学习合集
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/trainCollectionClickRecord/listPage")
    Observable<BaseModel<BaseListModel<StudyModel>>> studyColl(@Body HashMap<String, Object> map);


    /**
     * 获取所有合集
     */
    @POST("api-demand-app/allCourse/listPage")
    Observable<BaseModel<BaseListModel<CollCourseModel>>> allCourse(@Body HashMap<String, Object> map);


}
