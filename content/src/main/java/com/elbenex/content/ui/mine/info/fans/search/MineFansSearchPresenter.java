/*
 * Presenter for the fan search screen: it keeps the view, context and current query, and turns
 * them into OkGo GET requests adapted to RxJava observables. Each request runs on the io
 * scheduler, is tracked through addDisposable, and calls back into the view on the main thread.
 * init must run before any other call, because every callback reads mView and the dialogs use
 * mContext. setSearch only stores the query that loadSearchResults later sends. Follow and
 * unfollow hit one endpoint that differs only in its like value, and unfollow first asks for
 * confirmation.
 */
package com.elbenex.content.ui.mine.info.fans.search;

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
import com.elbenex.content.ui.mine.info.attention.MineAttentionBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps its own view and context fields set by init rather than receiving them per call, so the
 * request callbacks below can reach the activity after the calling method has returned.
 */
public class MineFansSearchPresenter extends BaseMvpPresenter<MineFansSearchView> {

    private Context mContext;
    private MineFansSearchView mView;
    /**
     * Sent as userName on every search request. It is set to an empty string by init and replaced
     * only through setSearch.
     */
    private String search;

    /**
     * Resetting search here means a second init call also forgets the previously submitted query.
     */
    public void init(Context context, MineFansSearchView view) {
        this.mContext = context;
        this.mView = view;
        search = "";
    }

    /**
     * 搜索搜索结果
     */
    protected void loadSearchResults(int page) {
        // A new map for each call, so no parameter from an earlier request carries over.
        Map<String, String> params = new HashMap<String, String>();
        // The query comes from the field, not an argument, so each load-more page for the same
        // page counter sends the same query as page 1.
        params.put("userName", search);
        // pageStart carries the activity's page counter (1, 2, 3, …). pageSize is fixed at 20
        // rows.
        params.put("pageStart", String.valueOf(page));
        params.put("pageSize", "20");

        // The request runs on the io scheduler. Results and errors are delivered on the main
        // thread, so the view can be updated directly.
        OkGo.<HttpResponse<MineAttentionBean>>get(Urls.getInstance().focus_on_users_focusMeSearch)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(params)
                .converter(new JsonCallback<HttpResponse<MineAttentionBean>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<MineAttentionBean>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Left empty. Unlike the follow requests, no loading dialog is opened here,
                    // and the activity shows its own loading state instead.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<MineAttentionBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is passed to the base presenter's tracking rather than
                        // being held here.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<MineAttentionBean>> body) {
                        // The parsed data object is handed on as received. showContent reads its
                        // totalPage and result list to decide paging and which view state to show.
                        MineAttentionBean data = body.body().data;
                        mView.showContent(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        OkGoUtil.exception(e);
                        // The error is reported first. The activity then ends the refresh or
                        // load-more and chooses the state to show.
                        mView.onRequestError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only stores the value. Nothing is sent until loadSearchResults runs.
     */
    protected void setSearch(String search) {
        this.search = search;
    }

    /**
     * 关注用户
     */
    protected void followUser(String userId, final int position) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("toUserId", userId);
        // The same endpoint handles both directions. like=1 follows and like=0 unfollows.
        params.put("like", "1");

        OkGo.<HttpResponse<String>>get(Urls.getInstance().focus_on_user_like)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(params)
                .converter(new JsonCallback<HttpResponse<String>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<String>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // This sits after subscribeOn, so it runs on the subscribing thread. That
                    // thread is the main thread, and the loading dialog is created there.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // One loading dialog is created per follow request, and both onNext and
                        // onError dismiss it.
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
                    public void onNext(Response<HttpResponse<String>> body) {
                        // The dialog is closed before the row is updated. A failure also closes it
                        // and leaves the row's state unchanged.
                        dialogHelper.dismissDialog();
                        // position is the row index captured when the item was clicked. addSuccess
                        // uses it to mark that row as a mutual follow.
                        mView.addSuccess(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No view method is called on failure, so the activity does not set its
                        // changed flag for this attempt.
                        OkGoUtil.exception(e);
                        dialogHelper.dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 取消关注用户
     */
    protected void unfollowUser(String userId, final int position) {
        // Unfollowing needs confirmation. The request is sent only from the positive button, and
        // the negative button just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("是否要取消关注？");
        // The positive listener holds the entire unfollow request. Nothing is sent unless the user
        // confirms.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The confirmation dialog closes before the request subscribes, so only the
                // loading dialog opened in doOnSubscribe is on screen while it runs.
                dialog.dismiss();

                Map<String, String> params = new HashMap<String, String>();
                params.put("toUserId", userId);
                // The parameters are built only after confirmation. userId and position are
                // captured from the original click.
                params.put("like", "0");

                OkGo.<HttpResponse<String>>get(Urls.getInstance().focus_on_user_like)
                        .headers(Urls.getInstance().getHttpHeaders())
                        .params(params)
                        .converter(new JsonCallback<HttpResponse<String>>() {
                        })
                        .adapt(new ObservableResponse<HttpResponse<String>>())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // This works the same way as the follow path: one loading dialog
                                // per request, closed in onNext or onError.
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
                            public void onNext(Response<HttpResponse<String>> body) {
                                dialogHelper.dismissDialog();
                                // cancelSuccess puts the row back to the not-followed state and
                                // records a change that the activity reports when it closes.
                                mView.cancelSuccess(position);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed unfollow leaves both the row and the activity's changed
                                // flag as they were.
                                OkGoUtil.exception(e);
                                dialogHelper.dismissDialog();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
        // Cancelling sends nothing and calls no view method, so the row keeps its followed state.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // show returns at once. The request starts later, only from the positive button, so
        // unfollowUser itself never sends anything.
        builder.create().show();
    }
}
