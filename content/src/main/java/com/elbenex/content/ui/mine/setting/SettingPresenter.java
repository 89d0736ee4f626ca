/*
 * Sends the logout request for the settings screen. The call returns at once without waiting. The
 * observer does nothing on success, error or completion, so the caller learns nothing about the
 * outcome, and the request's subscription is not stored.
 */
package com.elbenex.content.ui.mine.setting;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elbenex.content.common.MyApp;
import com.elbenex.content.common.Urls;
import com.elbenex.content.modulesystem.http.adapt.ObservableResponse;
import com.elbenex.content.modulesystem.http.callback.JsonCallback;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SettingPresenter extends BaseMvpPresenter<SettingView> {
    private Context mContext;
    private SettingView mView;

    /**
     * The access token is read from MyApp's current user at call time, so a user must be present
     * when this runs. It is sent as the access_token parameter of a GET with the shared headers.
     */
    protected void logout() {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", MyApp.getInstance().user.getToken());
        OkGo.<HttpResponse<String>>get(Urls.getInstance().logout)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(map)
                .converter(new JsonCallback<HttpResponse<String>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<String>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<String>>>() {
                    // The subscription is not passed to addDisposable, so nothing here cancels the
                    // request once it starts.
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Response<HttpResponse<String>> t) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Stores the context and view given by the activity; SettingActivity calls this from initView.
     */
    public void init(Context mContext, SettingView mView) {
        this.mContext = mContext;
        this.mView = mView;
    }
}
