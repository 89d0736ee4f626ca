/*
 * Exposes the SystemApi calls by forwarding each one, with its argument unchanged, to the method
 * of the same name on ApiManager.getInstance().getSystem(). The Observable that comes back is
 * returned after RxUtils.applySchedulers() is composed onto it. Nothing is stored between calls,
 * because the API object is fetched each time. Eleven of the eighteen methods take a
 * String-to-Object map and three take nothing. The upload pair and uploadFiles take OkHttp
 * RequestBody input, and downLoadFile takes a single String. Every result is wrapped in BaseModel
 * except the download, which is handed on as a raw ResponseBody.
 */
package io.dcloud.UNIC241DD5.net.service;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.model.BaseModel;
import com.eldalix.base.utils.RxUtils;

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
import io.dcloud.UNIC241DD5.net.ApiManager;
import io.dcloud.UNIC241DD5.net.api.SystemApi;
import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class SystemService implements SystemApi {

    /**
     * homeData returns a single HomeModel rather than a list, and cateAll and stsToken below
     * follow the same single-object shape.
     */
    @Override
    public Observable<BaseModel<HomeModel>> homeData(HashMap<String, Object> param) {
        return ApiManager.getInstance().getSystem().homeData(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * The banners arrive as a plain List inside BaseModel, with no BaseListModel layer. Callers
     * should not expect the list metadata that getSysMessage carries.
     */
    @Override
    public Observable<BaseModel<List<BannerModel>>> banner(HashMap<String, Object> param) {
        return ApiManager.getInstance().getSystem().banner(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * courseAll, courseNoAll, welfare and listQuery all return a List of WelfLevelModel. One
     * adapter can display any of them, and only the remote method differs.
     */
    @Override
    public Observable<BaseModel<List<WelfLevelModel>>> courseAll(HashMap<String, Object> param) {
        return ApiManager.getInstance().getSystem().courseAll(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<List<WelfLevelModel>>> courseNoAll(HashMap<String, Object> param) {
        return ApiManager.getInstance().getSystem().courseNoAll(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<CategoryAllModel>> cateAll(HashMap<String, Object> param) {
        return ApiManager.getInstance().getSystem().cateAll(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<StsModel>> stsToken(HashMap<String, Object> param) {
        return ApiManager.getInstance().getSystem().stsToken(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * level2 lists LevelTwoModel, a model from the recruit package, unlike the user-package models
     * used by most other calls here.
     */
    @Override
    public Observable<BaseModel<List<LevelTwoModel>>> level2(HashMap<String, Object> param) {
        return ApiManager.getInstance().getSystem().level2(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<List<WelfLevelModel>>> welfare(HashMap<String, Object> param) {
        return ApiManager.getInstance().getSystem().welfare(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<List<WelfLevelModel>>> listQuery(HashMap<String, Object> param) {
        return ApiManager.getInstance().getSystem().listQuery(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * smsCode answers with an SmsModel, not the Boolean used for simple actions elsewhere. The
     * caller must read its fields to learn the outcome.
     */
    @Override
    public Observable<BaseModel<SmsModel>> smsCode(HashMap<String, Object> param) {
        return ApiManager.getInstance().getSystem().smsCode(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * getEduList and getRoleList send no parameters and both yield a List of ApplyModel. The same
     * item type therefore backs both lists.
     */
    @Override
    public Observable<BaseModel<List<ApplyModel>>> getEduList() {
        return ApiManager.getInstance().getSystem().getEduList()
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<List<ApplyModel>>> getRoleList() {
        return ApiManager.getInstance().getSystem().getRoleList()
                .compose(RxUtils.applySchedulers());
    }

    /**
     * getSysMessage is the only call in this class whose payload is a BaseListModel.
     */
    @Override
    public Observable<BaseModel<BaseListModel<MessageModel>>> getSysMessage(HashMap<String, Object> param) {
        return ApiManager.getInstance().getSystem().getSysMessage(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * cancelAccount takes no arguments, so this class supplies nothing that identifies the
     * account. The Boolean in the reply is the only result.
     */
    @Override
    public Observable<BaseModel<Boolean>> cancelAccount() {
        return ApiManager.getInstance().getSystem().cancelAccount()
                .compose(RxUtils.applySchedulers());
    }

    /**
     * This overload takes a map of String keys to RequestBody parts, while the next takes one
     * prebuilt RequestBody. Java picks between them by the static argument type.
     */
    @Override
    public Observable<BaseModel<UploadModel>> upload(HashMap<String, RequestBody> param) {
        return ApiManager.getInstance().getSystem().upload(param)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<BaseModel<UploadModel>> upload(RequestBody param) {
        return ApiManager.getInstance().getSystem().upload(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * uploadFiles differs from the single-body upload only in returning a List of UploadModel
     * instead of one.
     */
    @Override
    public Observable<BaseModel<List<UploadModel>>> uploadFiles(RequestBody param) {
        return ApiManager.getInstance().getSystem().uploadFiles(param)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * The result is not wrapped in BaseModel. OkHttp requires a ResponseBody to be closed once
     * consumed, and this method passes it on unread, so reading and closing it falls to the
     * subscriber.
     */
    @Override
    public Observable<ResponseBody> downLoadFile(String param) {
        return ApiManager.getInstance().getSystem().downLoadFile(param)
                .compose(RxUtils.applySchedulers());
    }
}
