/*
 * Issues the fans screen's network calls and reports their results to the view set by init.
 * loadFans fetches one page of fans, while follow and unfollow call the same like endpoint with
 * like set to 1 or 0. unfollow first asks the user to confirm in a dialog. Each request is an OkGo
 * GET turned into an RxJava Observable that runs on the io scheduler, is observed on the main
 * thread and has its subscription passed to addDisposable.
 */
package com.elbenex.content.ui.mine.info.fans;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elbenex.content.common.Urls;
import com.elbenex.content.modulesystem.http.OkGoUtil;
import com.elbenex.content.modulesystem.http.adapt.ObservableResponse;
import com.elbenex.content.modulesystem.http.callback.JsonCallback;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;
import com.elbenex.content.ui.mine.info.attention.MineAttentionBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MineFansPresenter extends BaseMvpPresenter<MineFansView> {

    /**
     * Both fields stay null until init runs, and every request and dialog reads them, so init must
     * come first.
     */
    private MineFansView mView;
    private Context mContext;

    protected void loadFans(int page) {
        Map<String,String> params = new HashMap<>();
        // pageStart carries the 1-based page number from the activity, and the page size is fixed
        // at 20.
        params.put("pageStart",String.valueOf(page));
        params.put("pageSize","20");
        Observable<Response<HttpResponse<MineAttentionBean>>> observable = OkGo.<HttpResponse<MineAttentionBean>>
                get(Urls.getInstance().focus_on_users_focusMeSearch)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(params)
                .converter(new JsonCallback<HttpResponse<MineAttentionBean>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<MineAttentionBean>>());
        // Network work runs on the io scheduler and results arrive on the main thread, so the view
        // callbacks can touch widgets directly.
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<MineAttentionBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<MineAttentionBean>> response) {
                        // The page payload is taken from the wrapper's data field and handed to
                        // showContent, which decides by the current page whether to replace or
                        // append.
                        MineAttentionBean info = response.body().data;
                        mView.showContent(info);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        OkGoUtil.exception(throwable);
                        // After OkGoUtil.exception handles the throwable, the view is told, so it
                        // can end the refresh or load-more and roll back its page.
                        mView.onRequestError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void init(Context context, MineFansView view) {
        this.mContext = context;
        this.mView = view;
    }

    protected void unfollow(String userId, int position) {
        // The request is sent only from the positive button, so cancelling the dialog leaves both
        // the server and the row untouched.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("是否要取消关注？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Map<String,String> params = new HashMap<>();
                params.put("toUserId",userId);
                // like 0 removes the follow, and follow sends 1 to the same endpoint.
                params.put("like","0");
                Observable<Response<HttpResponse<String>>> observable = OkGo.<HttpResponse<String>>
                        get(Urls.getInstance().focus_on_user_like)
                        .headers(Urls.getInstance().getHttpHeaders())
                        .params(params)
                        .converter(new JsonCallback<HttpResponse<String>>() {
                        })
                        .adapt(new ObservableResponse<HttpResponse<String>>());
                observable.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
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
                            public void onNext(Response<HttpResponse<String>> response) {
                                dialogHelper.dismissDialog();
                                // Only success updates the row. onError just closes the loading
                                // dialog and leaves the row in its previous follow state.
                                mView.cancelSuccess(position);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                OkGoUtil.exception(throwable);
                                dialogHelper.dismissDialog();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Unlike unfollow, this sends the request at once without a confirmation dialog, and it
     * likewise changes the row only on success.
     */
    protected void follow(String userId,int position) {
        Map<String,String> params = new HashMap<>();
        params.put("toUserId",userId);
        params.put("like","1");
        Observable<Response<HttpResponse<String>>> observable = OkGo.<HttpResponse<String>>
                get(Urls.getInstance().focus_on_user_like)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(params)
                .converter(new JsonCallback<HttpResponse<String>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<String>>());
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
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
                    public void onNext(Response<HttpResponse<String>> response) {
                        dialogHelper.dismissDialog();
                        // Passes back the position the activity supplied, so addSuccess updates
                        // that same mList entry.
                        mView.addSuccess(position);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        OkGoUtil.exception(throwable);
                        dialogHelper.dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
