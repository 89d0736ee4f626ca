/*
 * Fetches one page of album viewers from the server and passes the result to the view. init stores
 * the view, context and album id; loadViewers builds a GET request with the album id, page number
 * and a fixed page size of 20. It runs the request on the IO scheduler and delivers the result on
 * the main thread, where onNext calls showContent and onError calls onRequestError.
 */
package com.elbenex.content.ui.mine.community.watcher;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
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

public class CommunityAlbumWatcherPresenter extends BaseMvpPresenter<CommunityAlbumWatcherView> {
    private Context mContext;
    private CommunityAlbumWatcherView mView;
    /**
     * Album id sent as the chatGroupPhotoAlbumId query parameter; it is set only by init.
     */
    private String chatGroupPhotoAlbumId;

    /**
     * Depends on init having run: mView and the album id are null until then. The page number is
     * passed through unchanged as pageStart, so the first page is 1.
     */
    protected void loadViewers(final int page) {
        Map<String, String> params = new HashMap<>();
        params.put("chatGroupPhotoAlbumId", chatGroupPhotoAlbumId);
        params.put("pageStart", String.valueOf(page));
        params.put("pageSize", "20");

        Observable<Response<HttpResponse<CommunityAlbumWatcherBean>>> observable = OkGo.<HttpResponse<CommunityAlbumWatcherBean>>get(Urls.getInstance().albumViewUser_searchViewUsers)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(params)
                .converter(new JsonCallback<HttpResponse<CommunityAlbumWatcherBean>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<CommunityAlbumWatcherBean>>());

        // The network call runs off the main thread, and observeOn brings results back to it
        // because the view callbacks touch widgets.
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<CommunityAlbumWatcherBean>>>() {

                    //作用在于 通过Disposable 可以切断事件通知
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the subscription to the base presenter lets it be cut off, so no
                        // callbacks arrive after the screen is gone.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<CommunityAlbumWatcherBean>> httpResponseResponse) {
                        // Only the data field of the response envelope reaches the view; nothing
                        // else in it is read here.
                        HttpResponse<CommunityAlbumWatcherBean> response = httpResponseResponse.body();
                        CommunityAlbumWatcherBean model = response.data;

                        mView.showContent(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is first passed to the shared HTTP error handler, and then
                        // the view rolls back its paging state.
                        OkGoUtil.exception(e);

                        mView.onRequestError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void init(Context context, CommunityAlbumWatcherView view, String id) {
        mContext = context;
        mView = view;
        chatGroupPhotoAlbumId = id;
    }
}
