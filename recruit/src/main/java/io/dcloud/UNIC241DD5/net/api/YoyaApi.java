/*
 * Retrofit declarations for the yoya course endpoints: two POSTs send a map body and return course
 * lists, and one GET fetches a single course by id.
 */
package io.dcloud.UNIC241DD5.net.api;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.model.BaseModel;

import io.dcloud.UNIC241DD5.model.yoya.CourseDetailsEntity;
import io.dcloud.UNIC241DD5.model.yoya.CourseEntity;
import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface YoyaApi {
    @POST("api-demand-app/yoya/listPage")
    Observable<BaseModel<BaseListModel<CourseEntity>>> getCourseList(@Body HashMap<String, Object> map);
    @POST("api-demand-app/yoya/recommendedListPage")
    Observable<BaseModel<BaseListModel<CourseEntity>>> getRecommendedCourseList(@Body HashMap<String, Object> map);
    /**
     * The id is sent as the query parameter id, URL-encoded by Retrofit; a null id is omitted from
     * the URL.
     */
    @GET("api-demand-app/yoya/getDetailById")
    Observable<BaseModel<CourseDetailsEntity>> getDetailById(@Query("id") String id);
}
