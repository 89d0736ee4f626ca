/*
 * Fetches the demand-type filter list with a GET request and shows a loading dialog until it ends.
 * A non-empty result is handed to the view. init must be called first, because the request uses
 * the stored context for the dialog and the stored view for the result. The subscription is
 * registered through addDisposable.
 */
package com.elbenex.content.ui.home.task.hall;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elbenex.content.common.Urls;
import com.elbenex.content.common.bean.ReleaseDemandTypeDropDownBean;
import com.elbenex.content.modulesystem.http.OkGoUtil;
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
import java.util.List;

public class TaskHallPresenter extends BaseMvpPresenter<TaskHallView> {
    private Context mContext;
    private TaskHallView mView;

    protected void loadFilterData() {
        // Sent empty, so the request carries only the shared headers.
        HashMap<String, String> params = new HashMap<>();
        // The network call runs on an io thread and results come back on the main thread, so
        // onNext and onError may touch views.
        OkGo.<HttpResponse<List<ReleaseDemandTypeDropDownBean>>>get(Urls.getInstance().release_demand_type_dropdown)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(params)
                .converter(new JsonCallback<HttpResponse<List<ReleaseDemandTypeDropDownBean>>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<List<ReleaseDemandTypeDropDownBean>>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The dialog opens when the request is subscribed; both onNext and onError
                        // close it.
                        dialogHelper.createLoadingDialog(mContext);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<List<ReleaseDemandTypeDropDownBean>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<List<ReleaseDemandTypeDropDownBean>>> response) {
                        // A null or empty data list returns before any view callback, so the
                        // activity builds no tabs.
                        List<ReleaseDemandTypeDropDownBean> data = response.body().data;
                        dialogHelper.dismissDialog();
                        if (data == null || data.isEmpty()) {
                            return;
                        }
                        mView.getFilterDataSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to OkGoUtil.exception only; the view is not told about the
                        // failure.
                        OkGoUtil.exception(e);
                        dialogHelper.dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void init(Context mContext, TaskHallView mView){
        this.mContext = mContext;
        this.mView = mView;
    }
}
