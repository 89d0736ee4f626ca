/*
 * Makes the two network requests for TaskFragment: the per-type counts and one page of records for
 * the current type. Each request runs on the io scheduler, and its result is delivered on the main
 * thread to the TaskView set by init, so init must be called before either load. Each subscription
 * is handed to the base presenter through addDisposable. A success passes the response body's data
 * to showType or showContent, and a failure is passed to OkGoUtil.exception before the view's
 * matching error callback is called.
 */
package com.elbenex.content.ui.works.task;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.elbenex.content.common.MyApp;
import com.elbenex.content.common.Urls;
import com.elbenex.content.common.bean.TaskContentBean;
import com.elbenex.content.common.bean.TaskTypeBean;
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

public class TaskPresenter extends BaseMvpPresenter<TaskView> {

  private Context mContext;
  /**
   * Receives every result; it is set only by init.
   */
  private TaskView mView;

  /**
   * Type sent with every record request; the fragment changes it through setReleaseDemandType
   * before calling loadRecordPage.
   */
  private String releaseDemandType = "";

  //按当前需求类型分页加载记录
  protected void loadRecordPage(int page) {
    Map<String, String> map = new HashMap<>();
    map.put("userProvideId", MyApp.getInstance().user.getUserProvideId());
    map.put("releaseDemandType", releaseDemandType);
    // The page number goes out as pageStart with a fixed pageSize of 20, so page 3 asks for the
    // third block of 20 records.
    map.put("pageStart", String.valueOf(page));
    map.put("pageSize", "20");

    OkGo.<HttpResponse<TaskContentBean>>get(Urls.getInstance().user_provide_common_search_record)
        .headers(Urls.getInstance().getHttpHeaders())
        .params(map)
        .converter(new JsonCallback<HttpResponse<TaskContentBean>>() {
        })
        .adapt(new ObservableResponse<HttpResponse<TaskContentBean>>())
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) {
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Response<HttpResponse<TaskContentBean>>>() {

          @Override
          public void onSubscribe(Disposable d) {
            addDisposable(d);
          }

          @Override
          public void onNext(Response<HttpResponse<TaskContentBean>> value) {
            // The body's data object goes straight to the view, which uses it for both its records
            // and its total page count.
            TaskContentBean content = value.body().data;
            mView.showContent(content);
          }

          @Override
          public void onError(Throwable e) {
            OkGoUtil.exception(e);
            mView.requestContentError();
          }

          @Override
          public void onComplete() {
          }
        });
  }

  //需求单各类数量
  protected void loadTypes() {
    Map<String, String> map = new HashMap<>();
    // Unlike the record request, the type request also sends the user's identityRoleId.
    map.put("userProvideId", MyApp.getInstance().user.getUserProvideId());
    map.put("identityRoleId", MyApp.getInstance().user.getIdentityRoleId());

    OkGo.<HttpResponse<List<TaskTypeBean>>>get(Urls.getInstance().userReleaseDemandBasicRecords_groupingStatisticByUserProvideId)
        .headers(Urls.getInstance().getHttpHeaders())
        .params(map)
        .converter(new JsonCallback<HttpResponse<List<TaskTypeBean>>>() {
        })
        .adapt(new ObservableResponse<HttpResponse<List<TaskTypeBean>>>())
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) {
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Response<HttpResponse<List<TaskTypeBean>>>>() {

          @Override
          public void onSubscribe(Disposable d) {
            addDisposable(d);
          }

          @Override
          public void onNext(Response<HttpResponse<List<TaskTypeBean>>> value) {
            List<TaskTypeBean> types = value.body().data;
            mView.showType(types);
          }

          @Override
          public void onError(Throwable e) {
            OkGoUtil.exception(e);
            mView.requestTypeError();
          }

          @Override
          public void onComplete() {
          }
        });
  }

  protected void setReleaseDemandType(String releaseDemandType) {
    this.releaseDemandType = releaseDemandType;
  }

  public void init(Context context, TaskView taskView) {
    mContext = context;
    mView = taskView;
  }
}
