/*
 * Uploads the chosen album photos in two chained requests. uploadImages compresses each picked
 * file and sends all of them as one multipart request. It then maps the returned result beans to
 * URLs in order and calls confirm. confirm posts JSON with the album id, the chat group id and the
 * URL list. The loading dialog opens when the first request is subscribed and stays up across both
 * steps. It closes when confirm succeeds or when either request fails, and only confirm's success
 * notifies the view. init must run first to supply the context, view and ids.
 */
package com.elbenex.content.ui.mine.community.upload;

import android.content.Context;

import com.google.gson.Gson;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityUploadPhotoPresenter extends BaseMvpPresenter<CommunityUploadPhotoView> {

    /**
     * Notified only after both requests succeed.
     */
    private CommunityUploadPhotoView mView;
    /**
     * Owner of the loading dialog shared by both requests.
     */
    private Context mContext;
    private String id;
    /**
     * Sent in confirm together with id.
     */
    private String chatGroupId;

    public void init(Context context, CommunityUploadPhotoView view, String id, String chatGroupId) {
        mContext = context;
        mView = view;
        this.id = id;
        this.chatGroupId = chatGroupId;
    }

    protected void uploadImages(List<UploadPictureBean> mPictures) {
        // A list of size one holds only the add slot, or size zero holds nothing, so there is no
        // picture to send. The screen stays open after the toast.
        if (mPictures.size() <= 1) {
            ToastUtils.show("请选择图片");
            return;
        }
        List<File> files = new ArrayList<>();
        // The null add slot is skipped. Each file is the path returned by the compression helper,
        // and the files keep the grid's order.
        for (UploadPictureBean bean : mPictures) {
            if (bean != null) {
                files.add(new File(BitmapOptionsUtils.compressImage(bean.getLocalPath())));
            }
        }
        OkGo.<HttpResponse<List<UploadResultBean>>>post(Urls.getInstance().upload)
                .headers(Urls.getInstance().getHttpHeaders())
                .addFileParams("files", files)
                .isMultipart(true)
                .converter(new JsonCallback<HttpResponse<List<UploadResultBean>>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<List<UploadResultBean>>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Opens the dialog that confirm's callbacks close later.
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
                    public void onNext(Response<HttpResponse<List<UploadResultBean>>> response) {
                        // Each result bean gives one URL. The URL order follows the order of the
                        // server's result list.
                        List<UploadResultBean> data = response.body().data;
                        List<String> urls = new ArrayList<>();
                        for (UploadResultBean bean : data) {
                            urls.add(bean.getUploadResultUrl());
                        }
                        // The dialog is left open on purpose, because the confirm request that
                        // follows closes it.
                        confirm(urls);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure closes the dialog but does not notify the view, so the screen
                        // stays open and the user can tap upload again.
                        OkGoUtil.exception(e);
                        dialogHelper.dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void confirm(List<String> urls) {
        // The values mix strings and a list, hence Object. Gson writes albumImgs as a JSON array,
        // for example "albumImgs":["u1","u2"].
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("chatGroupId", chatGroupId);
        map.put("albumImgs", urls);
        String json = new Gson().toJson(map);
        OkGo.<HttpResponse<String>>post(Urls.getInstance().chatGroupPhotoAlbum_uploadImg)
                .headers(Urls.getInstance().getHttpHeaders())
                .upJson(json)
                .converter(new JsonCallback<HttpResponse<String>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<String>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Empty because the dialog opened by the first request is still showing.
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
                        // The only path that closes the screen. It runs after the album records
                        // the URLs.
                        dialogHelper.dismissDialog();
                        ToastUtils.show("上传照片成功");
                        mView.uploadPictureSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure here leaves the screen open with the pictures still listed.
                        OkGoUtil.exception(e);
                        dialogHelper.dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
