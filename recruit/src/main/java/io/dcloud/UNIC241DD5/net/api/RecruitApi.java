/*
 * Declares the recruiting endpoints as a Retrofit interface: job postings and their recruit state,
 * applicants and their orders, job message history, payments and top-ups, complaints and resumes.
 * Each method POSTs its HashMap as the request body, converted by the Retrofit instance's
 * converter. Each reply is wrapped in BaseModel, with BaseListModel around paged lists. The paths
 * have no leading slash, so Retrofit resolves them against the base URL's path rather than the
 * host root. With Retrofit's RxJava adapter, the request is sent when the returned Observable is
 * subscribed, and again on each new subscription.
 */
package io.dcloud.UNIC241DD5.net.api;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.model.BaseModel;

import io.dcloud.UNIC241DD5.model.IdModel;
import io.dcloud.UNIC241DD5.model.OderPayModel;
import io.dcloud.UNIC241DD5.model.WelfLevelModel;
import io.dcloud.UNIC241DD5.model.recruit.CancelModel;
import io.dcloud.UNIC241DD5.model.recruit.JobBeforeModel;
import io.dcloud.UNIC241DD5.model.recruit.JobMessageModel;
import io.dcloud.UNIC241DD5.model.recruit.JobNumberModel;
import io.dcloud.UNIC241DD5.model.recruit.JobUserModel;
import io.dcloud.UNIC241DD5.model.recruit.PayModel;
import io.dcloud.UNIC241DD5.model.recruit.PreViewModel;
import io.dcloud.UNIC241DD5.model.recruit.RecruitModel;
import io.dcloud.UNIC241DD5.model.recruit.ResumeModel;
import io.dcloud.UNIC241DD5.model.recruit.StationModel;
import io.dcloud.UNIC241DD5.model.user.JobProgressModel;
import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RecruitApi {

    /**
     * 岗位列表
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/demandJob/listMy")
    Observable<BaseModel<BaseListModel<StationModel>>> jobList(@Body HashMap<String, Object> map);

    /**
     * 门店信息
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/sysStore/getSysStoreSimpleById")
    Observable<BaseModel<RecruitModel>> recruitInfo(@Body HashMap<String, Object> map);

    /**
     * 发布岗位
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/demandJob/save")
    Observable<BaseModel<IdModel>> postJob(@Body HashMap<String, Object> map);

    /**
     * 岗位刷新
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/demandJob/updateRefreshTime")
    Observable<BaseModel<Boolean>> jobRefresh(@Body HashMap<String, Object> map);

    /**
     * 岗位发布中
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/demandJob/updateRecruitState1")
    Observable<BaseModel<Boolean>> jobUpdateIng(@Body HashMap<String, Object> map);

    /**
     * 暂停招募
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/demandJob/updateRecruitState2")
    Observable<BaseModel<Boolean>> jobUpdatePause(@Body HashMap<String, Object> map);

    /**
     * 停止招募
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/demandJob/updateRecruitState3")
    Observable<BaseModel<Boolean>> jobUpdateStop(@Body HashMap<String, Object> map);

    /**
     * 岗位预览
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/demandJob/detailApp")
    Observable<BaseModel<PreViewModel>> jobPreview(@Body HashMap<String, Object> map);

    /**
     * 薪资单位
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/demandJob/listSalaryTypes")
    Observable<BaseModel<List<WelfLevelModel>>> listUnit(@Body HashMap<String, Object> map);


    /**
     * 接单列表
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/demandJobUser/listPage")
    Observable<BaseModel<BaseListModel<JobUserModel>>> jobUser(@Body HashMap<String, Object> map);


    /**
     * 我的岗位进度
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/demandJobUser/detailByDemandJobId")
    Observable<BaseModel<JobProgressModel>> jobProgress(@Body HashMap<String, Object> map);

    /**
     * 消息记录
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/demandJobMsg/listPage")
    Observable<BaseModel<BaseListModel<JobMessageModel>>> jobMessageList(@Body HashMap<String, Object> map);


    /**
     * 录用接单
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/demandJobUser/enroll")
    Observable<BaseModel<Boolean>> enterUser(@Body HashMap<String, Object> map);

    /**
     * 批量录用接单
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/demandJobUser/batchEnroll")
    Observable<BaseModel<Boolean>> enterUserList(@Body HashMap<String, Object> map);


    /**
     * 同意取消订单
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/demandJobUser/cancelWaitSettlement")
    Observable<BaseModel<Boolean>> cancelEnterUser(@Body HashMap<String, Object> map);

    /**
     * 批量同意取消订单
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/demandJobUser/batchCancelWaitSettlement")
    Observable<BaseModel<Boolean>> cancelEnterUserList(@Body HashMap<String, Object> map);


    /**
     * 取消订单
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/demandJobUser/cancel")
    Observable<BaseModel<Boolean>> cancelUser(@Body HashMap<String, Object> map);


    /**
     * 批量取消订单
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/demandJobUser/batchCancel")
    Observable<BaseModel<Boolean>> cancelUserList(@Body HashMap<String, Object> map);


    /**
     * 取消原因单
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/demandJobUser/listCancelReason")
    Observable<BaseModel<List<CancelModel>>> cancelList(@Body HashMap<String, Object> map);

    /**
     * 职位数量
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/demandJob/count")
    Observable<BaseModel<Integer>> myJobNumber(@Body HashMap<String, Object> map);


    /**
     * 数量
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/demandJobUser/myReleaseJobNumber")
    Observable<BaseModel<JobNumberModel>> jobNumber(@Body HashMap<String, Object> map);


    /**
     * 报名
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/demandJobUser/signUp")
    Observable<BaseModel<Boolean>> signUpJob(@Body HashMap<String, Object> map);


    /**
     * 评价
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/demandJobUser/updateUserScore")
    Observable<BaseModel<Boolean>> evaluateUser(@Body HashMap<String, Object> map);


    /**
     * 支付预览
     *
     * @param map
     * @return
     */
    @POST("api-demand-app/demandJobUser/toPay")
    Observable<BaseModel<PayModel>> payPreview(@Body HashMap<String, Object> map);


    /**
     * 报名人员信息
     */
    @POST("api-demand-app/demandJobUser/getToPayPageInfo")
    Observable<BaseModel<JobUserModel>> payInfo(@Body HashMap<String, Object> map);


    /**
     * 账户余额支付
     */
    @POST("api-demand-app/demandJobUser/pay")
    Observable<BaseModel<Boolean>> payOder(@Body HashMap<String, Object> map);


    /**
     * 支付宝充值
     */
    @POST("api-demand-app/user/balanceOrder/aliAppPay")
    Observable<BaseModel<OderPayModel>> payMoneyZfb(@Body HashMap<String, Object> map);

    /**
     * 微信充值
     */
    @POST("api-demand-app/user/balanceOrder/wxAppPay")
    Observable<BaseModel<OderPayModel>> payMoneyWx(@Body HashMap<String, Object> map);


    /**
     * 企务币充值－支付宝
     */
    @POST("api-demand-app/user/coinOrder/aliAppPay")
    Observable<BaseModel<OderPayModel>> payQwbZfb(@Body HashMap<String, Object> map);


    /**
     * 企务币充值－微信
     */
    @POST("api-demand-app/user/coinOrder/wxAppPay")
    Observable<BaseModel<OderPayModel>> payQwbWx(@Body HashMap<String, Object> map);


    //    投诉
    @POST("api-demand-app/storeComplaints/save")
    Observable<BaseModel<IdModel>> complain(@Body HashMap<String, Object> map);


    //    投诉选项
    @POST("api-demand-app/storeComplaintsType/list")
    Observable<BaseModel<List<IdModel>>> complainList(@Body HashMap<String, Object> map);


    /**
     * 修改职位
     */
    @POST("api-demand-app/demandJob/update")
    Observable<BaseModel<IdModel>> updateJob(@Body HashMap<String, Object> map);


    /**
     * 获取用户简历
     */
    @POST("api-demand-app/demandJobUser/getUserResume")
    Observable<BaseModel<ResumeModel>> getResume(@Body HashMap<String, Object> map);


    /**
     *  近期上工招募處理
     */
    @POST("api-demand-app/demandJobUser/listEarlierPage")
    Observable<BaseModel<BaseListModel<JobBeforeModel>>> beforeList(@Body HashMap<String, Object> map);





}
