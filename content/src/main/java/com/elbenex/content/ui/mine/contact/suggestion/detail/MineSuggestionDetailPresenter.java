/*
 * Loads the detail of one feedback record by id and hands it to the bound view. init stores the
 * view and must run before loadDetail, because both result callbacks use that view. loadDetail
 * sends a GET request to the URL held in reportComplaintRecordDetail, with the id as its only
 * parameter and the shared headers from the Urls singleton. It parses the reply into
 * HttpResponse<SuggestionDetailEntity>, makes the call on the IO scheduler and delivers the result
 * on the Android main thread.
 */
package com.elbenex.content.ui.mine.contact.suggestion.detail;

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

public class MineSuggestionDetailPresenter extends BaseMvpPresenter<MineSuggestionDetailView> {

    private Context mContext;

    private MineSuggestionDetailView mView;


    protected void loadDetail(String id) {
        Map<String, String> params = new HashMap<>();
        // The id is sent exactly as given, with no check for null or empty.
        params.put("id", id);
        GetRequest<HttpResponse<SuggestionDetailEntity>> request1 = OkGo.<HttpResponse<SuggestionDetailEntity>>get(Urls.getInstance().reportComplaintRecordDetail).headers(Urls.getInstance().getHttpHeaders()).
                params(params).converter(new JsonCallback<HttpResponse<SuggestionDetailEntity>>() {
                });
        Observable<Response<HttpResponse<SuggestionDetailEntity>>> adapt = request1.adapt(new ObservableResponse<HttpResponse<SuggestionDetailEntity>>());
        // observeOn applies to every step downstream of it, so onNext and onError run on the main
        // thread and can safely update views.
        adapt.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<SuggestionDetailEntity>>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        OkGoUtil.exception(e);
                        // A failure goes to OkGoUtil.exception and is then reported to the view.
                        // showContent is not called on this path.
                        mView.onRequestError();
                    }

                    @Override
                    public void onNext(Response<HttpResponse<SuggestionDetailEntity>> response) {
                        // Only the data field of the parsed body is passed on to showContent.
                        SuggestionDetailEntity entity = response.body().data;
                        mView.showContent(entity);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The base presenter keeps this Disposable so that it can dispose of the
                        // request together with its other subscriptions.
                        addDisposable(d);
                    }
                });
    }

    public void init(Context context, MineSuggestionDetailView mView) {
        this.mContext = context;
        this.mView = mView;
    }
}
