/*
 * Loads course status filters and paged course lists for the current user, and changes a course's
 * status after a confirmation dialog, reporting each outcome to MineCourseView. All three requests
 * are OkGo calls turned into RxJava observables that run on the IO scheduler and deliver on the
 * Android main thread, and each subscription is registered with the base presenter through
 * addDisposable. The stateKey field is shared state: setStateKey changes it and loadCourseList
 * reads it at call time. init must run first, because every method uses the stored view or
 * context.
 */
package com.elbenex.content.ui.mine.manage.course;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elbenex.content.common.MyApp;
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
import java.util.List;
import java.util.Map;

public class MineCoursePresenter extends BaseMvpPresenter<MineCourseView> {

    private MineCourseView mView;
    /**
     * Used by the confirmation and loading dialogs, so it has to be a context that can host an
     * AlertDialog.
     */
    private Context mContext;
    /**
     * Sent as the status parameter of each course list request; init resets it to the same empty
     * key that the prepended status entry carries.
     */
    private String stateKey;

    public void init(Context context, MineCourseView view) {
        mContext = context;
        mView = view;
        stateKey = "";
    }

    /**
     * Fetches the course statuses and hands them to the view with one extra first entry; on
     * failure OkGoUtil handles the exception and requestStatusError is called.
     */
    protected void loadCourseStatuses() {
        OkGo.<HttpResponse<List<StatusBean>>>get(Urls.getInstance().course_courseStates)
                .headers(Urls.getInstance().getHttpHeaders())
                .converter(new JsonCallback<HttpResponse<List<StatusBean>>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<List<StatusBean>>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<List<StatusBean>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered with the base presenter so this request can be disposed
                        // together with the others it tracks.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<List<StatusBean>>> response) {
                        List<StatusBean> data = response.body().data;
                        // Inserts an entry labelled 全部 at index 0 with the key init assigns, so
                        // passing its key to setStateKey restores the initial filter; the returned
                        // list must be mutable for this insert.
                        data.add(0, new StatusBean("", "全部"));
                        mView.setStatus(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        OkGoUtil.exception(e);
                        mView.requestStatusError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Requests one page of the current user's courses filtered by stateKey, with a fixed page size
     * of 20, so page 3 sends pageStart=3 and pageSize=20; results go to setContent and failures to
     * onRequestError.
     */
    protected void loadCourseList(final int page) {
        Map<String, String> params = new HashMap<>();
        params.put("status", stateKey);
        params.put("userId", MyApp.getInstance().user.getUid());
        params.put("pageStart", String.valueOf(page));
        params.put("pageSize", "20");
        OkGo.<HttpResponse<MineCourseBean>>get(Urls.getInstance().course_search)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(params)
                .converter(new JsonCallback<HttpResponse<MineCourseBean>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<MineCourseBean>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<MineCourseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<MineCourseBean>> response) {
                        MineCourseBean data = response.body().data;
                        mView.setContent(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        OkGoUtil.exception(e);
                        mView.onRequestError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Only stores the filter; loadCourseList has to be called again for it to take effect.
     */
    protected void setStateKey(String stateKey) {
        this.stateKey = stateKey;
    }

    /**
     * Asks for confirmation with a message built from label, then posts the new status for the id.
     * A loading dialog shows while the request runs; success closes it and calls setStatusSuccess,
     * while failure only closes it, with no view callback.
     */
    protected void showStatusConfirmDialog(final String id, final int status, final String label) {
        AlertDialog.Builder b = new AlertDialog.Builder(mContext);
        b.setMessage("是否要" + label + "？");
        b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Map<String, String> params = new HashMap<>();
                params.put("id", id);
                params.put("status", String.valueOf(status));
                // Both values go into the JSON object as strings, so status 1 is sent as "1"
                // rather than as a number.
                String str = new Gson().toJson(params);
                OkGo.<HttpResponse<String>>post(Urls.getInstance().course_changeStatus)
                        .headers(Urls.getInstance().getHttpHeaders())
                        .upJson(str)
                        .converter(new JsonCallback<HttpResponse<String>>() {
                        })
                        .adapt(new ObservableResponse<HttpResponse<String>>())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            // doOnSubscribe sits after subscribeOn, so this runs on the
                            // subscribing thread, the main thread of the button click, and the
                            // dialog is created on the UI thread.
                            @Override
                            public void accept(Disposable d) throws Exception {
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
                                mView.setStatusSuccess();
                            }

                            @Override
                            public void onError(Throwable e) {
                                OkGoUtil.exception(e);
                                dialogHelper.dismissDialog();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        });
        b.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        b.create().show();
    }

}
