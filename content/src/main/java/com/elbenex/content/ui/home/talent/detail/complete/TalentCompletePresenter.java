/*
 * Fetches one page of task records for a user, filtered by demand type, and hands either the
 * result or the error to TalentCompleteView. init stores the view, context and user id, and
 * setReleaseDemandType sets the filter. loadRecords builds the query from that state and runs an
 * OkGo GET as an RxJava Observable on the io scheduler, delivering on the main thread. No dialog
 * is shown here, because the view manages its own loading state.
 */
package com.elbenex.content.ui.home.talent.detail.complete;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elbenex.content.common.Urls;
import com.elbenex.content.common.bean.TaskContentBean;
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

public class TalentCompletePresenter extends BaseMvpPresenter<TalentCompleteView> {

    private Context mContext;
    private TalentCompleteView mView;
    private String userProvideId;
    /**
     * Stays empty until setReleaseDemandType is called, and is sent as an empty value until then.
     */
    private String releaseDemandType = "";

    protected void loadRecords(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("userProvideId", userProvideId);
        map.put("releaseDemandType", releaseDemandType);
        // pageStart carries the page number itself, counted from 1 by the fragment, not a record
        // offset; the page size is fixed at 20.
        map.put("pageStart", page + "");
        map.put("pageSize", "20");
        ((Observable<Response<HttpResponse<TaskContentBean>>>) OkGo.<HttpResponse<TaskContentBean>>get(Urls.getInstance().user_provide_common_search_record)
                .params(map)
                .converter(new JsonCallback<HttpResponse<TaskContentBean>>() {
                })
                .adapt(new ObservableResponse()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Empty hook: this presenter shows no dialog, because the fragment displays
                    // its own loading view.
                    @Override
                    public void accept(Disposable disposable) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<TaskContentBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<TaskContentBean>> rxSimpleResponse) {
                        TaskContentBean response = rxSimpleResponse.body().data;
                        // The data is passed on unchanged, including when it is null.
                        mView.showContent(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        OkGoUtil.exception(e);
                        // onRequestError lets the fragment roll back its page counter and show a
                        // retry state.
                        mView.onRequestError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    protected void setReleaseDemandType(String id) {
        releaseDemandType = id;
    }

    public void init(Context context, TalentCompleteView view, String userProvideId) {
        mContext = context;
        mView = view;
        this.userProvideId = userProvideId;
    }
}
