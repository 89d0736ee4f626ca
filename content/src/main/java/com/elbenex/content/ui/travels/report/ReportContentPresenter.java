/*
 * Sends a report in two chained network calls. The selected pictures are compressed and uploaded
 * as one multipart request. The returned URLs, joined by commas, are then posted as JSON together
 * with the entry id, reason and description. Both calls run on the IO scheduler, deliver on the
 * main thread, and pass each subscription to addDisposable. One loading dialog opens when the
 * upload starts and closes on report success or on an error in either step.
 */
package com.elbenex.content.ui.travels.report;

import android.content.Context;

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

public class ReportContentPresenter extends BaseMvpPresenter<ReportContentView> {
    private ReportContentView mView;
    private Context mContext;


    /**
     * 确认举报
     */
    private void reportComfirm(String knowledgeDynamicId, String reportTitle, String comment, String reportImageUrls) {
        // All four values are sent as strings in one flat JSON object; reportImageUrls is the
        // comma list built after the upload.
        Map<String, String> pamap = new HashMap<>();
        pamap.put("knowledgeDynamicId", knowledgeDynamicId);
        pamap.put("reportTitle", reportTitle);
        pamap.put("comment", comment);
        pamap.put("reportImageUrls", reportImageUrls);

        Gson g = new Gson();
        String json = g.toJson(pamap);

        Observable observable = OkGo.<HttpResponse<String>>post(Urls.getInstance().report_knowledge_dynamics_save)
                .headers(Urls.getInstance().getHttpHeaders())
                .upJson(json)
                .converter(new JsonCallback<HttpResponse<String>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<String>>());

        observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<String>>>() {
                    @Override
                    public void onError(Throwable e) {
                        OkGoUtil.exception(e);
                        dialogHelper.dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }

                    // The response body is not inspected: any delivered response closes the dialog
                    // and reports success to the view.
                    @Override
                    public void onNext(Response<HttpResponse<String>> respond) {
                        dialogHelper.dismissDialog();
                        mView.reportSuccess();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });

    }

    /**
     * 上传图片
     */
    protected void uploadPicturesAndReport(String knowledgeDynamicId, String reportTitle, String comment, List<String> picturePaths) {
        // With no paths nothing is uploaded, and the user is prompted to pick a picture.
        if (picturePaths.size() <= 0) {
            ToastUtils.show("请选择图片");
            return;
        }
        final List<String> finalPaths = picturePaths;
        final List<File> fileList = new ArrayList<>();
        // 从图片路径集合，压缩后创建文件对象
        for (String path : finalPaths) {
            // Each path is passed through compressImage, and the path it returns is the file that
            // gets uploaded.
            final String newFilePath = BitmapOptionsUtils.compressImage(path);
            fileList.add(new File(newFilePath));
        }
        Observable observable = OkGo.<HttpResponse<List<UploadResultBean>>>post(Urls.getInstance().upload)
                .headers(Urls.getInstance().getHttpHeaders())
                .addFileParams("files", fileList) // 这里可以上传多个文件
                .isMultipart(true)
                .converter(new JsonCallback<HttpResponse<List<UploadResultBean>>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<List<UploadResultBean>>>());
        observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading dialog is created here and stays open through the second
                        // request, whose own subscribe hook creates none.
                        dialogHelper.createLoadingDialog(mContext);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<List<UploadResultBean>>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Because this path only closes the dialog, a failed upload never reaches
                        // the report call.
                        OkGoUtil.exception(e);
                        dialogHelper.dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Response<HttpResponse<List<UploadResultBean>>> respond) {
                        // Joins the uploaded URLs in response order with commas. The separator is
                        // added only once the builder holds text, so u1 and u2 give u1,u2.
                        List<UploadResultBean> resultBeans = respond.body().data;
                        StringBuilder builder = new StringBuilder();
                        for (UploadResultBean bean : resultBeans) {
                            if (builder.toString().length() != 0) {
                                builder.append(",");
                            }
                            builder.append(bean.getUploadResultUrl());
                        }

                        // The dialog is left open here; the report request's callbacks dismiss it.
                        reportComfirm(knowledgeDynamicId, reportTitle, comment, builder.toString());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });

    }


    /**
     * Must run before uploadPicturesAndReport. It stores the context used to build the loading
     * dialog and the view that receives the success callback.
     */
    public void init(Context mContext, ReportContentView mView) {
        this.mView = mView;
        this.mContext = mContext;
    }

}
