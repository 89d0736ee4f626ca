/*
 * Loads and saves the signed-in user's profile (nickname, sex and avatar) through HTTP requests
 * run as RxJava streams on the io scheduler, with results handled on the main thread. init must
 * run first, because the loading dialogs use the stored Context and getUserInfo hands its result
 * to the stored UserInfoView. submitUserInfo validates the form and then either submits directly
 * with an existing avatar URL, or saves the bitmap to a file, uploads it and submits the returned
 * URL. Every subscription is passed to addDisposable, and a successful update posts 1 on RxBus.
 */
package com.elbenex.content.ui.mine.setting.info;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elbenex.content.common.Urls;
import com.elbenex.content.modulesystem.bean.UserInfoBean;
import com.elbenex.content.modulesystem.http.OkGoUtil;
import com.elbenex.content.modulesystem.http.adapt.ObservableResponse;
import com.elbenex.content.modulesystem.http.callback.JsonCallback;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;
import com.elbenex.content.modulesystem.rx.RxBus;
import com.elbenex.content.modulesystem.utils.BaseFileStoreUtils;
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

/**
 * Presenter for the user info screen; the generic UserInfoView type comes from the base class, but
 * the calls below go through the mView field set by init.
 */
public class UserInfoPresenter extends BaseMvpPresenter<UserInfoView> {

    /**
     * Set only by init; stays null until then, so the loading dialogs must not be created before
     * init runs.
     */
    private Context mContext;
    /**
     * Receives the loaded profile in getUserInfo.onNext; set only by init.
     */
    private UserInfoView mView;

    /**
     * Must be called before getUserInfo or submitUserInfo, because both read these fields inside
     * their callbacks.
     */
    public void init(Context context, UserInfoView userInfoView) {
        this.mContext = context;
        this.mView = userInfoView;
    }

    /**
     * Posts the profile update as JSON and, on success, toasts, dismisses the loading dialog and
     * posts 1 on RxBus; on error it hands the throwable to OkGoUtil.exception.
     */
    private void confirm(String nickname, String sex, String head, boolean showLoading) {
        // Only the exact label "男" maps to "0"; any other non-null label, such as "女", maps to
        // "1". A null sex throws here, but submitUserInfo rejects empty sex before calling this.
        final String s = sex.equals("男") ? "0" : "1";
        Map<String, String> params = new HashMap<>();
        params.put("nickname", nickname);
        params.put("headImgUrl", head);
        params.put("sex", s);
        // The three fields go in a JSON object body through upJson rather than as form parameters.
        String json = new Gson().toJson(params);
        Observable<Response<HttpResponse<String>>> observableResponse = OkGo.<HttpResponse<String>>post(Urls.getInstance().user_updateUserInfo)
                .headers(Urls.getInstance().getHttpHeaders())
                .upJson(json)
                .converter(new JsonCallback<HttpResponse<String>>() {
                })
                .adapt(new ObservableResponse<>());
        observableResponse
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // The avatar-upload path passes false because its own loading dialog is
                        // still open; onNext and onError below close whichever dialog is showing.
                        if (showLoading) {
                            dialogHelper.createLoadingDialog(mContext);
                        }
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
                        ToastUtils.show("已修改成功");
                        dialogHelper.dismissDialog();
                        RxBus.$().post(1);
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

    /**
     * Fetches the current user and hands the body's data to the view; a loading dialog is shown
     * when the stream is subscribed and closed in both onNext and onError.
     */
    protected void getUserInfo() {
        Map<String, String> params = new HashMap<>();
        // Sent as the query parameter includeUserProvide=1 on the GET.
        params.put("includeUserProvide", "1");
        Observable<Response<HttpResponse<UserInfoBean>>> observableResponse = OkGo.<HttpResponse<UserInfoBean>>get(Urls.getInstance().user_current)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(params)
                .converter(new JsonCallback<HttpResponse<UserInfoBean>>() {
                })
                .adapt(new ObservableResponse<>());
        observableResponse
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        dialogHelper.createLoadingDialog(mContext);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<UserInfoBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<UserInfoBean>> response) {
                        UserInfoBean uib = response.body().data;
                        // The dialog is dismissed before the view is updated, so initUserInfo runs
                        // with no loading dialog showing.
                        dialogHelper.dismissDialog();
                        mView.initUserInfo(uib);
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

    /**
     * Checks run in order avatar, nickname, sex, and the first failure shows a toast and returns,
     * so at most one message appears per call. A non-empty head URL takes priority over the
     * bitmap.
     */
    protected void submitUserInfo(String nickname, String sex, String head, Bitmap bitmap) {
        // Passes if either an existing URL or a new bitmap is present; the bitmap is only read
        // when head is empty.
        if (TextUtils.isEmpty(head) && bitmap == null) {
            ToastUtils.show("请选择头像");
            return;
        }
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.show("请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            ToastUtils.show("请选择性别");
            return;
        }
        if (!TextUtils.isEmpty(head)) {
            confirm(nickname, sex, head, true);
        } else {
            // The millisecond timestamp makes the name unique per call, giving a name of the form
            // avatar_<millis>.jpg.
            String filename = "avatar_" + System.currentTimeMillis() + ".jpg";
            String path = BaseFileStoreUtils.saveImage(mContext, bitmap, filename);
            // An empty path is treated as a failed save, and no request is sent.
            if (TextUtils.isEmpty(path)) {
                ToastUtils.show("保存失败");
            } else {
                File file = new File(path);
                List<File> list = new ArrayList<>();
                list.add(file);

                // Upload the avatar first, then submit the user info with the returned URL
                Observable<Response<HttpResponse<List<UploadResultBean>>>> observableResponse =
                        OkGo.<HttpResponse<List<UploadResultBean>>>post(Urls.getInstance().upload)
                                .headers(Urls.getInstance().getHttpHeaders())
                                .addFileParams("files", list)
                                .isMultipart(true)
                                .converter(new JsonCallback<HttpResponse<List<UploadResultBean>>>() {
                                }).adapt(new ObservableResponse<HttpResponse<List<UploadResultBean>>>());
                // The upload runs as multipart with the single file under the field name files.
                observableResponse
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) {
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
                                // Only the first upload result is used; with an empty list confirm
                                // is not called and no toast is shown.
                                List<UploadResultBean> data = response.body().data;
                                if (!data.isEmpty()) {
                                    String uploadResultUrl = data.get(0).getUploadResultUrl();
                                    // showLoading is false so the upload's dialog stays up through
                                    // the update request and is closed by confirm's callbacks.
                                    confirm(nickname, sex, uploadResultUrl, false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On upload failure the dialog is closed here and confirm is never
                                // reached.
                                dialogHelper.dismissDialog();
                                OkGoUtil.exception(e);
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        }


    }

}
