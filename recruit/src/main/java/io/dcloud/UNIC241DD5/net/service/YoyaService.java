/*
 * Implements YoyaApi by relaying each call, with its argument unchanged, to the method of the same
 * name on ApiManager.getInstance().getYoyaApi(). Each returned Observable passes through
 * RxUtils.applySchedulers(). Two list calls return a BaseListModel of CourseEntity, and one detail
 * call returns a CourseDetailsEntity.
 */
package io.dcloud.UNIC241DD5.net.service;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.model.BaseModel;
import com.eldalix.base.utils.RxUtils;

import io.dcloud.UNIC241DD5.model.yoya.CourseDetailsEntity;
import io.dcloud.UNIC241DD5.model.yoya.CourseEntity;
import io.dcloud.UNIC241DD5.net.ApiManager;
import io.dcloud.UNIC241DD5.net.api.YoyaApi;
import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;

public class YoyaService implements YoyaApi {

    @Override
    public Observable<BaseModel<BaseListModel<CourseEntity>>> getCourseList(HashMap<String, Object> param) {
        return ApiManager.getInstance().getYoyaApi().getCourseList(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * getDetailById is the only call here that takes a single String instead of a parameter map.
     */
    @Override
    public Observable<BaseModel<CourseDetailsEntity>> getDetailById(String param) {
        return ApiManager.getInstance().getYoyaApi().getDetailById(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<BaseListModel<CourseEntity>>> getRecommendedCourseList(HashMap<String, Object> param) {
        return ApiManager.getInstance().getYoyaApi().getRecommendedCourseList(param)
                .compose(RxUtils.applySchedulers());
    }
}
