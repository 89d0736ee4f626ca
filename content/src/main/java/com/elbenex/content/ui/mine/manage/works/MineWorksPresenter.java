/*
 * Loads a paged list of published documents, loads the document statuses used as a filter, and
 * deletes a document once the user confirms in a dialog. init must run first, because every
 * request callback and the delete dialog use the stored context and view. Each request follows the
 * same chain: an OkGo GET with the shared headers, JSON conversion into HttpResponse, work on the
 * io scheduler, results delivered on the Android main thread, and the subscription registered
 * through addDisposable. The status filter lives in stateKey: setStateKey changes it, and the next
 * page load sends it as documentStatus.
 */
package com.elbenex.content.ui.mine.manage.works;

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
import com.elbenex.content.ui.mine.manage.course.StatusBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineWorksPresenter extends BaseMvpPresenter<MineWorksView> {
    private Context mContext;
    private MineWorksView mView;

    /**
     * Current documentStatus filter. init sets it to an empty string and setStateKey replaces it;
     * every page load reads it.
     */
    private String stateKey;

    /**
     * Same request as loadPageWithDialog(i, true) except that no loading dialog is created.
     */
    protected void loadPage(int i) {
        loadPageWithDialog(i,false);
    }
    /**
     * Must be called before any load or delete. It stores the context used for dialogs and the
     * view that receives results, and resets the filter to an empty string.
     */
    public void init(Context mContext, MineWorksView mView) {
        this.mContext = mContext;
        this.mView = mView;
        stateKey="";
    }

    /**
     * i is sent unchanged as pageStart, so whether pages count from 0 or 1 is up to the caller and
     * the server; the page size is fixed at 20. With dialog true, a loading dialog is created when
     * the request is subscribed. dismissDialog is called on success and on error in both cases.
     */
    protected void loadPageWithDialog(int i,boolean dialog) {
        Map<String, String> map = new HashMap<>();
        map.put("documentStatus", stateKey);
        map.put("pageStart", String.valueOf(i));
        map.put("pageSize", "20");
        OkGo.<HttpResponse<MineWorksBean>>get(Urls.getInstance().userPublishDocument_myDocuments)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(map)
                .converter(new JsonCallback<HttpResponse<MineWorksBean>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<MineWorksBean>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // doOnSubscribe sits below subscribeOn, so this runs on the thread that
                        // calls subscribe rather than on io. When called from the main thread, the
                        // dialog is created there before the request starts.
                        if (dialog){
                            dialogHelper.createLoadingDialog(mContext);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<MineWorksBean>>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Hands the subscription to the base presenter's addDisposable, as every
                        // request in this presenter does.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<MineWorksBean>> t) {

                        // The page is read from the data field of the wrapped response and given
                        // to the view after the dialog is dismissed.
                        MineWorksBean courseBean = t.body().data;

                        dialogHelper.dismissDialog();
                        mView.setContent(courseBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors go to OkGoUtil.exception first; then the dialog is closed and the
                        // view is told through onRequestError.
                        OkGoUtil.exception(throwable);
                        dialogHelper.dismissDialog();
                        mView.onRequestError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Fetches the available document statuses for the filter. No loading dialog is shown, and the
     * doOnSubscribe step does nothing.
     */
    protected void loadStatus() {
        OkGo.<HttpResponse<List<StatusBean>>>get(Urls.getInstance().userPublishDocument_documentStatus)
                .headers(Urls.getInstance().getHttpHeaders())
                .converter(new JsonCallback<HttpResponse<List<StatusBean>>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<List<StatusBean>>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<List<StatusBean>>>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<List<StatusBean>>> t) {
                        List<StatusBean> statusBeans = t.body().data;
                        // Prepends a StatusBean built from an empty string and the label 全部, so
                        // the view always gets at least this entry. This changes the list from the
                        // response in place, so that list must allow add at index 0.
                        statusBeans.add(0,new StatusBean("","全部"));
                        mView.setStatus(statusBeans);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        OkGoUtil.exception(throwable);
                        // A failure here calls requestStatusError rather than onRequestError, so
                        // the view can tell a status failure from a page failure.
                        mView.requestStatusError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * id identifies the document for the server, and position is only carried through to
     * deleteSuccesss, so the caller must pass the list position that id belongs to. Nothing is
     * sent unless the user presses the positive button.
     */
    protected void confirmDelete(String id,int position) {
        AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
        builder.setMessage("是否要删除作品？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The confirm dialog is closed before the request, so only the loading dialog
                // remains on screen.
                dialog.dismiss();
                Map<String, String> map = new HashMap<>();
                map.put("userPublishDocumentId", id);
                OkGo.<HttpResponse<String>>get(Urls.getInstance().userPublishDocument_delete)
                        .headers(Urls.getInstance().getHttpHeaders())
                        .params(map)
                        .converter(new JsonCallback<HttpResponse<String>>() {
                        })
                        .adapt(new ObservableResponse<HttpResponse<String>>())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // Runs on the thread that subscribes, which is the click thread,
                                // so the loading dialog appears as the request starts.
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
                            public void onNext(Response<HttpResponse<String>> t) {
                                // The response body is not read, so any successful response is
                                // treated as a deletion.
                                dialogHelper.dismissDialog();
                                mView.deleteSuccesss(position);//成功时删除
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // On failure only the dialog is closed and the view gets no
                                // callback.
                                OkGoUtil.exception(throwable);
                                dialogHelper.dismissDialog();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
        // Cancel only closes the dialog; no request is made.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog=builder.create();
        dialog.show();
    }

    /**
     * Changes only the filter and does not reload; the caller must call loadPage afterwards to
     * fetch pages for the new status.
     */
    protected void setStateKey(String key) {
        stateKey=key;
    }
}
