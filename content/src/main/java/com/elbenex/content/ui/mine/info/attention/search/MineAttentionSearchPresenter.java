/*
 * Sends paged searches over the followed users and cancels a follow after the user confirms it,
 * reporting results to a MineAttentionSearchView. init stores the context and the view and resets
 * the keyword. setSearchKeyword changes the keyword that every later page request sends as
 * toUserName. Both requests are OkGo GETs with the shared headers, parsed by JsonCallback, run on
 * the io scheduler and delivered on the main thread, with each subscription passed to the
 * inherited addDisposable.
 */
package com.elbenex.content.ui.mine.info.attention.search;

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

public class MineAttentionSearchPresenter extends BaseMvpPresenter<MineAttentionSearchView> {

    private MineAttentionSearchView mView;
    private Context mContext;
    /**
     * Keyword sent with each page. It is an empty string after init and changes only through
     * setSearchKeyword.
     */
    private String search;


    /**
     * 请求内容
     *
     * @param page 请求页码
     */
    protected void loadSearchPage(int page) {

        Map<String, String> map = new HashMap<>();
        // Uses the same endpoint as the plain follow list, with the keyword added as toUserName.
        // For example, page 2 of "ab" sends toUserName=ab, pageStart=2, pageSize=20.
        map.put("toUserName", search);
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
                    // Left empty: the activity shows its own loading layout, so no dialog is
                    // opened here.
                    @Override
                    public void accept(Disposable disposable) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<MineAttentionBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<MineAttentionBean>> value) {

                        // The body is dereferenced without a check, and a null data is passed on
                        // to showContent.
                        MineAttentionBean bean = value.body().data;

                        mView.showContent(bean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        OkGoUtil.exception(e);

                        // Every failure reaches the view, which uses it to close refresh or
                        // load-more and to roll back its page count.
                        mView.onRequestError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Stores the keyword only. The caller has to start a load afterwards, as the activity does
     * straight after this call.
     */
    protected void setSearchKeyword(String keyword) {

        search = keyword;
    }

    /**
     * Shows a confirm dialog and sends the cancel request only on the positive button, returning
     * the row position to the view on success.
     */
    protected void cancelAttention(final String userId, final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        //设置对话框内容
        builder.setMessage("是否要取消关注？");
        //设置积极按钮
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The confirm dialog is closed before the request, so only the loading dialog
                // stays visible while the request runs.
                dialog.dismiss();

                Map<String, String> map = new HashMap<>();
                map.put("toUserId", userId);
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
                                // Placed after subscribeOn, so this runs on the subscribing
                                // thread, which is the click handler's main thread where dialogs
                                // can be created.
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

                                // This runs for any parsed response, whatever the body says, and
                                // it removes the row and marks the screen as changed.
                                mView.cancelSuccess(position);

                            }

                            @Override
                            public void onError(Throwable e) {
                                OkGoUtil.exception(e);

                                // On failure the view is not called, so the row stays and
                                // isChanged is left as it was.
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


    public void init(Context context, MineAttentionSearchView view) {
        mContext = context;
        mView = view;

        // Resets the keyword, so a new init starts from an empty search term.
        search = "";
    }
}
