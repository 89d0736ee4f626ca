/*
 * Fetches one page of a person's works over HTTP and passes the result to the view. init must run
 * first, since it supplies the view and the id sent as userProvideId. Each loadWorks call then
 * sends a GET with that id, the page number and a fixed page size. The request runs on an io
 * thread and its result is delivered on the Android main thread, so the view may touch its widgets
 * directly.
 */
package com.elbenex.content.ui.home.talent.detail.works;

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

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class TalentDetailWorksPresenter extends BaseMvpPresenter<TalentDetailWorksView> {

    private Context mContext;
    private TalentDetailWorksView mView;
    private String userProvideId;

    protected void loadWorks(int page) {
        Map<String, String> params = new HashMap<>();

        params.put("userProvideId", userProvideId);
        params.put("pageStart", String.valueOf(page));
        // Sent as a string because the parameter map holds only strings; every page asks for 20
        // items.
        params.put("pageSize", "20");

        GetRequest<HttpResponse<TalentDetailWorksBean>> request = OkGo.get(Urls.getInstance().user_provide_works_search);
        request.params(params);
        request.converter(new JsonCallback<HttpResponse<TalentDetailWorksBean>>() {

        });
        request.adapt(new ObservableResponse<HttpResponse<TalentDetailWorksBean>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<TalentDetailWorksBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<TalentDetailWorksBean>> response) {
                        // Passes the unwrapped data object on as is, with no check of the
                        // response's other fields.
                        TalentDetailWorksBean data = response.body().data;

                        mView.showContent(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure goes first to OkGoUtil.exception, then to the view so it can
                        // roll back its page number.
                        OkGoUtil.exception(e);

                        mView.onRequestError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void init(Context context, TalentDetailWorksView view, String id) {
        this.mContext = context;
        this.mView = view;
        userProvideId = id;
    }
}
