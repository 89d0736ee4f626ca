/*
 * Publishes a travel note in two network steps: it uploads the selected images as one multipart
 * request, then posts the note text with the returned image URLs as JSON. uploadAndRelease checks
 * the input, compresses each image to a file and shows a loading dialog. When the upload succeeds
 * it calls release, and the dialog stays open until that second request ends. Both requests run on
 * the io scheduler, deliver results on the main thread and register their subscriptions through
 * addDisposable. init must be called first, because the context and view it stores are used in
 * both steps.
 */
package com.elbenex.content.ui.mine.manage.travels.release;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.elbenex.content.common.Urls;
import com.elbenex.content.modulesystem.http.OkGoUtil;
import com.elbenex.content.modulesystem.http.adapt.ObservableResponse;
import com.elbenex.content.modulesystem.http.callback.JsonCallback;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;
import com.elbenex.content.modulesystem.utils.image.BitmapOptionsUtils;
import com.elbenex.content.ui.mine.account.register.two.UploadResultBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineTravelsReleasePresenter extends BaseMvpPresenter<MineTravelsReleaseView> {

    private Context mContext;
    private MineTravelsReleaseView mView;

    /**
     * Second step, reached only from the upload's onNext. The note and URL list are serialized to
     * a JSON object with keys travelNote and imageUrls, for example an imageUrls array of two
     * strings for two uploaded photos.
     */
    private void release(String n,List<String> path){

        Map<String,Object> map=new HashMap<>();
        map.put("travelNote",n);
        map.put("imageUrls",path);
        String s=new Gson().toJson(map);
        PostRequest<HttpResponse<String>> request = OkGo.<HttpResponse<String>>post(Urls.getInstance().knowledge_dynamics_save).headers(Urls.getInstance().getHttpHeaders())
                .upJson(s)
                .converter(new JsonCallback<HttpResponse<String>>() {
                });
        Observable<Response<HttpResponse<String>>> observable = request.adapt(new ObservableResponse<HttpResponse<String>>());
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<String>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<String>> r) {
                        // Any successful response body counts as published; the body's contents
                        // are not read.
                        dialogHelper.dismissDialog();
                        mView.releaseSuccess();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog is closed, but the screen stays open with its text
                        // and photos, so the user can publish again.
                        OkGoUtil.exception(e);
                        dialogHelper.dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    protected void uploadAndRelease(String n,List<String> path) {
        // Empty or null text stops the flow with a toast before any file work or network call.
        if (TextUtils.isEmpty(n)) {
            ToastUtils.show("请输入您的游记内容");
            return;
        }
        if (path.size() <= 0) {
            ToastUtils.show("请选择图片");
            return;
        }
        List<File> files = new ArrayList<>();
        // Each path is compressed first and the file at the returned path is uploaded, not the
        // original image.
        for (String s : path) {
            files.add(new File(BitmapOptionsUtils.compressImage(s)));
        }
        PostRequest<HttpResponse<List<UploadResultBean>>> request =
                OkGo.<HttpResponse<List<UploadResultBean>>>post(Urls.getInstance().upload)
                        .headers(Urls.getInstance().getHttpHeaders())
                        .addFileParams("files", files)
                        .isMultipart(true)
                        .converter(new JsonCallback<HttpResponse<List<UploadResultBean>>>() {
                        });
        Observable<Response<HttpResponse<List<UploadResultBean>>>> observable =
                request.adapt(new ObservableResponse<HttpResponse<List<UploadResultBean>>>());
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // doOnSubscribe sits below subscribeOn, so it runs on the thread that
                        // subscribes, which for a button click is the main thread where a dialog
                        // can be created.
                        dialogHelper.createLoadingDialog(mContext);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<List<UploadResultBean>>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<List<UploadResultBean>>> r) {
                        HttpResponse<List<UploadResultBean>> body = r.body();
                        // Each upload result is mapped to its URL in response order, so imageUrls
                        // follows the order of the picked photos if the server keeps that order.
                        List<UploadResultBean> data = body.data;
                        List<String> list=new ArrayList<>();
                        for (UploadResultBean datum : data) {
                            list.add(datum.getUploadResultUrl());
                        }
                        // The dialog is not dismissed here; release closes it when the save
                        // request succeeds or fails.
                        release(n,list);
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

    public void init(Context mContext, MineTravelsReleaseView mView) {
        this.mContext = mContext;
        this.mView = mView;
    }
}
