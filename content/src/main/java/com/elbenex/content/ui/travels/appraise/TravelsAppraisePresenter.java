/*
 * Makes the two network calls for the comment screen: posting a comment as JSON and fetching one
 * page of comments as query parameters, both tagged with the dynamic id given to init. Each
 * request runs on an io thread, and its result is delivered on the main thread. Each
 * subscription's Disposable is registered through addDisposable. Results go back through the view:
 * addAppraiseSuccess after a post, and showContent or onRequestError after a page fetch. init must
 * be called before either request, because both read mView, mContext and knowledgeDynamicId.
 */
package com.elbenex.content.ui.travels.appraise;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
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

public class TravelsAppraisePresenter extends BaseMvpPresenter<TravelsAppraiseView> {
    private Context mContext;
    private TravelsAppraiseView mView;
    private String knowledgeDynamicId;

    /**
     * A null or empty comment returns without a request or a dialog; text made only of whitespace
     * is still sent.
     */
    protected void submitAppraise(String comment) {
        if (TextUtils.isEmpty(comment)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("comment", comment);
        map.put("knowledgeDynamicId", knowledgeDynamicId);

        // The body is a JSON object with the two keys, comment and knowledgeDynamicId.
        String s = new Gson().toJson(map);

        PostRequest<HttpResponse<String>> request = OkGo.post(Urls.getInstance().knowledge_dynamic_comment_addComment);

        HttpHeaders headers = Urls.getInstance().getHttpHeaders();
        request.headers(headers);

        request.upJson(s);

        Observable observable = request
                .converter(new JsonCallback<HttpResponse<String>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<String>>());

        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dialogHelper.createLoadingDialog(mContext);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<String>> response) {
                        dialogHelper.dismissDialog();
                        mView.addAppraiseSuccess();
                        ToastUtils.show("评论成功");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        OkGoUtil.exception(throwable);
                        dialogHelper.dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    protected void loadAppraises(int page) {
        // pageStart carries the page number exactly as the activity passes it, 1 for the first
        // page; every request asks for 20 items.
        Map<String, String> map = new HashMap<>();
        map.put("knowledgeDynamicId", knowledgeDynamicId);
        map.put("pageStart", String.valueOf(page));
        map.put("pageSize", String.valueOf(20));

        GetRequest<HttpResponse<TravelsAppraiseBean>> request = OkGo.get(Urls.getInstance().knowledge_dynamic_comment_list);

        HttpHeaders headers = Urls.getInstance().getHttpHeaders();
        request.headers(headers);

        request.params(map);

        Observable observable = request
                .converter(new JsonCallback<HttpResponse<TravelsAppraiseBean>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<TravelsAppraiseBean>>());

        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<TravelsAppraiseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<TravelsAppraiseBean>> response) {

                        TravelsAppraiseBean data = response.body().data;

                        // The response's data object is passed as-is; showContent reads its total
                        // page count and its result list.
                        mView.showContent(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        OkGoUtil.exception(throwable);
                        // Lets the view close the refresh or load-more footer and roll back the
                        // page counter.
                        mView.onRequestError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Stores what both requests read, so it must run before submitAppraise or loadAppraises.
     */
    public void init(Context context, TravelsAppraiseView view, String knowledgeDynamicId) {
        this.mContext = context;
        this.mView = view;
        this.knowledgeDynamicId = knowledgeDynamicId;
    }
}
