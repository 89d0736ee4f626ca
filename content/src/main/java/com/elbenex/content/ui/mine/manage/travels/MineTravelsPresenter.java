/*
 * Loads travel notes page by page and deletes one after a confirmation dialog, reporting back
 * through MineTravelsView. Call init first, because both methods use mContext and mView. Each
 * request is an OkGo GET with the shared headers from Urls, adapted to an RxJava Observable that
 * runs on the IO scheduler and delivers on the main thread. Subscriptions are handed to
 * addDisposable. A failed load calls onRequestError so the activity can roll back its paging,
 * while a failed delete only closes the loading dialog.
 */
package com.elbenex.content.ui.mine.manage.travels;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elbenex.content.common.Urls;
import com.elbenex.content.modulesystem.http.OkGoUtil;
import com.elbenex.content.modulesystem.http.adapt.ObservableResponse;
import com.elbenex.content.modulesystem.http.callback.JsonCallback;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;
import com.elbenex.content.ui.travels.TravelsBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MineTravelsPresenter extends BaseMvpPresenter<MineTravelsView> {

    /**
     * Also used to build the confirmation and loading dialogs, so it needs to be a context that
     * can host an AlertDialog, such as an activity.
     */
    private Context mContext;
    private MineTravelsView mView;

    public void init(Context context, MineTravelsView view) {
        this.mContext = context;
        this.mView = view;
    }

    /**
     * 获取游记
     */
    protected void loadTravels(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("include", "1");
        // Each call asks for one page of 20; pageStart is the activity's 1-based page counter as a
        // string.
        map.put("pageStart", String.valueOf(page));
        map.put("pageSize", "20");
        Observable<Response<HttpResponse<TravelsBean>>> observable = OkGo.<HttpResponse<TravelsBean>>get(Urls.getInstance().knowledgeDynamics_myKnowledgeDynamicSearch)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(map)
                .converter(new JsonCallback<HttpResponse<TravelsBean>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<TravelsBean>>());

        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<TravelsBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<TravelsBean>> response) {
                        // The data is forwarded as is; the activity's showContent reads
                        // getTotalPage and getResult from it.
                        TravelsBean bean = response.body().data;
                        mView.showContent(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        OkGoUtil.exception(e);
                        // Without this call the activity's refresh or load-more indicator would
                        // keep running and its page counter would stay advanced.
                        mView.onRequestError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 确认是否要删除游记
     */
    protected void confirmDelete(String knowledgeDynamicId, int position) {
        AlertDialog.Builder ad = new AlertDialog.Builder(mContext);
        ad.setMessage("是否要删除游记？");
        ad.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The confirmation dialog closes before the request starts; progress is shown by a
                // separate loading dialog.
                dialog.dismiss();
                // 请求删除
                Map<String, String> map = new HashMap<>();
                map.put("id", knowledgeDynamicId);
                Observable<Response<HttpResponse<String>>> observable = OkGo.<HttpResponse<String>>get(Urls.getInstance().knowledgeDynamics_delete)
                        .headers(Urls.getInstance().getHttpHeaders())
                        .params(map)
                        .converter(new JsonCallback<HttpResponse<String>>() {
                        })
                        .adapt(new ObservableResponse<HttpResponse<String>>());

                observable.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // Because doOnSubscribe sits below subscribeOn, this callback runs
                                // on the subscribing thread, the main thread of this click
                                // handler. That is why a dialog can be created here.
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
                                // The response body is not read; reaching onNext is what closes
                                // the loading dialog and removes the row at the position captured
                                // at the tap.
                                dialogHelper.dismissDialog();
                                mView.setItemDelete(position);
                            }

                            @Override
                            public void onError(Throwable e) {
                                OkGoUtil.exception(e);
                                // On failure the row stays in the list and only the loading dialog
                                // closes.
                                dialogHelper.dismissDialog();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
        // Cancel only closes the dialog; no request is made.
        ad.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        ad.create().show();
    }
}
