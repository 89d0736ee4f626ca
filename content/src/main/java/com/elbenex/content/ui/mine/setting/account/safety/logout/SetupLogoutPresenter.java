/*
 * Sends the account-cancellation request and reports success back to its view. submitCancellation
 * serialises the current user's token into a JSON body and posts it with the shared headers. It
 * then adapts the OkGo request into an RxJava Observable that runs on an IO thread and delivers on
 * the main thread. A loading dialog is shown on subscribe and dismissed on completion or error.
 * init must be called first to supply the context and view.
 */
package com.elbenex.content.ui.mine.setting.account.safety.logout;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.elbenex.content.common.MyApp;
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

public class SetupLogoutPresenter extends BaseMvpPresenter<SetupLogoutView> {

    private Context mContext;
    private SetupLogoutView mView;

    protected void submitCancellation() {

        // The body is a one-key JSON object of the form {"accessToken": token}.
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApp.getInstance().user.getToken());
        String param = new Gson().toJson(map);
        //网络请求
        PostRequest<HttpResponse<String>> request = OkGo.<HttpResponse<String>>post(Urls.getInstance().cancellationApplicationSubmit)
                .headers(Urls.getInstance().getHttpHeaders()).upJson(param)
                .converter(new JsonCallback<HttpResponse<String>>() {
                });

        ((Observable<Response<HttpResponse<String>>>) request.adapt(new ObservableResponse())).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // doOnSubscribe sits downstream of subscribeOn, so this callback runs on the
                    // thread that calls submitCancellation, not on the IO scheduler.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dialogHelper.createLoadingDialog(mContext);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<HttpResponse<String>> rspString) {
                        // This runs on the main thread because of observeOn. The response body is
                        // not read here, so each emitted response goes straight to the view's
                        // logout.
                        mView.logout();

                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error is reported through OkGoUtil and the loading dialog is closed;
                        // the view is not called, so the screen stays open.
                        OkGoUtil.exception(t);
                        dialogHelper.dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows onNext, so the dialog is closed after the view's
                        // logout has already run.
                        dialogHelper.dismissDialog();
                    }
                });
    }


    /**
     * Must be called before submitCancellation, which reads both fields.
     */
    public void init(Context mContext, SetupLogoutView mView) {
        this.mContext = mContext;
        this.mView = mView;
    }
}
