/*
 * Fetches one page of works over HTTP and hands the result to the view. loadWorks builds the query
 * from the page number and a fixed size of 20 and sends it with the shared headers. The body is
 * parsed into HttpResponse<WorksBean>, the request runs on the IO scheduler, and results come back
 * on the Android main thread. init must be called before loadWorks, because both answer paths call
 * mView.
 */
package com.elbenex.content.ui.works.works;

import com.elbenex.content.common.Urls;
import com.elbenex.content.modulesystem.http.OkGoUtil;
import com.elbenex.content.modulesystem.http.adapt.ObservableResponse;
import com.elbenex.content.modulesystem.http.callback.JsonCallback;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the logged-in user's works, 20 a page.
 */
public class WorksPresenter extends BaseMvpPresenter<WorksView> {
    private WorksView mView;

    public void init(WorksView view) {
        mView = view;
    }

    protected void loadWorks(int page) {
        Map<String, String> map = new HashMap<>();
        // pageStart takes the fragment's page number as it is: page 3 sends pageStart=3 with
        // pageSize=20.
        map.put("pageStart", String.valueOf(page));
        map.put("pageSize", "20");
        OkGo.<HttpResponse<WorksBean>>get(Urls.getInstance().userProvideWorks_myUserProvideWorks)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(map)
                .converter(new JsonCallback<HttpResponse<WorksBean>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<WorksBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<WorksBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription goes to the base presenter as soon as the request
                        // starts.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<WorksBean>> response) {
                        // The data may be null here, and WorksFragment.showContent treats a null
                        // page as empty with no more pages.
                        mView.showContent(response.body().data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The shared handler gets the exception first, and then the view restores
                        // its paging and loading state.
                        OkGoUtil.exception(e);
                        mView.onRequestError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
