/*
 * Loads one talent's detail record and toggles whether the current user follows that talent, and
 * passes each result to the TalentDetailView. Both requests take the same path: build a parameter
 * map, send an OkGo GET that JsonCallback converts and ObservableResponse turns into an RxJava
 * Observable, run the network call on the io scheduler, then deliver on the Android main thread.
 * Each subscription goes to addDisposable. A loading dialog opens on subscribe and closes on
 * success or error. init must run first, because both requests read mContext for the dialog and
 * mView for results.
 */
package com.elbenex.content.ui.home.talent.detail;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elbenex.content.common.MyApp;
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

public class TalentDetailPresenter extends BaseMvpPresenter<TalentDetailView> {

    /**
     * Set only by init and used as the owner of the loading dialog.
     */
    private Context mContext;
    /**
     * Null until init is called; both success callbacks report to it on the main thread.
     */
    private TalentDetailView mView;

    protected void loadTalentDetail(String userProvideId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userProvideId",userProvideId);
        // The viewer's own id is sent with the request and read from the app's current user when
        // the call is made.
        map.put("currentUserId", MyApp.getInstance().user.getUid());
        ((Observable<Response<HttpResponse<TalentDetailBean>>>) OkGo.<HttpResponse<TalentDetailBean>>get(Urls.getInstance().talent_common_detail)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(map)
                .converter(new JsonCallback<HttpResponse<TalentDetailBean>>() {
                })
                .adapt(new ObservableResponse()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // doOnSubscribe sits below subscribeOn in the chain, so this runs on the
                        // thread that calls subscribe rather than the io thread. That lets the
                        // dialog be created from the caller's UI thread.
                        dialogHelper.createLoadingDialog(mContext);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<TalentDetailBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registered so the base presenter can dispose of the request later.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<TalentDetailBean>> rxSimpleResponse) {
                        TalentDetailBean response = rxSimpleResponse.body().data;
                        dialogHelper.dismissDialog();
                        // The dialog is dismissed before this check, so it closes even when the
                        // payload's data is null and nothing is shown.
                        if (response != null) {
                            mView.showHeaderInfo(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error goes to the shared handler and the dialog closes; the view is
                        // not notified.
                        OkGoUtil.exception(e);
                        dialogHelper.dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void init(Context context, TalentDetailView view) {
        mContext = context;
        mView = view;
    }

    protected void updateAttention(String toUserId, final boolean attention) {
        // The server takes the flag as a string: true becomes "1" and false becomes "0".
        String like = (attention ? "1" : "0");
        Map<String, String> map = new HashMap<>();
        map.put("toUserId", toUserId);
        map.put("like", like);
        ((Observable<Response<HttpResponse<String>>>) OkGo.<HttpResponse<String>>get(Urls.getInstance().focus_on_user_like)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(map)
                .converter(new JsonCallback<HttpResponse<String>>() {
                })
                .adapt(new ObservableResponse()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        dialogHelper.createLoadingDialog(mContext);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<String>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<String>> rxSimpleResponse) {
                        dialogHelper.dismissDialog();
                        // attention is final so this callback can report back the state that was
                        // requested; the response body is never read.
                        mView.setAttentionSuccess(attention);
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
