/*
 * Declares the system-level endpoints as a Retrofit interface: home data and banners, category and
 * level lookups, SMS codes, system messages, file upload, a temporary STS token, file download and
 * account cancellation. Most calls POST a HashMap body and get a BaseModel-wrapped reply.
 * getRoleList, getEduList and cancelAccount take no parameter, so Retrofit sends their POST with
 * an empty body. Files go out through three upload methods and come back through downLoadFile, the
 * one call that skips BaseModel.
 */
package io.dcloud.UNIC241DD5.net.api;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.model.BaseModel;

import io.dcloud.UNIC241DD5.model.SmsModel;
import io.dcloud.UNIC241DD5.model.UploadModel;
import io.dcloud.UNIC241DD5.model.WelfLevelModel;
import io.dcloud.UNIC241DD5.model.recruit.LevelTwoModel;
import io.dcloud.UNIC241DD5.model.user.ApplyModel;
import io.dcloud.UNIC241DD5.model.user.BannerModel;
import io.dcloud.UNIC241DD5.model.user.CategoryAllModel;
import io.dcloud.UNIC241DD5.model.user.HomeModel;
import io.dcloud.UNIC241DD5.model.user.MessageModel;
import io.dcloud.UNIC241DD5.model.user.StsModel;
import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface SystemApi {

    //==========系統============

    /**
     * 首页轮播图
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/sys/banner/list")
    Observable<BaseModel<List<BannerModel>>> banner(@Body HashMap<String, Object> map);


    /**
     * 获取事项分类
     */
    @POST("api-demand-app/sys/trainCategory/listLevel2")
    Observable<BaseModel<List<LevelTwoModel>>> level2(@Body HashMap<String, Object> map);

    /**
     * 全部分类分页
     */
    @POST("api-demand-app/sys/trainCategory/listPageAppContainsAll")
    Observable<BaseModel<CategoryAllModel>> cateAll(@Body HashMap<String, Object> map);

    /**
     * 课程等级
     */
    @POST("api-demand-app/sys/courseLevel/listContainsAll")
    Observable<BaseModel<List<WelfLevelModel>>> courseAll(@Body HashMap<String, Object> map);

    /**
     * 课程等级
     */
    @POST("api-demand-app/sys/courseLevel/list")
    Observable<BaseModel<List<WelfLevelModel>>> courseNoAll(@Body HashMap<String, Object> map);


    /**
     * 首页数据
     */
    @POST("api-demand-app/sys/homeData")
    Observable<BaseModel<HomeModel>> homeData(@Body HashMap<String, Object> map);

    /**
     * 发送验证码
     */
    @POST("api-demand-app/sys/sendVerificationSms")
    Observable<BaseModel<SmsModel>> smsCode(@Body HashMap<String, Object> map);


    /***
     *获取福利待遇
     * */
    @POST("api-demand-app/sys/welfareRewards/list")
    Observable<BaseModel<List<WelfLevelModel>>> welfare(@Body HashMap<String, Object> map);


    /***
     *结算方式
     * */
    @POST("api-demand-app/sys/settlementType/listByQuery")
    Observable<BaseModel<List<WelfLevelModel>>> listQuery(@Body HashMap<String, Object> map);

    /***
     *专家角色
     * */
    @POST("api-demand-app/sys/expertUserRole/listByQuery")
    Observable<BaseModel<List<ApplyModel>>> getRoleList();


    /***
     *教育背景
     * */
    @POST("api-demand-app/sys/listEducationalBackground")
    Observable<BaseModel<List<ApplyModel>>> getEduList();


    /***
     *文件上传
     * */
    @Multipart
    @POST("api-demand-app/file/upload")
    Observable<BaseModel<UploadModel>> upload(@PartMap HashMap<String, RequestBody> map);


    /***
     *文件上传
     * */
    @POST("api-demand-app/file/upload")
    Observable<BaseModel<UploadModel>> upload(@Body RequestBody body);

    /***
     *文件上传
     * */
    @POST("api-demand-app/file/batchUpload")
    Observable<BaseModel<List<UploadModel>>> uploadFiles(@Body RequestBody body);


    /**
     * 系统消息
     */
    @POST("api-demand-app/noticeMsg/listPageApp")
    Observable<BaseModel<BaseListModel<MessageModel>>> getSysMessage(@Body HashMap<String, Object> map);

    /**
     * 获取阿里云临时令牌
     */
    @POST("api-demand-app/file/aliYunVideo/initSTSToken")
    Observable<BaseModel<StsModel>> stsToken(@Body HashMap<String, Object> map);

    @GET
    @Streaming
    Observable<ResponseBody> downLoadFile(@Url String url);

    /**
     * 注销账号
     *
     * @return
     */
    @POST("api-demand-app/user/submitCancellationAccountApply")
    Observable<BaseModel<Boolean>> cancelAccount();
}
