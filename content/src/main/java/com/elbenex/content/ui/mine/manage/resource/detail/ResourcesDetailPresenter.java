/*
 * Fetches one resource-management record by id and passes the parsed bean to the view. Call init
 * with a context and view before loadDetail, because loadDetail writes its result to mView. The
 * request is an OkGo GET adapted to an RxJava Observable. It runs on the IO scheduler and delivers
 * on the main thread, and its subscription is registered with the base presenter through
 * addDisposable. On failure the error goes only to OkGoUtil.exception, and the view gets no
 * callback.
 */
package com.elbenex.content.ui.mine.manage.resource.detail;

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

public class ResourcesDetailPresenter extends BaseMvpPresenter<ResourcesDetailView> {

    private Context mContext;
    /**
     * Set only by init; loadDetail uses it on the main thread once the response arrives.
     */
    private ResourcesDetailView mView;

    public void init(Context context, ResourcesDetailView view) {
        this.mContext = context;
        this.mView = view;
    }

    /**
     * 资源管理详情
     */
    protected void loadDetail(String id) {
        Map<String, String> map = new HashMap<>();
        // The single query parameter is keyed resourceManagementId and carries the id exactly as
        // given.
        map.put("resourceManagementId", id);

        Observable<Response<HttpResponse<ResourcesDetailBean>>> observable = OkGo.<HttpResponse<ResourcesDetailBean>>get(Urls.getInstance().resource_management_detail)
                .params(map)
                .converter(new JsonCallback<HttpResponse<ResourcesDetailBean>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<ResourcesDetailBean>>());

        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<ResourcesDetailBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the Disposable to the base presenter lets the presenter dispose
                        // of this in-flight request.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<ResourcesDetailBean>> response) {
                        // Unwraps the data field of the HttpResponse envelope and passes it to the
                        // view; observeOn above makes this run on the main thread.
                        ResourcesDetailBean bean = response.body().data;
                        mView.showContent(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach only OkGoUtil.exception. Unlike the travels presenter,
                        // which also calls onRequestError, the screen is not told the load failed.
                        OkGoUtil.exception(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
