/*
 * Builds a paged search GET request from the stored query and a page number, and sends it through
 * OkGo as an RxJava observable on the io scheduler. The parsed body's data is delivered to the
 * view's showContent on the main thread. init sets the context and the view and empties the query;
 * setSearch replaces the query for later requests. Each subscription is passed to the base
 * presenter's addDisposable. When showDialog is true, a loading dialog is created on subscribe and
 * dismissed on a result or an error.
 */
package com.elbenex.content.ui.home.task.hall.search;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.elbenex.content.common.Urls;
import com.elbenex.content.modulesystem.http.OkGoUtil;
import com.elbenex.content.modulesystem.http.adapt.ObservableResponse;
import com.elbenex.content.modulesystem.http.callback.JsonCallback;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;
import com.elbenex.content.ui.home.task.hall.tab.bean.TaskHallTabResultBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class TaskHallSearchPresenter extends BaseMvpPresenter<TaskHallSearchView> {
    private Context mContext;
    private TaskHallSearchView mView;

    /**
     * Sent as requirementTitle; stays an empty string after init until setSearch is called.
     */
    private String search;

    protected void loadPage(int page) {
        // Requests without the loading dialog, because the activity shows progress through its own
        // loading and refresh layouts.
        requestPage(page, false);
    }


    protected void requestPage(int page, final boolean showDialog) {
        Map<String, String> map = new HashMap<>();
        map.put("requirementTitle", search);
        // The page goes out as pageStart with a fixed page size of 20.
        map.put("pageStart", String.valueOf(page));
        map.put("pageSize", "20");

        OkGo.<HttpResponse<TaskHallTabResultBean>>get(Urls.getInstance().release_demand_basics_common_search)
                .params(map)
                .converter(new JsonCallback<HttpResponse<TaskHallTabResultBean>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<TaskHallTabResultBean>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs at subscription time, so the dialog appears before the request is
                        // made.
                        if (showDialog) {
                            dialogHelper.createLoadingDialog(mContext);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<com.lzy.okgo.model.Response<HttpResponse<TaskHallTabResultBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered with the base presenter so the request can be tracked beyond
                        // this call.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(com.lzy.okgo.model.Response<HttpResponse<TaskHallTabResultBean>> response) {
                        // Only the wrapper's data field is passed on, and it is handed to the view
                        // as it is.
                        TaskHallTabResultBean data = response.body().data;
                        if (showDialog) {
                            dialogHelper.dismissDialog();
                        }
                        mView.showContent(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are handed to OkGoUtil.exception, and any dialog shown for this
                        // request is closed.
                        OkGoUtil.exception(e);
                        if (showDialog) {
                            dialogHelper.dismissDialog();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Must run before any request, since it supplies the context for the dialog and the view that
     * receives results.
     */
    public void init(Context context, TaskHallSearchView view) {
        mContext = context;
        mView = view;
        search = "";
    }

    protected void setSearch(String search) {
        this.search = search;
    }
}
