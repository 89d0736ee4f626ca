/*
 * Runs the network requests behind the travels list and reports the results to a TravelsView. init
 * must be called first, because every request and dialog uses the view and context it stores. Each
 * request is an OkGo GET with shared headers, adapted into an RxJava Observable. It runs on the io
 * scheduler, delivers on the main thread and registers its subscription through addDisposable.
 * Like and ban need a logged-in user and otherwise open the login screen.
 */
package com.elbenex.content.ui.travels;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.elbenex.content.common.MyApp;
import com.elbenex.content.common.Urls;
import com.elbenex.content.modulesystem.http.OkGoUtil;
import com.elbenex.content.modulesystem.http.adapt.ObservableResponse;
import com.elbenex.content.modulesystem.http.callback.JsonCallback;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.manager.LoginManager;
import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;
import com.elbenex.content.ui.mine.account.login.LoginActivity;
import com.elbenex.content.ui.travels.dialog.MoreDialog;
import com.elbenex.content.ui.travels.report.ReportListActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class TravelsPresenter extends BaseMvpPresenter<TravelsView> {
    /**
     * Set by init; every response handler and the login redirect use these two fields.
     */
    private TravelsView mView;
    private Context mContext;

    /**
     * Reached only from the ban button of the more-dialog. Sends the post id to the pullback
     * address and, on success, tells the view to drop that row; on failure only the error handler
     * runs and the list is left as it was.
     */
    private void setItemToBan(String id, int position) {
        if (!LoginManager.getInstance().isLogin()) {
            LoginActivity.openAction(mContext);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        Observable<Response<HttpResponse<String>>> observable = OkGo.<HttpResponse<String>>get(Urls.getInstance().knowledge_dynamics_pullback)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(params)
                .converter(new JsonCallback<HttpResponse<String>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<String>>());

        observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading dialog opens as the request is subscribed and is closed in
                        // both onNext and onError; onComplete does nothing.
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
                        mView.setItemToBan(position);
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

    public void init(Context context, TravelsView view) {
        this.mView = view;
        this.mContext = context;
    }

    /**
     * page is sent unchanged as pageStart, with pageSize fixed at 20, and userId is added only
     * when someone is logged in.
     */
    protected void getTravelsList(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("include", "1");
        params.put("pageStart", String.valueOf(page));
        params.put("pageSize", "20");
        if (LoginManager.getInstance().isLogin()) {
            params.put("userId", MyApp.getInstance().user.getUid());
        }
        // The address and headers come from the Urls singleton, and JsonCallback converts the body
        // into an HttpResponse holding a TravelsBean.
        Observable<Response<HttpResponse<TravelsBean>>> observable = OkGo.<HttpResponse<TravelsBean>>get(Urls.getInstance().knowledge_dynamics_search)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(params)
                .converter(new JsonCallback<HttpResponse<TravelsBean>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<TravelsBean>>());

        observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<TravelsBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<TravelsBean>> response) {
                        // The data field of the body goes to the view as it is. A request error
                        // goes to onRequestError instead, so the fragment can end the gesture and
                        // restore its page number.
                        TravelsBean data = response.body().data;
                        mView.showContent(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        OkGoUtil.exception(e);
                        mView.onRequestError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    protected void likeTravels(String id, boolean isLiked, int position) {
        if (!LoginManager.getInstance().isLogin()) {
            LoginActivity.openAction(mContext);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("knowledgeDynamicId", id);
        // isLiked is the new state, sent as "1" or "0"; on success the same value and position go
        // back to setLikeSuccess, which stores it in the row.
        params.put("like", isLiked ? "1" : "0");

        Observable<Response<HttpResponse<String>>> observable = OkGo.<HttpResponse<String>>get(Urls.getInstance().knowledge_dynamic_like_users_like)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(params)
                .converter(new JsonCallback<HttpResponse<String>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<String>>());

        observable
                .subscribeOn(Schedulers.io())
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
                        mView.setLikeSuccess(isLiked, position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog is closed but the view is not called, so the row
                        // keeps its old like state.
                        OkGoUtil.exception(e);
                        dialogHelper.dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Builds a new dialog on each call. Each button closes it before acting: ban calls
     * setItemToBan with the same id and position, and report opens the report list for the id.
     */
    protected void showMoreDialog(String id, int position) {
        MoreDialog dialog = new MoreDialog(mContext);
        dialog.setOnBtnClickListener(new MoreDialog.OnBtnClickListener() {
            @Override
            public void onBan() {
                dialog.dismiss();
                setItemToBan(id, position);
            }

            @Override
            public void onReport() {
                dialog.dismiss();
                ReportListActivity.openAction(mContext, id);
            }
        });
        dialog.show();
    }
}
