/*
 * Fetches one page of course search results over HTTP and passes it to the view. The request runs
 * on an io thread, and its result is observed on the main thread. There onNext hands the parsed
 * data to showContent, while onError reports through OkGoUtil and then calls onRequestError. init
 * must run before loadCoursePage, because mView is set only there. Each subscription's Disposable
 * goes to the base presenter through addDisposable.
 */
package com.elbenex.content.ui.home.content.course;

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

public class ContentLibraryCoursePresenter extends BaseMvpPresenter<ContentLibraryCourseView> {
    private Context mContext;
    private ContentLibraryCourseView mView;

    /**
     * Sends the fragment's 1-based page number as pageStart with a fixed page size of 20. For
     * example, page 3 sends pageStart=3 and pageSize=20.
     */
    protected void loadCoursePage(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("pageStart", String.valueOf(page));
        params.put("pageSize", "20");
        // The JsonCallback subclass is anonymous, which leaves the full generic type available to
        // the converter at runtime.
        OkGo.<HttpResponse<ContentLibraryCourseBean>>get(Urls.getInstance().seleted_study_manual_search)
                .params(params)
                .converter(new JsonCallback<HttpResponse<ContentLibraryCourseBean>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<ContentLibraryCourseBean>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {//执行请求时的动作

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//请求成功，更新ui
                .subscribe(new Observer<Response<HttpResponse<ContentLibraryCourseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the running request with the base presenter.
                        addDisposable(d);

                    }

                    @Override
                    public void onNext(Response<HttpResponse<ContentLibraryCourseBean>> r) {
                        // Only the data part of the body goes on. showContent reads totalPage and
                        // result from it.
                        ContentLibraryCourseBean t = r.body().data;
                        mView.showContent(t);
                    }

                    @Override
                    public void onError(Throwable e) {//错误回调
                        // The error goes to OkGoUtil first, then the view picks its own error
                        // layout.
                        OkGoUtil.exception(e);
                        mView.onRequestError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void init(Context context, ContentLibraryCourseView view) {
        this.mContext = context;
        this.mView = view;
    }

}
