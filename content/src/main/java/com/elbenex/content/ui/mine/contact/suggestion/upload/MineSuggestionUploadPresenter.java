/*
 * Validates a feedback submission, then makes two chained network calls: a multipart upload of the
 * compressed pictures, followed by a JSON post of the comment, phone and returned image URLs. A
 * loading dialog opens when the upload is subscribed, and it closes when the second call succeeds
 * or when either call fails. Subscriptions go to the base presenter through addDisposable. init
 * must be called before submitFeedback so that mContext and mView are set.
 */
package com.elbenex.content.ui.mine.contact.suggestion.upload;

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
import com.elbenex.content.modulesystem.utils.MyValidator;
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

public class MineSuggestionUploadPresenter extends BaseMvpPresenter<MineSuggestionUploadView> {
    private Context mContext;
    private MineSuggestionUploadView mView;

    /**
     * Must run before submitFeedback. mContext is used for the loading dialog, and mView receives
     * releaseSuccess.
     */
    public void init(Context mContext, MineSuggestionUploadView mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    /**
     * Checks in a fixed order and shows a toast only for the first failure: empty comment, no
     * pictures, empty phone, then a phone rejected by MyValidator. Only fully valid input reaches
     * the network.
     */
    protected void submitFeedback(String comment, List<String> picturePaths, String phone) {
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.show("请描述具体问题");
        } else if (picturePaths.size() <= 0) {
            ToastUtils.show("请提供问题截图");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号输入不能为空");
        } else if (!MyValidator.isPhone(phone)) {
            ToastUtils.show("请输入正确的手机号");
        } else {
            List<File> files = new ArrayList<>();
            for (String picturePath : picturePaths) {
                // Each picture is compressed first, and the file at the path that compressImage
                // returns is uploaded, in the original order.
                files.add(new File(BitmapOptionsUtils.compressImage(picturePath)));
            }

            // Every file goes under the multipart field "files". The converter parses the body
            // into a list of upload results.
            Observable<Response<HttpResponse<List<UploadResultBean>>>> observable = OkGo.<HttpResponse<List<UploadResultBean>>>post(Urls.getInstance().upload)
                    .headers(Urls.getInstance().getHttpHeaders())
                    .addFileParams("files", files)
                    .isMultipart(true)
                    .converter(new JsonCallback<HttpResponse<List<UploadResultBean>>>() {
                    })
                    .adapt(new ObservableResponse<HttpResponse<List<UploadResultBean>>>());

            observable.subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // Shows the loading dialog when the upload is subscribed. It stays
                            // open across both requests.
                            dialogHelper.createLoadingDialog(mContext);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<HttpResponse<List<UploadResultBean>>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registered with the base presenter so that the request can be
                            // disposed along with it.
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(Response<HttpResponse<List<UploadResultBean>>> response) {
                            // Joins the returned URLs with commas and no trailing separator.
                            // Example: results "u1" and "u2" give "u1,u2". A comma is added only
                            // once the builder is non-empty.
                            List<UploadResultBean> data = response.body().data;
                            StringBuilder builder = new StringBuilder();
                            for (UploadResultBean bean : data) {
                                if (!TextUtils.isEmpty(builder.toString())) {
                                    builder.append(",");
                                }
                                builder.append(bean.getUploadResultUrl());
                            }
                            // The second request starts only after the upload returns, and it
                            // reuses the original comment and phone.
                            release(comment, builder.toString(), phone);
                        }

                        @Override
                        public void onError(Throwable e) {
                            OkGoUtil.exception(e);
                            // Upload failure: the error goes to OkGoUtil and the dialog closes, so
                            // release is never called.
                            dialogHelper.dismissDialog();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * @param comment         内容
     * @param reportImageUrls 图片
     */
    private void release(String comment, String reportImageUrls, String contactPhone) {
        // Request body keys are comment, reportImageUrls (the comma-joined URL string) and
        // contactPhone.
        Map<String, Object> input = new HashMap<>();
        input.put("comment", comment);
        input.put("reportImageUrls", reportImageUrls);
        input.put("contactPhone", contactPhone);

        String json = new Gson().toJson(input);

        Observable<Response<HttpResponse<String>>> observable = OkGo.<HttpResponse<String>>post(Urls.getInstance().reportComplaintRecordSubmit)
                .headers(Urls.getInstance().getHttpHeaders())
                .upJson(json)
                .converter(new JsonCallback<HttpResponse<String>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<String>>());

        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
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
                        // Closes the dialog opened in submitFeedback before telling the view,
                        // which then finishes the activity.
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
