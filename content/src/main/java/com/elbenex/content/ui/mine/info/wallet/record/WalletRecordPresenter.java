/*
 * Fetches one page of withdrawal records at a time and hands it to WalletRecordView. Each request
 * sends pageStart and pageSize as query parameters, runs on the io scheduler and reports on the
 * main thread. Success passes the response data to showContent, and failure passes the error to
 * OkGoUtil.exception before calling onRequestError. No loading dialog is used here, so the view
 * shows its own loading state. init must be called before loadRecords.
 */
package com.elbenex.content.ui.mine.info.wallet.record;

import com.elbenex.content.common.Urls;
import com.elbenex.content.modulesystem.http.OkGoUtil;
import com.elbenex.content.modulesystem.http.adapt.ObservableResponse;
import com.elbenex.content.modulesystem.http.callback.JsonCallback;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the withdrawal records, 20 a page.
 */
public class WalletRecordPresenter extends BaseMvpPresenter<WalletRecordView> {
    private WalletRecordView mView;

    public void init(WalletRecordView view) {
        mView = view;
    }

    /**
     * page is the one-based number chosen by the activity, and the size is fixed at "20", so page
     * 2 asks for rows 21 to 40. Two overlapping calls are not prevented, and each answer reaches
     * the view independently.
     */
    protected void loadRecords(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("pageStart", String.valueOf(page));
        map.put("pageSize", "20");
        OkGo.<HttpResponse<WalletRecordBean>>get(Urls.getInstance().userWithdrawalRecords_ownWithdrawalRecords)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(map)
                .converter(new JsonCallback<HttpResponse<WalletRecordBean>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<WalletRecordBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<WalletRecordBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base presenter's addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<WalletRecordBean>> response) {
                        // The data is passed on without a null check. showContent treats null as
                        // an empty, last page.
                        mView.showContent(response.body().data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        OkGoUtil.exception(e);
                        // Called after OkGoUtil.exception, so the view can roll back its page
                        // counter or show the retry state.
                        mView.onRequestError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
