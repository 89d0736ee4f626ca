/*
 * Loads one page of the user's feedback records from the endpoint held in
 * reportComplaintRecordMySearch and hands the parsed result to the bound view. init must run
 * before loadSuggestionPage, because both result callbacks call the stored view.
 * loadSuggestionPage builds a GET request with paging parameters and the shared headers, turns it
 * into an RxJava Observable, runs the network call on the IO scheduler and delivers the outcome on
 * the Android main thread. Each subscription is handed to addDisposable from the base presenter.
 */
package com.elbenex.content.ui.mine.contact.suggestion;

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

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MineSuggestionPresenter extends BaseMvpPresenter<MineSuggestionView> {

    private Context mContext;

    private MineSuggestionView mView;


    /**
     * pageStart is sent as its decimal string, so 40 becomes "40". The page size is fixed at 20
     * here and is not a parameter of this method.
     */
    protected void loadSuggestionPage(int pageStart) {
        Map<String, String> params = new HashMap<>();
        params.put("pageStart", String.valueOf(pageStart));// 起始下标
        params.put("pageSize", "20");// 页长，默认20
        // The URL and headers both come from the Urls singleton, and the JsonCallback converter
        // parses the reply into HttpResponse<SuggestionEntity>.
        GetRequest<HttpResponse<SuggestionEntity>> request1 = OkGo.<HttpResponse<SuggestionEntity>>get(Urls.getInstance().reportComplaintRecordMySearch).headers(Urls.getInstance().getHttpHeaders()).
                params(params).converter(new JsonCallback<HttpResponse<SuggestionEntity>>() {
                });
        Observable<Response<HttpResponse<SuggestionEntity>>> adapt = request1.adapt(new ObservableResponse<HttpResponse<SuggestionEntity>>());
        // subscribeOn puts the request on an IO thread. observeOn then moves every callback below
        // onto the main thread, so the view calls in them run on the UI thread.
        adapt.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<SuggestionEntity>>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        OkGoUtil.exception(e);
                        // A failure goes to OkGoUtil.exception first and is then reported to the
                        // view. showContent is not called on this path.
                        mView.onRequestError();
                    }

                    @Override
                    public void onNext(Response<HttpResponse<SuggestionEntity>> response) {
                        // Only the data field of the parsed body reaches the view. No other
                        // HttpResponse field is read here.
                        SuggestionEntity entity = response.body().data;
                        mView.showContent(entity);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets the base presenter dispose of this
                        // request along with its other subscriptions.
                        addDisposable(d);
                    }
                });
    }

    public void init(Context context, MineSuggestionView mView) {
        this.mContext = context;
        this.mView = mView;
    }
}
