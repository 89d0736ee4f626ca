/*
 * Fetches one page of cases from the case search endpoint and passes the parsed data to the view.
 * The request runs on an IO thread, and its result is observed on the Android main thread, so
 * showContent and onRequestError run where view updates are allowed. init must be called before
 * loadCases.
 */
package com.elbenex.content.ui.home.content.cases;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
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

public class ContentLibraryCasePresenter extends BaseMvpPresenter<ContentLibraryCaseView> {
    /**
     * Set by init. The loadCases callbacks dereference it, so init has to come first.
     */
    private ContentLibraryCaseView mView;
    private Context mContext;

    public void init(Context context, ContentLibraryCaseView view) {
        mContext = context;
        mView = view;
    }

    protected void loadCases(int page) {
        Map<String, String> map = new HashMap<>();
        // The page number is sent as pageStart unchanged, so page 1 is the first page. The page
        // size is fixed at 20.
        map.put("pageStart", String.valueOf(page));
        map.put("pageSize", "20");
        OkGo.<HttpResponse<ContentLibraryCaseBean>>get(Urls.getInstance().studies_cases_search)
                .params(map)
                .converter(new JsonCallback<HttpResponse<ContentLibraryCaseBean>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<ContentLibraryCaseBean>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<ContentLibraryCaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base presenter through addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<ContentLibraryCaseBean>> response) {
                        // Only the data part of the body reaches the view. No other field of
                        // HttpResponse is read here.
                        ContentLibraryCaseBean result = response.body().data;
                        mView.showContent(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is passed to OkGoUtil.exception first. The view then either
                        // shows the error state or rolls back its page counter.
                        OkGoUtil.exception(e);
                        mView.onRequestError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
