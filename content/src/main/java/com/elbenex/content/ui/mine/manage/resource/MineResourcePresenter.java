/*
 * Loads one page of resource records from the resourceManagement_mySearch endpoint, and changes a
 * resource's status once the user confirms it in a dialog, reporting results to a
 * MineResourceView. init must run before either request, because mView and mContext stay null
 * until it does. Both requests run on an IO thread and deliver results on the main thread. Each
 * subscription goes to addDisposable, and a status change shows the inherited dialogHelper's
 * loading dialog while it runs.
 */
package com.elbenex.content.ui.mine.manage.resource;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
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

public class MineResourcePresenter extends BaseMvpPresenter<MineResourceView> {

    /**
     * Set only by init; every callback below calls it without a null check.
     */
    private MineResourceView mView;
    private Context mContext;

    /**
     * Must be called before loadMineResourcePage or confirmUpdateResourceStatus; mContext is also
     * used to build both dialogs.
     */
    public void init(Context context, MineResourceView view) {
        this.mContext = context;
        this.mView = view;
    }

    /**
     * 获取个人资源列表数据
     *
     * @param pageStart pageStart
     */
    protected void loadMineResourcePage(int pageStart) {
        // Sent as GET query parameters with a fixed page size, so pageStart 2 becomes pageStart=2
        // and pageSize=20.
        Map<String, String> map = new HashMap<>();
        map.put("pageStart", String.valueOf(pageStart));
        map.put("pageSize", "20");
        OkGo.<HttpResponse<MineResourceBean>>get(Urls.getInstance().resourceManagement_mySearch)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(map)
                .converter(new JsonCallback<HttpResponse<MineResourceBean>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<MineResourceBean>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Empty hook; a page load shows no loading dialog.
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<com.lzy.okgo.model.Response<HttpResponse<MineResourceBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base presenter so it can be released with
                        // the presenter.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(com.lzy.okgo.model.Response<HttpResponse<MineResourceBean>> response) {
                        // Passes the data part of the parsed body to the view as it is.
                        MineResourceBean httpResponse = response.body().data;
                        mView.showContent(httpResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the failure through OkGoUtil first, then lets the view react.
                        OkGoUtil.exception(e);
                        mView.onRequestError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 确认修改资源状态
     *
     * @param id                  id
     * @param resourceStatus      resourceStatus
     * @param resourceStatusValue resourceStatusValue
     */
    protected void confirmUpdateResourceStatus(final String id, final int resourceStatus, final String resourceStatusValue) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // The prompt is built from the label, so "下架" gives "是否要下架该资源？".
        builder.setMessage("是否要" + resourceStatusValue + "该资源？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Only the positive button sends the request; cancel just closes the dialog.
                updateResourceStatus(id, resourceStatus);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 修改资源状态
     *
     * @param id                  id
     * @param resourceManageStatus resourceManageStatus
     */
    private void updateResourceStatus(final String id, final int resourceManageStatus) {
        // Builds a JSON body in which the status is a string value, for example id "42" and status
        // 4 give {"id":"42","resourceManagementStatus":"4"}; HashMap does not fix the key order.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("resourceManagementStatus", String.valueOf(resourceManageStatus));
        String jsonString = new Gson().toJson(map);
        OkGo.<HttpResponse<String>>post(Urls.getInstance().resourceManagement_updateStatus)
                .headers(Urls.getInstance().getHttpHeaders())
                .upJson(jsonString)
                .converter(new JsonCallback<HttpResponse<String>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<String>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Opens the loading dialog when the request is subscribed, before any
                        // response arrives.
                        dialogHelper.createLoadingDialog(mContext);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<com.lzy.okgo.model.Response<HttpResponse<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(com.lzy.okgo.model.Response<HttpResponse<String>> response) {
                        // Closes the loading dialog before telling the view, which can then reload
                        // the list.
                        dialogHelper.dismissDialog();
                        mView.changeResourceSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        OkGoUtil.exception(e);
                        // On failure the dialog closes and the view gets no callback;
                        // OkGoUtil.exception does the reporting.
                        dialogHelper.dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
