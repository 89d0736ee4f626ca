/*
 * Loads the details of one talent application from the server and hands the parsed bean to the
 * view. init must be called first, because loadTalentInfo needs both values it stores: the Context
 * for the loading dialog and the view for the result. The request runs on an IO thread and its
 * results arrive on the main thread. The subscription is registered with the base presenter
 * through addDisposable.
 */
package com.elbenex.content.ui.mine.apply.talent.info;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elbenex.content.common.Urls;
import com.elbenex.content.modulesystem.http.OkGoUtil;
import com.elbenex.content.modulesystem.http.adapt.ObservableResponse;
import com.elbenex.content.modulesystem.http.callback.JsonCallback;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MineApplyTalentInfoPresenter extends BaseMvpPresenter<MineApplyTalentInfoView>{

    private Context mContext;
    private MineApplyTalentInfoView mView;

    /**
     * Sends a GET with the given id plus include=1 and shows a loading dialog while it runs. The
     * dialog is dismissed on both success and error.
     */
    protected void loadTalentInfo(String userProvideId) {
        Map<String, String> params = new HashMap<>();
        params.put("userProvideId", userProvideId);
        params.put("include", "1");
        Observable<Response<HttpResponse<ApplyTalentInfoBean>>> observable = OkGo.<HttpResponse<ApplyTalentInfoBean>>
                get(Urls.getInstance().userProvide_detailByUserProvideId).headers(Urls.getInstance().getHttpHeaders())
                .params(params).converter(new JsonCallback<HttpResponse<ApplyTalentInfoBean>>() {
                }).adapt(new ObservableResponse<HttpResponse<ApplyTalentInfoBean>>());
        // doOnSubscribe comes after subscribeOn, so the dialog is created on the thread that calls
        // subscribe, not on the IO scheduler.
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dialogHelper.createLoadingDialog(mContext);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<ApplyTalentInfoBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base presenter so it can be disposed
                        // together with the presenter's other requests.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<ApplyTalentInfoBean>> response) {
                        ApplyTalentInfoBean userInfoBean = response.body().data;
                        dialogHelper.dismissDialog();
                        // A response without data only closes the dialog; the view is not called.
                        if (userInfoBean != null) {
                            mView.showContent(userInfoBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the shared OkGoUtil handler, and the view receives no
                        // callback.
                        OkGoUtil.exception(e);
                        dialogHelper.dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Must run before loadTalentInfo; both fields stay null until then.
     */
    public void init(Context mContext, MineApplyTalentInfoView mView) {
        this.mContext = mContext;
        this.mView = mView;
    }
}
