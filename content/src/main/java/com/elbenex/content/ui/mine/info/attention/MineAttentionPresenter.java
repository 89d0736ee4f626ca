/*
 * Loads pages of the followed-users list and cancels a follow after the user confirms it in a
 * dialog, reporting each outcome to a MineAttentionView. init must run first, because both request
 * methods read the stored context and view. Each request is an OkGo GET built with the shared
 * headers and parsed by JsonCallback. It is turned into an RxJava Observable that does its work on
 * the io scheduler and delivers results on the main thread. Every subscription goes to the
 * inherited addDisposable, and the cancel flow also uses the inherited dialogHelper for its
 * loading dialog.
 */
package com.elbenex.content.ui.mine.info.attention;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.elbenex.content.common.Urls;
import com.elbenex.content.modulesystem.http.OkGoUtil;
import com.elbenex.content.modulesystem.http.adapt.ObservableResponse;
import com.elbenex.content.modulesystem.http.callback.JsonCallback;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MineAttentionPresenter extends BaseMvpPresenter<MineAttentionView> {

    /**
     * Set only by init and null until then, so a request result that arrives before init would
     * throw a NullPointerException at the view call.
     */
    private MineAttentionView mView;
    /**
     * Parent context for the confirmation dialog and the loading dialog, so it has to be one that
     * can host an AlertDialog.
     */
    private Context mContext;


    /**
     * 请求内容
     *
     * @param page 请求页码
     */
    protected void loadAttentionPage(int page) {

        // Paging parameters use a fixed size of 20, so page 3 sends pageStart=3 and pageSize=20.
        Map<String, String> map = new HashMap<>();
        map.put("pageStart", String.valueOf(page));
        map.put("pageSize", "20");

        GetRequest<HttpResponse<MineAttentionBean>> request = OkGo.<HttpResponse<MineAttentionBean>>get(Urls.getInstance().focus_on_users_myFocusSearch)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(map)
                .converter(new JsonCallback<HttpResponse<MineAttentionBean>>() {
                });

        ((Observable<Response<HttpResponse<MineAttentionBean>>>)
                request.adapt(new ObservableResponse()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Left empty on purpose: page loads show no loading dialog here, unlike
                    // cancelAttention.
                    @Override
                    public void accept(Disposable disposable) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<MineAttentionBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription with the base presenter lets it be disposed
                        // together with the presenter's other requests.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<MineAttentionBean>> value) {

                        // The response body is dereferenced directly, and data is passed on as it
                        // is, even when it is null.
                        MineAttentionBean bean = value.body().data;

                        mView.showContent(bean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        OkGoUtil.exception(e);

                        // The view is told about every failure, so it can close its refresh state
                        // and show an error.
                        mView.onRequestError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Nothing is sent until the positive button is pressed. The position is only carried through
     * so the view can remove that row after the server call succeeds.
     */
    protected void cancelAttention(final String userId, final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        //设置对话框内容
        builder.setMessage("是否要取消关注？");
        //设置积极按钮
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The confirmation dialog is closed before the request starts, so it never sits on
                // top of the loading dialog.
                dialog.dismiss();

                Map<String, String> map = new HashMap<>();
                map.put("toUserId", userId);
                // The follow target is sent as toUserId, with like set to 0.
                map.put("like", "0");

                GetRequest<HttpResponse<String>> request = OkGo.<HttpResponse<String>>get(Urls.getInstance().focus_on_user_like)
                        .headers(Urls.getInstance().getHttpHeaders())
                        .params(map)
                        .converter(new JsonCallback<HttpResponse<String>>() {
                        });

                ((Observable<Response<HttpResponse<String>>>)
                        request.adapt(new ObservableResponse()))
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) {
                                // This step comes after subscribeOn, so it runs on the thread that
                                // subscribes, which is the main thread of the click handler. That
                                // makes it safe to create a dialog here.
                                dialogHelper.createLoadingDialog(mContext);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Response<HttpResponse<String>>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(Response<HttpResponse<String>> value) {
                                dialogHelper.dismissDialog();

                                // This runs for any parsed response, whatever the content of the
                                // body.
                                mView.cancelSuccess(position);

                            }

                            @Override
                            public void onError(Throwable e) {
                                OkGoUtil.exception(e);

                                // On failure the loading dialog is closed but the view is not
                                // notified, so the row stays in the list.
                                dialogHelper.dismissDialog();

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
        //设置消极按钮
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        //使用builder创建出对话框对象
        AlertDialog dialog= builder.create();
        //显示对话框
        dialog.show();
    }


    /**
     * Must be called before either request method, because both of them read these two fields.
     */
    public void init(Context context, MineAttentionView view) {
        mContext = context;
        mView = view;
    }
}
