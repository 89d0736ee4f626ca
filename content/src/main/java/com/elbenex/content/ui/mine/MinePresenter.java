/*
 * Loads the current user's profile and, when the user has a provider id, the demand types of their
 * identity role, then pushes the results to MineView. getUserInfo sends a GET through OkGo and
 * converts the JSON into HttpResponse<UserInfoBean>. It runs on the io scheduler and delivers on
 * the main thread. A non-empty result is stored in LoginManager and MyApp before the view is
 * updated, and then chains into getTalentRole. Both requests register their Disposable with the
 * base presenter. init must run before getUserInfo, because every callback reads mView.
 */
package com.elbenex.content.ui.mine;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.elbenex.content.common.MyApp;
import com.elbenex.content.common.Urls;
import com.elbenex.content.common.bean.IdentityRoleBean;
import com.elbenex.content.modulesystem.bean.UserInfoBean;
import com.elbenex.content.modulesystem.http.OkGoUtil;
import com.elbenex.content.modulesystem.http.adapt.ObservableResponse;
import com.elbenex.content.modulesystem.http.callback.JsonCallback;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.manager.LoginManager;
import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MinePresenter extends BaseMvpPresenter<MineView> {
    private Context mContext;
    private MineView mView;

    /**
     * Sends includeUserProvide=1 with the request headers from Urls. The provider id in the reply
     * decides whether the role lookup follows.
     */
    protected void getUserInfo() {
        Map<String, String> params = new HashMap();
        params.put("includeUserProvide", "1");
        ((Observable) ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(Urls.getInstance().user_current)
                .headers(Urls.getInstance().getHttpHeaders())).params(params))
                .converter(new JsonCallback<HttpResponse<UserInfoBean>>() {
                }))
                .adapt(new ObservableResponse<>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<com.lzy.okgo.model.Response<HttpResponse<UserInfoBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registered with the base presenter so the request is tracked alongside
                        // its other subscriptions.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(com.lzy.okgo.model.Response<HttpResponse<UserInfoBean>> response) {
                        UserInfoBean bean = response.body().data;
                        // A reply without data is treated like a failure: the view gets
                        // onRequestError and no role lookup happens.
                        if (bean != null) {
                            // The order is store, then refresh app-wide state, then update the
                            // view. Anything the view reads from LoginManager is therefore already
                            // current.
                            LoginManager.getInstance().initUserInfo(response.body().data);
                            // 初始化个人信息
                            MyApp.getInstance().initUserInfo();
                            mView.initUserInfo(bean);
                            // The role lookup runs only when the provider id is non-empty, but it
                            // is keyed on identityRoleId, a different field.
                            if (!TextUtils.isEmpty(bean.getUserProvideId())) {
                                getTalentRole(bean.getIdentityRoleId());
                            }
                        } else {
                            mView.onRequestError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        OkGoUtil.exception(e);
                        // Network or parse failures reach the view the same way as an empty reply.
                        mView.onRequestError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fetches the whole role drop-down list with demand types included. It is only reached from a
     * successful getUserInfo, so mView is set.
     */
    private void getTalentRole(String identityRoleId) {
        Map<String, String> params = new HashMap<>();
        params.put("includeIdentityRoleDemandTypes", "1");
        ((Observable) ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(Urls.getInstance().identityRole_dropDown)
                .headers(Urls.getInstance().getHttpHeaders())).params(params))
                .converter(new JsonCallback<HttpResponse<List<IdentityRoleBean>>>() {
                }))
                .adapt(new ObservableResponse<>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<com.lzy.okgo.model.Response<HttpResponse<List<IdentityRoleBean>>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(com.lzy.okgo.model.Response<HttpResponse<List<IdentityRoleBean>>> response) {
                        // A linear search where the first match wins. If no role id equals
                        // identityRoleId, initUserFunction is never called and the view keeps what
                        // it showed before.
                        for (IdentityRoleBean bean : response.body().data) {
                            if (bean.getId().equals(identityRoleId)) {
                                mView.initUserFunction(bean.getIdentityRoleDemandTypes());
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike getUserInfo, a failure here does not notify the view. The profile
                        // already shown stays, and only the function list is not filled.
                        OkGoUtil.exception(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Must be called before getUserInfo, since both request callbacks dereference mView.
     */
    public void init(Context mContext, MineView mView) {
        this.mContext = mContext;
        this.mView = mView;
    }
}
