/*
 * Implements RecruitApi as a thin wrapper. On every call, each method fetches the RecruitApi from
 * the ApiManager singleton, forwards its argument unchanged, and applies the
 * RxUtils.applySchedulers() transformer through compose. The class has no fields, so any instance
 * behaves the same. compose only wraps the stream, so nothing runs until the caller subscribes.
 */
package io.dcloud.UNIC241DD5.net.service;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.model.BaseModel;
import com.eldalix.base.utils.RxUtils;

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
import io.dcloud.UNIC241DD5.net.ApiManager;
import io.dcloud.UNIC241DD5.net.api.RecruitApi;
import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * Because it implements RecruitApi, this wrapper can stand wherever a RecruitApi is expected. Each
 * override must keep RecruitApi's exact signature.
 */
public class RecruitService implements RecruitApi {

    /**
     * Carries a JobNumberModel, whereas myJobNumber below carries a bare Integer.
     */
    @Override
    public Observable<BaseModel<JobNumberModel>> jobNumber(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().jobNumber(map).compose(RxUtils.applySchedulers());
    }

    /**
     * Items are JobUserModel, the same model payInfo returns singly.
     */
    @Override
    public Observable<BaseModel<BaseListModel<JobUserModel>>> jobUser(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().jobUser(map).compose(RxUtils.applySchedulers());
    }

    /**
     * postJob and updateJob both answer with IdModel, so create and update results can be handled
     * with one model.
     */
    @Override
    public Observable<BaseModel<IdModel>> postJob(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().postJob(map).compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<IdModel>> updateJob(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().updateJob(map).compose(RxUtils.applySchedulers());
    }

    /**
     * This jobList yields StationModel items through RecruitApi. It is distinct from
     * UserApi.jobList, which yields JobModel.
     */
    @Override
    public Observable<BaseModel<BaseListModel<StationModel>>> jobList(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().jobList(map).compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<Boolean>> jobRefresh(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().jobRefresh(map).compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<PreViewModel>> jobPreview(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().jobPreview(map).compose(RxUtils.applySchedulers());
    }

    /**
     * jobUpdateStop, jobUpdatePause and jobUpdateIng share the same map-in, Boolean-out shape.
     * Each forwards to its own RecruitApi method, so swapping one for another changes the request
     * sent.
     */
    @Override
    public Observable<BaseModel<Boolean>> jobUpdateStop(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().jobUpdateStop(map).compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<Boolean>> jobUpdatePause(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().jobUpdatePause(map).compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<Boolean>> jobUpdateIng(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().jobUpdateIng(map).compose(RxUtils.applySchedulers());
    }

    /**
     * Returns the recruit package's ResumeModel, not the user package's type from
     * UserApi.getResume; the two are not interchangeable.
     */
    @Override
    public Observable<BaseModel<ResumeModel>> getResume(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().getResume(map).compose(RxUtils.applySchedulers());
    }

    /**
     * cancelUser, cancelEnterUser and enterUser each have a List-suffixed counterpart. Those
     * counterparts are separate RecruitApi calls, not loops over the single version.
     */
    @Override
    public Observable<BaseModel<Boolean>> cancelUser(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().cancelUser(map).compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<Boolean>> cancelUserList(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().cancelUserList(map).compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<Boolean>> cancelEnterUser(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().cancelEnterUser(map).compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<Boolean>> cancelEnterUserList(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().cancelEnterUserList(map).compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<Boolean>> enterUser(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().enterUser(map).compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<Boolean>> enterUserList(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().enterUserList(map).compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<BaseListModel<JobBeforeModel>>> beforeList(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().beforeList(map).compose(RxUtils.applySchedulers());
    }

    /**
     * Returns a plain List rather than BaseListModel, so the wrapping differs from the paged calls
     * such as beforeList.
     */
    @Override
    public Observable<BaseModel<List<IdModel>>> complainList(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().complainList(map).compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<List<CancelModel>>> cancelList(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().cancelList(map).compose(RxUtils.applySchedulers());
    }

    /**
     * Answers with an IdModel, like postJob.
     */
    @Override
    public Observable<BaseModel<IdModel>> complain(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().complain(map).compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<JobUserModel>> payInfo(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().payInfo(map).compose(RxUtils.applySchedulers());
    }


    /**
     * payPreview yields a PayModel while payOder yields only a Boolean, so any amounts shown to
     * the user come from the preview result.
     */
    @Override
    public Observable<BaseModel<PayModel>> payPreview(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().payPreview(map).compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<Boolean>> payOder(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().payOder(map).compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<Boolean>> evaluateUser(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().evaluateUser(map).compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<BaseListModel<JobMessageModel>>> jobMessageList(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().jobMessageList(map).compose(RxUtils.applySchedulers());
    }

    /**
     * The count arrives as a boxed Integer inside BaseModel, so callers unbox it themselves.
     */
    @Override
    public Observable<BaseModel<Integer>> myJobNumber(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().myJobNumber(map).compose(RxUtils.applySchedulers());
    }

    /**
     * These four payment methods share names with UserApi's, but they go through RecruitApi, so
     * their endpoints are whatever RecruitApi declares.
     */
    @Override
    public Observable<BaseModel<OderPayModel>> payMoneyZfb(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().payMoneyZfb(map).compose(RxUtils.applySchedulers());

    }

    @Override
    public Observable<BaseModel<OderPayModel>> payQwbZfb(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().payQwbZfb(map).compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<OderPayModel>> payQwbWx(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().payQwbWx(map).compose(RxUtils.applySchedulers());

    }

    @Override
    public Observable<BaseModel<OderPayModel>> payMoneyWx(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().payMoneyWx(map).compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<Boolean>> signUpJob(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().signUpJob(map).compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<RecruitModel>> recruitInfo(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().recruitInfo(map).compose(RxUtils.applySchedulers());
    }

    /**
     * Although this is the recruit service, it returns JobProgressModel from the user model
     * package.
     */
    @Override
    public Observable<BaseModel<JobProgressModel>> jobProgress(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().jobProgress(map).compose(RxUtils.applySchedulers());

    }

    /**
     * Despite the name listUnit, the result is a List of WelfLevelModel rather than a paged
     * BaseListModel.
     */
    @Override
    public Observable<BaseModel<List<WelfLevelModel>>> listUnit(HashMap<String, Object> map) {
        return ApiManager.getInstance().getRecruitApi().listUnit(map).compose(RxUtils.applySchedulers());

    }
}
