/*
 * Backs UserApi by forwarding each call to the method of the same name on
 * ApiManager.getInstance().getUser(). Each call passes its argument map through unchanged and
 * returns that Observable with RxUtils.applySchedulers() composed on. The class keeps no state: it
 * neither caches the API object nor looks at any reply. Four calls take no parameters and the
 * other forty-one take a HashMap<String, Object>. Replies are always wrapped in BaseModel, with a
 * BaseListModel layer for the list-style calls. Because each method only relays, any change to a
 * signature must match both UserApi and the object getUser() returns.
 */
package io.dcloud.UNIC241DD5.net.service;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.model.BaseModel;
import com.eldalix.base.network.model.UserInfo;
import com.eldalix.base.utils.RxUtils;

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
import io.dcloud.UNIC241DD5.net.ApiManager;
import io.dcloud.UNIC241DD5.net.api.UserApi;
import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;

public class UserService implements UserApi {

    /**
     * The LoginModel reply is only relayed. Nothing here keeps it, so storing any login data from
     * it is left to the subscriber.
     */
    @Override
    public Observable<BaseModel<LoginModel>> login(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().login(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<Boolean>> registerSmsCode(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().registerSmsCode(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * wallet is one of the four parameterless calls, along with userCashInfo, unbindWx and
     * unbindQq. Any identification of the user for these is not provided by this class.
     */
    @Override
    public Observable<BaseModel<WalletModel>> wallet() {
        return ApiManager.getInstance().getUser().wallet()
                .compose(RxUtils.applySchedulers());
    }

    /**
     * submitOder and oderInfo each yield one OderModel, and oderList yields a BaseListModel of the
     * same type. One model class therefore serves creation, lookup and listing.
     */
    @Override
    public Observable<BaseModel<OderModel>> submitOder(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().submitOder(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<Boolean>> closeOder(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().closeOder(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * payQwb answers with only a Boolean. By contrast, payQwbWx and payQwbZfb further down return
     * an OderPayModel.
     */
    @Override
    public Observable<BaseModel<Boolean>> payQwb(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().payQwb(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<UserInfoModel>> userMineInfo(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().userMineInfo(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * zfbCash and wxCash share one signature and Boolean reply, and differ only in the remote
     * method they reach.
     */
    @Override
    public Observable<BaseModel<Boolean>> zfbCash(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().zfbCash(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<Boolean>> wxCash(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().wxCash(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<CashInfoModel>> userCashInfo() {
        return ApiManager.getInstance().getUser().userCashInfo()
                .compose(RxUtils.applySchedulers());
    }

    /**
     * wxUserInfo is the only call here whose payload is a QqWxModel.
     */
    @Override
    public Observable<BaseModel<QqWxModel>> wxUserInfo(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().wxUserInfo(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * bindCashUser and unbindCashUser both take a parameter map, unlike unbindWx just below, which
     * sends nothing.
     */
    @Override
    public Observable<BaseModel<Boolean>> bindCashUser(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().bindCashUser(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<Boolean>> unbindCashUser(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().unbindCashUser(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<Boolean>> unbindWx() {
        return ApiManager.getInstance().getUser().unbindWx()
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<BaseListModel<JobModel>>> jobList(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().jobList(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * complainList returns a plain List of IdModel, and complain returns a single IdModel. The
     * same type serves both the list and the result of one complaint.
     */
    @Override
    public Observable<BaseModel<List<IdModel>>> complainList(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().complainList(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<IdModel>> complain(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().complain(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<Boolean>> evaluate(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().evaluate(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * This returns the base library's UserInfo, not the app's UserInfoModel returned by
     * userMineInfo. The two user lookups cannot be swapped without converting types.
     */
    @Override
    public Observable<BaseModel<UserInfo>> getUserInfo(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().getUserInfo(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * setFirstPayPassword, setPayPassword and updatePassword all take a map and report a Boolean.
     * Which keys each expects is settled by the caller and the remote side, not here.
     */
    @Override
    public Observable<BaseModel<Boolean>> setFirstPayPassword(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().setFirstPayPassword(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<Boolean>> setPayPassword(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().setPayPassword(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<Boolean>> updatePassword(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().updatePassword(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * bindQq and bindWx take a parameter map, while their unbind counterparts take none.
     */
    @Override
    public Observable<BaseModel<Boolean>> bindQq(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().bindQq(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<Boolean>> bindWx(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().bindWx(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<Boolean>> unbindQq() {
        return ApiManager.getInstance().getUser().unbindQq()
                .compose(RxUtils.applySchedulers());
    }

    /**
     * otherExist reports only a Boolean, so any detail beyond yes or no is not available through
     * this call.
     */
    @Override
    public Observable<BaseModel<Boolean>> otherExist(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().otherExist(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<Boolean>> updateNickname(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().updateNickname(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * applyRecord and getResume both yield a ResumeModel, so one view can render either reply.
     */
    @Override
    public Observable<BaseModel<ResumeModel>> applyRecord(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().applyRecord(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<ResumeModel>> getResume(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().getResume(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * myJob pages MineJobModel items, a different item type from the JobModel list returned by
     * jobList.
     */
    @Override
    public Observable<BaseModel<BaseListModel<MineJobModel>>> myJob(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().myJob(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<BaseListModel<OderModel>>> oderList(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().oderList(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<OderModel>> oderInfo(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().oderInfo(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * payMoneyZfb, payMoneyWx, payQwbWx and payQwbZfb are the only four calls in this class that
     * return an OderPayModel.
     */
    @Override
    public Observable<BaseModel<OderPayModel>> payMoneyZfb(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().payMoneyZfb(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<OderPayModel>> payMoneyWx(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().payMoneyWx(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<OderPayModel>> payQwbWx(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().payQwbWx(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<OderPayModel>> payQwbZfb(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().payQwbZfb(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * qwbList lists QwbModel entries. qwbMoneyList and moneyList after it share MoneyDetailModel,
     * so one row layout can serve both money lists.
     */
    @Override
    public Observable<BaseModel<BaseListModel<QwbModel>>> qwbList(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().qwbList(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<BaseListModel<MoneyDetailModel>>> qwbMoneyList(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().qwbMoneyList(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<BaseListModel<MoneyDetailModel>>> moneyList(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().moneyList(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<Boolean>> postFeedback(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().postFeedback(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * examList returns ExamModel summaries in a BaseListModel, while the detail, start and submit
     * calls below return full ExamDetailsModel objects.
     */
    @Override
    public Observable<BaseModel<BaseListModel<ExamModel>>> examList(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().examList(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * examDetails, examDetailsByCurse, startExam and submitExam all return an ExamDetailsModel. A
     * single handler can therefore render the reply of any of them.
     */
    @Override
    public Observable<BaseModel<ExamDetailsModel>> examDetails(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().examDetails(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<ExamDetailsModel>> examDetailsByCurse(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().examDetailsByCurse(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<ExamDetailsModel>> startExam(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().startExam(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<ExamDetailsModel>> submitExam(HashMap<String, Object> param) {
        return ApiManager.getInstance().getUser().submitExam(param)
                .compose(RxUtils.applySchedulers());
    }
}
