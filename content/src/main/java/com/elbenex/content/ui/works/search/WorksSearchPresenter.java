/*
 * Builds and sends the paged GET request for the search screen and passes the parsed result to the
 * view. init must run before loadWorks, because it sets the view that receives the callbacks and
 * resets the query to an empty string. setSearch replaces the query used by later loads. Responses
 * are parsed into HttpResponse<WorksBean>, delivered on the main thread and routed to showContent
 * or onRequestError.
 */
package com.elbenex.content.ui.works.search;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.elbenex.content.common.Urls;
import com.elbenex.content.modulesystem.http.OkGoUtil;
import com.elbenex.content.modulesystem.http.adapt.ObservableResponse;
import com.elbenex.content.modulesystem.http.callback.JsonCallback;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;
import com.elbenex.content.ui.works.works.WorksBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class WorksSearchPresenter extends BaseMvpPresenter<WorksSearchView> {
    private Context mContext;
    private WorksSearchView mView;

    /**
     * Sent as the submitTitle parameter; it stays an empty string until setSearch is called.
     */
    private String search;

    /**
     * 加载作品列表
     */
    protected void loadWorks(int page) {
        // The page number comes from the activity, which counts from 1, and each request asks for
        // a fixed page size of 20.
        Map<String, String> map = new HashMap<>();
        map.put("submitTitle", search);
        map.put("pageStart", String.valueOf(page));
        map.put("pageSize", "20");
        // Each call builds a new request from the current query and page, so changing the query
        // between calls affects only later loads.
        GetRequest<HttpResponse<WorksBean>> getRequest = OkGo.<HttpResponse<WorksBean>>get(Urls.getInstance().userProvideWorks_myUserProvideWorks)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(map);

        getRequest.converter(new JsonCallback<HttpResponse<WorksBean>>() {
        }).adapt(new ObservableResponse<HttpResponse<WorksBean>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<WorksBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base presenter through addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<WorksBean>> response) {
                        // Unwraps the data field of the response body and passes it to the view
                        // unchanged.
                        WorksBean data = response.body().data;
                        mView.showContent(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        OkGoUtil.exception(e);
                        // After the shared exception handling, the view is told about the failure
                        // so it can end its spinner and roll back its page counter.
                        mView.onRequestError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void init(Context context, WorksSearchView view) {
        this.mContext = context;
        this.mView = view;
        // Resetting the query here makes any load before the first search send an empty title.
        search = "";
    }

    protected void setSearch(String search) {
        this.search = search;
    }
}
