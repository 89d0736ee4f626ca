/*
 * Fetches data for MineTaskActivity over HTTP and reports back through MineTaskView. init must run
 * first: it stores the view and the demand type and sets the status filter to an empty string.
 * loadStatusTypes fetches the demand-type list for the tabs, and loadRecords fetches one page of
 * 20 records filtered by type and by the status set through setRecordStatus. Both run the request
 * on the IO scheduler, deliver on the Android main thread, and pass each subscription to
 * addDisposable.
 */
package com.elbenex.content.ui.mine.task;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elbenex.content.common.Urls;
import com.elbenex.content.common.bean.ReleaseDemandTypeDropDownBean;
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
import java.util.List;
import java.util.Map;

public class MineTaskPresenter extends BaseMvpPresenter<MineTaskView> {

    private Context mContext;
    private MineTaskView mView;
    /**
     * Status key of the selected tab; empty until the first tab selection.
     */
    private String recordStatus;
    /**
     * Set once from the type id in init and sent with every records request.
     */
    private String releaseDemandType;

    /**
     * Takes effect on the next loadRecords call; it does not start a load itself.
     */
    protected void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }


    /**
     * 获取需求类型下拉数据
     */
    protected void loadStatusTypes() {
        Map<String, String> params = new HashMap<>();
        // GET with no query parameters; the JSON body is converted into HttpResponse and exposed
        // as an Observable of the response.
        Observable<Response<HttpResponse<List<ReleaseDemandTypeDropDownBean>>>> observable = OkGo.<HttpResponse<List<ReleaseDemandTypeDropDownBean>>>get(Urls.getInstance().release_demand_type_dropdown)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(params)
                .converter(new JsonCallback<HttpResponse<List<ReleaseDemandTypeDropDownBean>>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<List<ReleaseDemandTypeDropDownBean>>>());
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<List<ReleaseDemandTypeDropDownBean>>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<List<ReleaseDemandTypeDropDownBean>>> response) {
                        // Only the data field is forwarded; showStatusData treats a null or empty
                        // list as no statuses.
                        List<ReleaseDemandTypeDropDownBean> result = response.body().data;
                        // 获取数据
                        mView.showStatusData(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error goes to OkGoUtil first, and then the view shows its retry
                        // state.
                        OkGoUtil.exception(e);
                        mView.requestStatusError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 分页获取我发布的需求记录
     */
    protected void loadRecords(int pageStart) {
        Map<String, String> params = new HashMap<>();
        // Example: for page 2 of a tab with key K, the query carries recordStatus=K,
        // releaseDemandType set to the type id, pageStart=2 and pageSize=20.
        params.put("recordStatus", recordStatus);
        params.put("releaseDemandType", releaseDemandType);
        params.put("pageStart", String.valueOf(pageStart));
        // The activity never reads this size; it relies only on the returned totalPage to find the
        // last page.
        params.put("pageSize", "20");
        Observable<Response<HttpResponse<TaskContentBean>>> observable = OkGo.<HttpResponse<TaskContentBean>>get(Urls.getInstance().userReleaseDemandBasicRecords_myReleaseDemandBasicRecord)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(params)
                .converter(new JsonCallback<HttpResponse<TaskContentBean>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<TaskContentBean>>());
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<TaskContentBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<TaskContentBean>> response) {
                        // Passed on unchanged; the activity reads totalPage and the result list
                        // from it.
                        TaskContentBean contentBean = response.body().data;

                        // 获取数据
                        mView.showContent(contentBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        OkGoUtil.exception(e);
                        // onRequestError is declared by BaseView, not MineTaskView, and lets the
                        // activity roll back its page number.
                        mView.onRequestError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Must be called before either load, because both report through mView and loadRecords sends
     * the type.
     */
    public void init(Context context, MineTaskView mView, String typeId) {
        this.mContext = context;
        this.mView = mView;
        this.releaseDemandType = typeId;

        // Until a tab supplies a key, records are requested with an empty recordStatus.
        recordStatus = "";
    }
}
