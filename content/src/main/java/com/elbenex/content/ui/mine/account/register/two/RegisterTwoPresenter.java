/*
 * Saves an avatar bitmap to local storage, uploads it as a multipart POST and, on success, asks
 * the view to display it; it also scales bitmaps to exact sizes. init must be called first,
 * because uploads read the stored context and view. The upload runs on the IO scheduler, shows a
 * loading dialog while subscribing and reports on the main thread, registering its subscription
 * with the base presenter.
 */
package com.elbenex.content.ui.mine.account.register.two;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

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
import com.elbenex.content.modulesystem.utils.BaseFileStoreUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RegisterTwoPresenter extends BaseMvpPresenter<RegisterTwoView> {


    private Context mContext;
    private RegisterTwoView mView;

    protected void uploadAvatar(Bitmap bitmap) {

        // The millisecond timestamp keeps each saved name distinct, so 12345 gives
        // avatar_12345.jpg.
        String avatarName = "avatar_" + System.currentTimeMillis() + ".jpg";
        String avatarPath = BaseFileStoreUtils.saveImage(mContext, bitmap, avatarName);

        // An empty path means the save failed, so nothing is uploaded.
        if (TextUtils.isEmpty(avatarPath)) {
            ToastUtils.show("保存失败");
            return;
        }

        File file = new File(avatarPath);
        ArrayList<File> files = new ArrayList<>();
        files.add(file);

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // The file goes in a list under the files field, with headers from Urls. The response is
        // parsed as a list of UploadResultBean.
        PostRequest<HttpResponse<List<UploadResultBean>>> request = OkGo.<HttpResponse<List<UploadResultBean>>>post(Urls.getInstance().upload)
                .headers(Urls.getInstance().getHttpHeaders())
                .addFileParams("files", files)
                .isMultipart(true)
                .converter(new JsonCallback<HttpResponse<List<UploadResultBean>>>() {
                });

        Observable<Response<HttpResponse<List<UploadResultBean>>>> observable = request.adapt(new ObservableResponse<HttpResponse<List<UploadResultBean>>>());
        observable.subscribeOn(Schedulers.io())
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
                    public void onNext(Response<HttpResponse<List<UploadResultBean>>> h) {
                        dialogHelper.dismissDialog();
                        mView.showAvatar(bitmap);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dialogHelper.dismissDialog();
                        OkGoUtil.exception(throwable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Scales each axis independently, so the aspect ratio is not kept. A 720 by 540 input gives
     * factors of 0.5 and about 0.667, and both map to a 360 by 360 output.
     */
    protected Bitmap scaleBitmap(Bitmap bitmap, double newWidth, double newHeight) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        float newScaleW = (float) newWidth / width;
        float newScaleH = (float) newHeight / height;

        Matrix matrix = new Matrix();
        matrix.postScale(newScaleW, newScaleH);

        // Copies the whole source with the scale matrix applied, and the true flag turns on
        // filtering for smoother resampling.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int)width, (int)height, matrix, true);
        return newBitmap;


    }

    /**
     * Stores the context used for saving the file and showing dialogs, and the view that is told
     * when the upload succeeds.
     */
    public void init(Context context, RegisterTwoView view) {

        mContext = context;
        mView = view;
    }
}
