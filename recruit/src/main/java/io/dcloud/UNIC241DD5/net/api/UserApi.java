/*
 * Declares the Retrofit endpoints for the user side of the app: account and login, third-party
 * binding, wallet and withdrawal, jobs, exams, course orders and payments. Retrofit generates the
 * implementation, so each method only maps a relative POST path to a response type. Most methods
 * take a HashMap that the Retrofit instance's converter serializes as the request body. The four
 * methods without @Body post no parameters. Each call returns a cold Observable: nothing is sent
 * until it is subscribed, and each subscription sends the request again.
 */
package io.dcloud.UNIC241DD5.net.api;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.model.BaseModel;
import com.eldalix.base.network.model.UserInfo;

import io.dcloud.UNIC241DD5.model.IdModel;
import io.dcloud.UNIC241DD5.model.OderPayModel;
import io.dcloud.UNIC241DD5.model.QqWxModel;
import io.dcloud.UNIC241DD5.model.QwbModel;
import io.dcloud.UNIC241DD5.model.UserInfoModel;
import io.dcloud.UNIC241DD5.model.recruit.CashInfoModel;
import io.dcloud.UNIC241DD5.model.user.ExamDetailsModel;
import io.dcloud.UNIC241DD5.model.user.ExamModel;
import io.dcloud.UNIC241DD5.model.user.JobModel;
import io.dcloud.UNIC241DD5.model.user.LoginModel;
import io.dcloud.UNIC241DD5.model.user.MineJobModel;
import io.dcloud.UNIC241DD5.model.user.MoneyDetailModel;
import io.dcloud.UNIC241DD5.model.user.OderModel;
import io.dcloud.UNIC241DD5.model.user.ResumeModel;
import io.dcloud.UNIC241DD5.model.user.WalletModel;
import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 用户信息
 */
public interface UserApi {

    /**
     * Paths have no leading slash, so Retrofit resolves them against the base URL's path, and that
     * base URL must end in a slash. Only login uses the api-uaa prefix; every other endpoint here
     * is under api-demand-app, so one base URL has to serve both.
     */
    @POST("api-uaa/demandApp/oauth/token")
    Observable<BaseModel<LoginModel>> login(@Body HashMap<String, Object> map);

    /**
     * Returns the base library's UserInfo, unlike userMineInfo, which reads a different path into
     * the app's own UserInfoModel.
     */
    @POST("api-demand-app/user/current")
    Observable<BaseModel<UserInfo>> getUserInfo(@Body HashMap<String, Object> map);


    @POST("api-demand-app/sys/getWxUserInfo")
    Observable<BaseModel<QqWxModel>> wxUserInfo(@Body HashMap<String, Object> map);

    @POST("api-demand-app/user/registerBySmsCode")
    Observable<BaseModel<Boolean>> registerSmsCode(@Body HashMap<String, Object> map);

    /**
     * The path is updateUserBaseInfo, so this request is not limited to the nickname by anything
     * in this interface.
     */
    @POST("api-demand-app/user/updateUserBaseInfo")
    Observable<BaseModel<Boolean>> updateNickname(@Body HashMap<String, Object> map);

    @POST("api-demand-app/user/updatePasswordBySmsCode")
    Observable<BaseModel<Boolean>> updatePassword(@Body HashMap<String, Object> map);

    /**
     * This ResumeModel comes from the user model package, not the recruit package used by
     * RecruitService.getResume.
     */
    @POST("api-demand-app/user/getResume")
    Observable<BaseModel<ResumeModel>> getResume(@Body HashMap<String, Object> map);
    /**
     * Maps to selectUniqueIdExist, and the Boolean answer arrives inside BaseModel like the other
     * calls.
     */
    @POST("api-demand-app/user/selectUniqueIdExist")
    Observable<BaseModel<Boolean>> otherExist(@Body HashMap<String, Object> map);

    @POST("api-demand-app/user/bindQq")
    Observable<BaseModel<Boolean>> bindQq(@Body HashMap<String, Object> map);

    /**
     * The unbind calls take no body, while their bind counterparts above send a map.
     */
    @POST("api-demand-app/user/unBindQq")
    Observable<BaseModel<Boolean>> unbindQq();

    @POST("api-demand-app/user/bindWx")
    Observable<BaseModel<Boolean>> bindWx(@Body HashMap<String, Object> map);

    @POST("api-demand-app/user/unBindWx")
    Observable<BaseModel<Boolean>> unbindWx();
    @POST("api-demand-app/expertApplyRecord/save")
    Observable<BaseModel<ResumeModel>> applyRecord(@Body HashMap<String, Object> map);

    /**
     * setFirstPayPassword posts to updatePayPassword and setPayPassword posts to resetPayPassword,
     * so the method names do not mirror the paths.
     */
    @POST("api-demand-app/user/updatePayPassword")
    Observable<BaseModel<Boolean>> setFirstPayPassword(@Body HashMap<String, Object> map);

    @POST("api-demand-app/user/resetPayPassword")
    Observable<BaseModel<Boolean>> setPayPassword(@Body HashMap<String, Object> map);

    /**
     * Takes no parameters and returns the caller's WalletModel, in the same way userCashInfo does
     * below.
     */
    @POST("api-demand-app/user/getMyWallet")
    Observable<BaseModel<WalletModel>> wallet();

    @POST("api-demand-app/demandJob/listPage")
    Observable<BaseModel<BaseListModel<JobModel>>> jobList(@Body HashMap<String, Object> map);

