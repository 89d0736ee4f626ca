/*
 * Fetches one page of the user's community albums over HTTP and passes the parsed CommunityBean to
 * the view. init must be called before loadPage, because every callback uses mView. The request
 * runs on the io scheduler, and results are observed on the Android main thread, so showContent
 * and onRequestError run where views can be touched. Each subscription is handed to the base
 * presenter through addDisposable.
 */
package com.elbenex.content.ui.mine.community;

import android.content.Context;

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

public class MineCommunityPresenter extends BaseMvpPresenter<MineCommunityView> {
    private Context mContext;
    private MineCommunityView mView;

    /**
     * The page is sent as pageStart, with a fixed pageSize of 20. For example, page 2 requests
     * pageStart=2 and pageSize=20.
     */
    protected void loadPage(final int page) {
        Map<String, String> params = new HashMap<>();
        params.put("includeUpload", "1");
        params.put("pageStart", String.valueOf(page));
        params.put("pageSize", "20");
        OkGo.<HttpResponse<CommunityBean>>get(Urls.getInstance().chatGroupPhotoAlbum_myChatGroupPhotoAlbums)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(params)
                .converter(new JsonCallback<HttpResponse<CommunityBean>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<CommunityBean>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<CommunityBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<CommunityBean>> value) {
                        // The data field of the response envelope goes to showContent unchanged;
                        // the activity reads total, totalPage and result from it.
                        HttpResponse<CommunityBean> communityBeanHttpResponse = value.body();
                        CommunityBean bean = communityBeanHttpResponse.data;
                        mView.showContent(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure that reaches onError goes first to OkGoUtil.exception and
                        // then to onRequestError, which lets the activity stop its refresh state
                        // and lower a failed load-more page.
                        OkGoUtil.exception(e);
                        mView.onRequestError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void init(Context context, MineCommunityView view) {
        mContext = context;
        mView = view;
    }

}
