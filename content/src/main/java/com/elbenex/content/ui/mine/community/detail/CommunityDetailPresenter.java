/*
 * Loads one page of album images with an OkGo GET request that carries the album id, the page
 * number and a fixed page size of 20. The request is adapted to an RxJava Observable, runs on the
 * io scheduler and delivers on the main thread. A response goes to showContent and any error to
 * onRequestError. init must be called before loadPage, because it sets the view and the album id
 * that loadPage uses.
 */
package com.elbenex.content.ui.mine.community.detail;

import android.content.Context;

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

public class CommunityDetailPresenter extends BaseMvpPresenter<CommunityDetailView> {

    private Context mContext;
    private CommunityDetailView mView;
    private String chatGroupPhotoAlbumId;

    /**
     * The page number is sent as "pageStart" unchanged, so the first page is 1, matching the
     * screen's counter.
     */
    protected void loadPage(int page) {
        // 从后台拉取数据
        Map<String, String> map = new HashMap<>();
        map.put("chatGroupPhotoAlbumId", chatGroupPhotoAlbumId); // 照片墙id
        map.put("pageStart", String.valueOf(page)); // 查询页码
        map.put("pageSize", "20");          // 查询数据大小

        // JsonCallback is used as the converter, parsing the response into HttpResponse wrapping
        // CommunityDetailBean.
        GetRequest<HttpResponse<CommunityDetailBean>> request = OkGo.<HttpResponse<CommunityDetailBean>>get(Urls.getInstance().chatGroupPhotoAlbum_img_search)
                        .headers(Urls.getInstance().getHttpHeaders())
                        .params(map)
                        .converter(new JsonCallback<HttpResponse<CommunityDetailBean>>() {
                        });

        Observable<Response<HttpResponse<CommunityDetailBean>>> observable =
                request.adapt(new ObservableResponse<HttpResponse<CommunityDetailBean>>());

        // The network call runs on the io scheduler, and results switch to the main thread before
        // the view is touched.
        observable
                  .subscribeOn(Schedulers.io())
                  .doOnSubscribe(new Consumer<Disposable>() {
                      @Override
                      public void accept(Disposable disposable) throws Exception {

                      }
                  })
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Observer<Response<HttpResponse<CommunityDetailBean>>>() {
                      @Override
                      public void onComplete() {

                      }

                      @Override
                      public void onError(Throwable e) {
                          // Hands the error to OkGoUtil, then lets the screen close its indicator
                          // and undo its page increment.
                          OkGoUtil.exception(e);
                          mView.onRequestError();
                      }

                      @Override
                      public void onNext(Response<HttpResponse<CommunityDetailBean>> data) {
                          // Only the data field of the parsed body reaches the screen.
                          CommunityDetailBean result = data.body().data;

                          mView.showContent(result);
                      }

                      @Override
                      public void onSubscribe(Disposable d) {
                          // Registers the subscription with the base presenter through
                          // addDisposable.
                          addDisposable(d);
                      }
                  });

    }

    /**
     * Must come before loadPage; it supplies the view that receives results and the album id sent
     * with every request.
     */
    public void init(Context context, CommunityDetailView view, String chatGroupPhotoAlbumId) {
        this.mContext = context;
        this.mView = view;
        this.chatGroupPhotoAlbumId = chatGroupPhotoAlbumId;
    }
}