    @POST("api-demand-app/user/getMyInfoVo")
    Observable<BaseModel<UserInfoModel>> userMineInfo(@Body HashMap<String, Object> map);


    @POST("api-demand-app/withdrawalBindInfo/getUserBindInfo")
    Observable<BaseModel<CashInfoModel>> userCashInfo();

    @POST("api-demand-app/withdrawalBindInfo/deleteByType")
    Observable<BaseModel<Boolean>> unbindCashUser(@Body HashMap<String, Object> map);

    @POST("api-demand-app/withdrawalBindInfo/save")
    Observable<BaseModel<Boolean>> bindCashUser(@Body HashMap<String, Object> map);

    /**
     * moneyList and qwbMoneyList share MoneyDetailModel but read different bill paths (balanceBill
     * versus coinBill).
     */
    @POST("api-demand-app/user/balanceBill/myListPage")
    Observable<BaseModel<BaseListModel<MoneyDetailModel>>> moneyList(@Body HashMap<String, Object> map);
    @POST("api-demand-app/sys/coinPrice/listPage")
    Observable<BaseModel<BaseListModel<QwbModel>>> qwbList(@Body HashMap<String, Object> map);

    @POST("api-demand-app/user/coinBill/myListPage")
    Observable<BaseModel<BaseListModel<MoneyDetailModel>>> qwbMoneyList(@Body HashMap<String, Object> map);
    /**
     * These two pay under user/coinOrder and return an OderPayModel for the chosen channel. The
     * courseOder pair below uses the same return type on different paths.
     */
    @POST("api-demand-app/user/coinOrder/wxAppPay")
    Observable<BaseModel<OderPayModel>> payQwbWx(@Body HashMap<String, Object> map);

    @POST("api-demand-app/user/coinOrder/aliAppPay")
    Observable<BaseModel<OderPayModel>> payQwbZfb(@Body HashMap<String, Object> map);
    @POST("api-demand-app/courseOder/wxAppPay")
    Observable<BaseModel<OderPayModel>> payMoneyWx(@Body HashMap<String, Object> map);

    @POST("api-demand-app/courseOder/aliAppPay")
    Observable<BaseModel<OderPayModel>> payMoneyZfb(@Body HashMap<String, Object> map);
    /**
     * Despite its name, payQwb posts to courseOder/iconPay and returns only a Boolean, not an
     * OderPayModel.
     */
    @POST("api-demand-app/courseOder/iconPay")
    Observable<BaseModel<Boolean>> payQwb(@Body HashMap<String, Object> map);
    /**
     * The exam list, detail, begin and submit calls return ExamDetailsModel for each single-record
     * step, so one model carries the record across these calls.
     */
    @POST("api-demand-app/trainExamRecord/listPageApp")
    Observable<BaseModel<BaseListModel<ExamModel>>> examList(@Body HashMap<String, Object> map);

    @POST("api-demand-app/trainExamRecord/detailApp")
    Observable<BaseModel<ExamDetailsModel>> examDetails(@Body HashMap<String, Object> map);
    @POST("api-demand-app/trainExamRecord/beginExam")
    Observable<BaseModel<ExamDetailsModel>> startExam(@Body HashMap<String, Object> map);
    @POST("api-demand-app/trainExamRecord/submit")
    Observable<BaseModel<ExamDetailsModel>> submitExam(@Body HashMap<String, Object> map);
    @POST("api-demand-app/courseOder/listPage")
    Observable<BaseModel<BaseListModel<OderModel>>> oderList(@Body HashMap<String, Object> map);

    @POST("api-demand-app/courseOder/getDetailById")
    Observable<BaseModel<OderModel>> oderInfo(@Body HashMap<String, Object> map);
    @POST("api-demand-app/courseOder/submitOder")
    Observable<BaseModel<OderModel>> submitOder(@Body HashMap<String, Object> map);
    @POST("api-demand-app/demandJobUser/updateStoreScore")
    Observable<BaseModel<Boolean>> evaluate(@Body HashMap<String, Object> map);
    /**
     * Reads trainExam/getDetailById rather than trainExamRecord, even though it shares
     * ExamDetailsModel with examDetails.
     */
    @POST("api-demand-app/trainExam/getDetailById")
    Observable<BaseModel<ExamDetailsModel>> examDetailsByCurse(@Body HashMap<String, Object> map);
    @POST("api-demand-app/userComplaints/save")
    Observable<BaseModel<IdModel>> complain(@Body HashMap<String, Object> map);
    /**
     * Returns a plain List inside BaseModel rather than a BaseListModel.
     */
    @POST("api-demand-app/userComplaintsType/list")
    Observable<BaseModel<List<IdModel>>> complainList(@Body HashMap<String, Object> map);
    @POST("api-demand-app/demandJobUser/myJobList")
    Observable<BaseModel<BaseListModel<MineJobModel>>> myJob(@Body HashMap<String, Object> map);
    @POST("api-demand-app/reportComplaintRecord/submit")
    Observable<BaseModel<Boolean>> postFeedback(@Body HashMap<String, Object> map);
    @POST("api-demand-app/courseOder/closeOder")
    Observable<BaseModel<Boolean>> closeOder(@Body HashMap<String, Object> map);
    @POST("api-demand-app/user/withdraw/wx")
    Observable<BaseModel<Boolean>> wxCash(@Body HashMap<String, Object> map);
    /**
     * The two withdrawal paths are not symmetric: one ends in wx, the other in aliV2.
     */
    @POST("api-demand-app/user/withdraw/aliV2")
    Observable<BaseModel<Boolean>> zfbCash(@Body HashMap<String, Object> map);

}
