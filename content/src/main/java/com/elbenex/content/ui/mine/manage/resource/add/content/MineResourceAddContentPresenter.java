/*
 * Checks a resource description and a picture list, then builds one comma-joined URL string for
 * the view. Pictures that already carry a server path are reused as they are. The rest are
 * compressed from their local paths and sent in one multipart request, and the returned URLs are
 * appended after the reused ones. init must run first, because both the view callback and the
 * loading dialog read the fields it sets. The view is called back only on success; a failed upload
 * just dismisses the dialog.
 */
package com.elbenex.content.ui.mine.manage.resource.add.content;

import android.content.Context;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elbenex.content.common.Urls;
import com.elbenex.content.common.bean.UploadPictureBean;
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
import java.util.List;

public class MineResourceAddContentPresenter extends BaseMvpPresenter<MineResourceAddContentView> {

    private MineResourceAddContentView mView;
    /**
     * Context used only to build the loading dialog; it stays null until init runs.
     */
    private Context mContext;

    /**
     * title only fills the empty-description toast, so it is never sent with the request.
     */
    protected void uploadPictures(String content, String title, List<UploadPictureBean> uploadPictureBeans) {
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入" + title + "描述");
            return;
        }
        // Lists with zero or one entry are rejected, so at least two entries must be present even
        // when some of them are null.
        if (uploadPictureBeans.size() <= 1) {
            ToastUtils.show("请选择图片");
            return;
        }
        List<File> fileList = new ArrayList<>();
        StringBuilder urls = new StringBuilder();
        // Example: [null, a kept entry with server path a, a new entry with local path p] gives
        // urls "a" and a fileList holding the compressed copy of p, since null entries are
        // skipped.
        for (UploadPictureBean tempBean : uploadPictureBeans) {
            if (tempBean == null) {
                continue;
            }
            if (!tempBean.isEdit()) {
                String path = BitmapOptionsUtils.compressImage(tempBean.getLocalPath());
                fileList.add(new File(path));
            } else {
                // The comma goes in only when the builder already holds something, so there is
                // never a leading or doubled separator.
                if (!urls.toString().isEmpty()) {
                    urls.append(",");
                }
                urls.append(tempBean.getServicePath());
            }
        }
        // With nothing new to upload, the view is answered at once, with no request and no dialog.
        if (fileList.isEmpty()) {
            mView.uploadPictureSuccess(content, urls.toString());
        } else {
            OkGo.<HttpResponse<List<UploadResultBean>>>post(Urls.getInstance().upload)
                    .headers(Urls.getInstance().getHttpHeaders())
                    .addFileParams("files", fileList)
                    .isMultipart(true)
                    .converter(new JsonCallback<HttpResponse<List<UploadResultBean>>>() {
                    })
                    .adapt(new ObservableResponse<HttpResponse<List<UploadResultBean>>>())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // Runs at subscription, on the thread that called uploadPictures, so
                            // the dialog is created before the request is scheduled on the io
                            // thread.
                            dialogHelper.createLoadingDialog(mContext);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<HttpResponse<List<UploadResultBean>>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The Disposable goes to the inherited addDisposable, so the presenter
                            // keeps a handle on this request.
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(Response<HttpResponse<List<UploadResultBean>>> extResponse) {
                            List<UploadResultBean> resultBean = extResponse.body().data;
                            dialogHelper.dismissDialog();
                            // Uploaded URLs are appended in response order after any reused server
                            // paths; continuing the example, a result [b] gives "a,b".
                            for (UploadResultBean tempResult : resultBean) {
                                if (!urls.toString().isEmpty()) {
                                    urls.append(",");
                                }
                                urls.append(tempResult.getUploadResultUrl());
                            }
                            mView.uploadPictureSuccess(content, urls.toString());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error goes to OkGoUtil.exception and the dialog is closed, but
                            // uploadPictureSuccess is not called.
                            OkGoUtil.exception(e);
                            dialogHelper.dismissDialog();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Must run before uploadPictures, because it supplies both the view callback and the dialog
     * context.
     */
    public void init(Context context, MineResourceAddContentView view) {
        this.mContext = context;
        this.mView = view;
    }
}
