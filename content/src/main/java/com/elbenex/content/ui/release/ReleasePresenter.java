/*
 * Publishes a post in two requests. It first rejects empty text or an empty picture list. It then
 * compresses each picture and uploads all files in one multipart request. The returned URLs are
 * collected and sent with the text as JSON to the save endpoint. Both requests run on the io
 * scheduler and deliver results on the main thread, and each subscription is handed to
 * addDisposable. A loading dialog opens when the upload subscribes and stays open through the
 * second request; it closes on an error in either request or when the save succeeds. init must be
 * called first, since both requests use mContext and mView.
 */
package com.elbenex.content.ui.release;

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
import com.elbenex.content.modulesystem.utils.image.BitmapOptionsUtils;
import com.elbenex.content.ui.mine.account.register.two.UploadResultBean;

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

public class ReleasePresenter extends BaseMvpPresenter<ReleaseView> {
    private Context mContext;
    private ReleaseView mView;

    /**
     * Called from the fragment's initView before any release, supplying the context for the dialog
     * and the view for releaseSuccess.
     */
    public void init(Context context,ReleaseView view) {
        this.mContext = context;
        this.mView=view;
    }

    /**
     * 上传图片和发布
     */
    protected void uploadAndRelease(String content, List<String> picturePaths) {
        // isEmpty treats null and "" as empty, so whitespace-only text still passes.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入您的游记内容");
            return;
        }
        if (picturePaths.size() <= 0) {
            ToastUtils.show("请选择图片");
            return;
        }
        List<File> uploadImages = new ArrayList<>();
        for (String imagePath : picturePaths) {
           // The compressed copy's path, not the original, is what gets uploaded.
           String compressPath= BitmapOptionsUtils.compressImage(imagePath);
            File file = new File(compressPath);
            uploadImages.add(file);
        }
        OkGo.<HttpResponse<List<UploadResultBean>>>post(Urls.getInstance().upload)
                .headers(Urls.getInstance().getHttpHeaders())
                .addFileParams("files", uploadImages)
                .isMultipart(true)
                .converter(new JsonCallback<HttpResponse<List<UploadResultBean>>>() {})
                .adapt(new ObservableResponse<HttpResponse<List<UploadResultBean>>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dialogHelper.createLoadingDialog(mContext);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<List<UploadResultBean>>>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<List<UploadResultBean>>> response) {
                        // Server URLs are collected in the order returned, which becomes the order
                        // of imageUrls in the saved post.
                        List<UploadResultBean> data=response.body().data;
                        List<String> uploadResultUrl=new ArrayList<>();
                        for (UploadResultBean bean:data){
                            uploadResultUrl.add(bean.getUploadResultUrl());
                        }
                        // The save request starts only after a successful upload, with the dialog
                        // still open.
                        release(content,uploadResultUrl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Upload failures end here, so release never runs and the dialog is
                        // closed.
                        OkGoUtil.exception(e);
                        dialogHelper.dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 发布
     */
    private void release(String content, List<String> uploadImages){
        // Gson turns the map into a body such as {"travelNote":"text","imageUrls":["u1","u2"]};
        // the keys are what the save endpoint receives.
        Map<String,Object> params=new HashMap<>();
        params.put("travelNote",content);
        params.put("imageUrls",uploadImages);
        String json=new Gson().toJson(params);
        OkGo.<HttpResponse<String>>post(Urls.getInstance().knowledge_dynamics_save)
                .headers(Urls.getInstance().getHttpHeaders())
                .upJson(json)
                .converter(new JsonCallback<HttpResponse<String>>() {})
                .adapt(new ObservableResponse<HttpResponse<String>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<String>>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<String>> response) {
                        // The dialog opened by the upload is closed only here or in an error
                        // handler.
                        dialogHelper.dismissDialog();
                        mView.releaseSuccess();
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

}
