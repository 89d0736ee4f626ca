/*
 * Checks the three evaluation texts for a task record and, if all are present, posts them as JSON
 * with the shared HTTP headers. A loading dialog is shown while the request is in flight. On a
 * response, the dialog is closed, a success toast is shown and the submitted texts are handed back
 * to the view. `init` must run before `submitEvaluation`, because the request uses the stored
 * context and view.
 */
package com.elbenex.content.ui.mine.task.appraise;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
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

public class TaskAppraisePresenter extends BaseMvpPresenter<TaskAppraiseView> {

    private Context mContext;
    private TaskAppraiseView mView;

    //提交
    protected void submitEvaluation(String id, String explain, String camp, String course) {
        // The checks run in a fixed order: explain, then camp, then course. The first empty text
        // shows its own toast and returns before any request is built.
        if (TextUtils.isEmpty(explain)) {
            ToastUtils.show("请输入讲解评价");
            return;
        }
        if (TextUtils.isEmpty(camp)) {
            ToastUtils.show("请输入营地评价");
            return;
        }
        if (TextUtils.isEmpty(course)) {
            ToastUtils.show("请输入课程评价");
            return;
        }

        // These keys become the JSON body, so they must match the field names the endpoint reads.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("explainEvaluation", explain);
        map.put("campEvaluation", camp);
        map.put("courseEvaluation", course);
        String json = new Gson().toJson(map);

        OkGo.<HttpResponse<String>>post(Urls.getInstance().userReleaseDemandBasicRecords_submitData)
                .headers(Urls.getInstance().getHttpHeaders())
                .upJson(json)
                .converter(new JsonCallback<HttpResponse<String>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<String>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        dialogHelper.createLoadingDialog(mContext);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<String>>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, only the dialog is closed after the error is passed to
                        // `OkGoUtil`. The view is not called, so the screen keeps its input.
                        OkGoUtil.exception(e);
                        dialogHelper.dismissDialog();
                    }

                    @Override
                    public void onNext(Response<HttpResponse<String>> response) {
                        // The response body is not inspected. The texts passed back to the view
                        // are the ones submitted, not values taken from the server.
                        dialogHelper.dismissDialog();

                        ToastUtils.show("评价成功");
                        mView.success(explain, camp, course);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base presenter's `addDisposable`.
                        addDisposable(d);
                    }
                });

    }


    /**
     * Stores the context used for the loading dialog and the view that gets the success callback.
     */
    public void init(Context context, TaskAppraiseView view) {
        mContext = context;
        mView = view;
    }
}
