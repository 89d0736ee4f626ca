/*
 * Fetches the logged-in user's certification record and hands it to the view. The request is an
 * OkGo GET adapted to an RxJava Observable. It runs on the IO scheduler, shows a loading dialog
 * while pending and delivers on the main thread. init must run before loadResourceInfo, since both
 * mContext and mView are read during the load.
 */
package com.elbenex.content.ui.mine.apply.resource.info;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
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

public class MineApplyResourceInfoPresenter extends BaseMvpPresenter<MineApplyResourceInfoView> {

    private Context mContext;
    private MineApplyResourceInfoView mView;


    /**
     * Precondition: init has already set mContext and mView, otherwise the dialog and callback
     * have nothing to use.
     */
    protected void loadResourceInfo() {
        Map<String, String> mParams = new HashMap<>();
        // The only query parameter is the logged-in user's uid, read from the application
        // singleton.
        mParams.put("userId", MyApp.getInstance().user.getUid());
        GetRequest<HttpResponse<ApplyResourceInfoBean>> request = OkGo.<HttpResponse<ApplyResourceInfoBean>>get(Urls.getInstance().resourceAuthenticationRecord_byUserId)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(mParams)
                .converter(new JsonCallback<HttpResponse<ApplyResourceInfoBean>>() {
                });
        Observable<Response<HttpResponse<ApplyResourceInfoBean>>> observable = request.adapt(new ObservableResponse<>());
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on the subscribing thread because it sits below subscribeOn, so the
                        // dialog is created where subscribe is called.
                        dialogHelper.createLoadingDialog(mContext);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<ApplyResourceInfoBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base presenter so it can be disposed
                        // with the presenter.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<ApplyResourceInfoBean>> response) {
                        ApplyResourceInfoBean edit = response.body().data;
                        // Dismisses the dialog before the null check, so it closes even when the
                        // response has no data.
                        dialogHelper.dismissDialog();
                        // Null data leaves the screen unchanged, with no message shown.
                        if (null != edit) {
                            mView.showContent(edit);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are passed to the shared OkGo handler, and the dialog is closed
                        // so the screen is not left blocked.
                        OkGoUtil.exception(e);
                        dialogHelper.dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 对view与context对象初始化
     */
    public void init(Context context, MineApplyResourceInfoView mView) {
        this.mContext = context;
        this.mView = mView;
    }
}
