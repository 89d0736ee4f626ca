/*
 * Fetches one page of tasks for a release demand type and reports it to the view. init must run
 * first to store the view, the context and the type id. loadPage then builds a GET request, runs
 * it on an IO thread and delivers the result on the main thread to showContent or onRequestError.
 */
package com.elbenex.content.ui.home.task.more;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elbenex.content.common.Urls;
import com.elbenex.content.modulesystem.http.OkGoUtil;
import com.elbenex.content.modulesystem.http.adapt.ObservableResponse;
import com.elbenex.content.modulesystem.http.callback.JsonCallback;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;
import com.elbenex.content.ui.home.task.hall.tab.bean.TaskHallTabResultBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class TaskLibraryMorePresenter extends BaseMvpPresenter<TaskLibraryMoreView> {
    /**
     * Set only in init; if loadPage runs before init, this is still null when the response
     * arrives.
     */
    private TaskLibraryMoreView mView;

    private Context mContext;

    private String releaseDemandTypeId;

    public TaskLibraryMorePresenter() {
    }

    public void init(Context context, TaskLibraryMoreView v, String releaseDemandTypeId) {
        this.mContext = context;
        this.mView = v;
        this.releaseDemandTypeId = releaseDemandTypeId;
    }

    protected void loadPage(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("releaseDemandTypeId",releaseDemandTypeId);
        // The caller's page number is sent unchanged; no offset is computed from the fixed page
        // size of 20.
        map.put("pageStart", String.valueOf(page));
        map.put("pageSize", "20");

        Observable<Response<HttpResponse<TaskHallTabResultBean>>> response =
                OkGo.<HttpResponse<TaskHallTabResultBean>>get(Urls.getInstance().release_demand_basics_common_search)
                        .params(map)
                        .converter(new JsonCallback<HttpResponse<TaskHallTabResultBean>>() {
                        })
                        .adapt(new ObservableResponse<HttpResponse<TaskHallTabResultBean>>());

        response
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<TaskHallTabResultBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<TaskHallTabResultBean>> response) {
                        // Only the data part of the response body is forwarded; no other body
                        // field is examined here.
                        TaskHallTabResultBean resultBean = response.body().data;
                        mView.showContent(resultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error first goes to the shared handler. The view then rolls back its
                        // page counter and shows its error state.
                        OkGoUtil.exception(e);
                        mView.onRequestError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
