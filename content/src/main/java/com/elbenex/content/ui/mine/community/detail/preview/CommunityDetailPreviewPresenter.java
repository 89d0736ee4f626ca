/*
 * Saves an edited photo remark for the preview screen. init must run first because it stores the
 * view, the context and the photo id that submitRemark relies on. submitRemark ends at once
 * through remarkFail when the text is empty or unchanged. Otherwise it posts a JSON body with the
 * id and remark and shows a loading dialog while the request runs. The dialog is dismissed on
 * every outcome, then the view is told remarkSuccess or remarkFail, and either call closes the
 * screen.
 */
package com.elbenex.content.ui.mine.community.detail.preview;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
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

public class CommunityDetailPreviewPresenter extends BaseMvpPresenter<CommunityDetailPreviewView> {

    /**
     * Set only by init; submitRemark calls it on every path.
     */
    private CommunityDetailPreviewView mView;
    /**
     * Used only as the owner of the loading dialog.
     */
    private Context mContext;
    /**
     * Photo id sent with every remark update.
     */
    private String id;

    public void init(Context context, CommunityDetailPreviewView view, String id) {
        mContext = context;
        mView = view;
        this.id = id;
    }

    protected void submitRemark(String remark, String oldRemark) {
        // TextUtils.isEmpty covers both null and "". Clearing the box therefore just closes the
        // screen and never sends an empty remark.
        if (TextUtils.isEmpty(remark)) {
            mView.remarkFail();
            return;
        }
        // For example, oldRemark "nice" and remark "nice" send nothing. If oldRemark is null, any
        // non-empty text differs and is sent.
        if (remark.equals(oldRemark)) {
            mView.remarkFail();
            return;
        }
        // The body is a JSON object with two string keys, "id" and "remark".
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("remark", remark);
        String json = new Gson().toJson(map);
        OkGo.<HttpResponse<String>>post(Urls.getInstance().chatGroupPhotoAlbum_remarkImg)
                .headers(Urls.getInstance().getHttpHeaders())
                .upJson(json)
                .converter(new JsonCallback<HttpResponse<String>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<String>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Shows the loading dialog as soon as the request is subscribed, before
                        // any response arrives.
                        dialogHelper.createLoadingDialog(mContext);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<String>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base presenter so it can be disposed
                        // together with its other subscriptions.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<String>> response) {
                        // Any response that reaches onNext counts as success; the body is not
                        // inspected. The submitted text, not server data, is passed back.
                        dialogHelper.dismissDialog();
                        mView.remarkSuccess(remark);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reports the error through the shared HTTP helper, then closes the dialog
                        // and the screen without a result.
                        OkGoUtil.exception(e);
                        dialogHelper.dismissDialog();
                        mView.remarkFail();
                    }

                    // Left empty because onNext already handles the single response.
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
