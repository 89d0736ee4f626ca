/*
 * Loads task categories, the task lists for those categories, and a list of identity roles, and
 * hands each result to a TaskLibraryView. loadTaskTypeIds fetches the category dropdown, maps four
 * fixed category names to their server ids, and passes those ids to loadTaskList. loadTaskList
 * posts the ids and sends the returned list to showTaskData. loadIdentityRoles runs on its own and
 * feeds showTypeData. Every request runs on an io thread and delivers to the main thread, each
 * subscription is registered through addDisposable, and init must be called first because every
 * callback dereferences mView.
 */
package com.elbenex.content.ui.home.task;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.elbenex.content.common.Urls;
import com.elbenex.content.common.bean.IdentityRoleBean;
import com.elbenex.content.common.bean.ReleaseDemandTypeDropDownBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TaskLibraryPresenter extends BaseMvpPresenter<TaskLibraryView> {

    private Context mContext;
    /**
     * Assigned only in init; a load started before init would hit a null view inside its callback.
     */
    private TaskLibraryView mView;

    /**
     * 加载任务分类
     */
    protected void loadTaskTypeIds() {
        // These names fix both which categories are loaded and the order of the ids sent to
        // loadTaskList; a name with no matching server entry is simply left out.
        String[] releaseDemandTypes = {"课程设计", "知识编辑", "课程执行", "课题辅导"};
        // Left empty, so the dropdown request carries no query parameters.
        Map<String, String> map = new HashMap<>();
        // JsonCallback converts the response body into HttpResponse of a bean list, and
        // ObservableResponse wraps the call as an Observable that emits the whole Response.
        Observable<Response<HttpResponse<List<ReleaseDemandTypeDropDownBean>>>> observable = OkGo.<HttpResponse<List<ReleaseDemandTypeDropDownBean>>>get(Urls.getInstance().release_demand_type_dropdown)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(map)
                .converter(new JsonCallback<HttpResponse<List<ReleaseDemandTypeDropDownBean>>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<List<ReleaseDemandTypeDropDownBean>>>());
        // subscribeOn moves the network call off the caller's thread, and observeOn brings every
        // callback back to the main thread so the view can be touched directly.
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<List<ReleaseDemandTypeDropDownBean>>>>() {
                    @Override
                    public void onSubscribe(final Disposable d) {
                        // Handing the Disposable to the base presenter lets it cancel this request
                        // along with the others.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<List<ReleaseDemandTypeDropDownBean>>> response) {
                        // Reads the payload without checking body() for null, so a response must
                        // always carry a body to reach the branch below.
                        List<ReleaseDemandTypeDropDownBean> resultList = response.body().data;
                        if (resultList != null && !resultList.isEmpty()) {
                            List<String> releaseDemandTypeIds = new ArrayList<>();
                            // The outer loop walks the fixed names and the inner loop takes only
                            // the first server entry per name. For example, if the server returns
                            // the second name with id "7" before the first name with id "3", the
                            // list is ["3", "7"]. If no names match, an empty list is still passed
                            // on.
                            for (String releaseDemandType : releaseDemandTypes) {
                                for (ReleaseDemandTypeDropDownBean resultBean : resultList) {
                                    if (resultBean.getTypeName().equals(releaseDemandType)) {
                                        releaseDemandTypeIds.add(resultBean.getId());
                                        break;
                                    }
                                }
                            }
                            // The second request starts only after the category ids are known, so
                            // the two loads always run in sequence.
                            loadTaskList(releaseDemandTypeIds);
                        } else {
                            // An empty or missing category list reports failure and no task-list
                            // request is made.
                            mView.getTaskDataFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // OkGoUtil handles the error itself, and the view is also told the load
                        // failed.
                        OkGoUtil.exception(e);
                        mView.getTaskDataFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 加载任务列表
     */
    protected void loadTaskList(List<String> releaseDemandTypeIds) {
        // The ids are sent as the JSON body field "ids" rather than as query parameters.
        Map<String, Object> map = new HashMap<>();
        map.put("ids", releaseDemandTypeIds);
        JSONObject dataBean = new JSONObject(map);
        Observable<Response<HttpResponse<List<TaskLibraryBean>>>> observable = OkGo.<HttpResponse<List<TaskLibraryBean>>>post(Urls.getInstance().release_demand_basics_task_list)
                .upJson(dataBean)
                .converter(new JsonCallback<HttpResponse<List<TaskLibraryBean>>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<List<TaskLibraryBean>>>());
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<List<TaskLibraryBean>>>>() {
                    @Override
                    public void onSubscribe(final Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<List<TaskLibraryBean>>> response) {
                        List<TaskLibraryBean> resultList = response.body().data;
                        // An empty task list is reported to the view as a failure, not as an empty
                        // screen.
                        if (resultList != null && !resultList.isEmpty()) {
                            mView.showTaskData(resultList);
                        } else {
                            mView.getTaskDataFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        OkGoUtil.exception(e);
                        // A network or parse error reaches the same failure callback as an empty
                        // result.
                        mView.getTaskDataFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 加载任务分类
     */
    protected void loadIdentityRoles() {
        Map<String, String> map = new HashMap<>();
        // The value "1" is sent as a query parameter with the role dropdown request.
        map.put("includeIdentityRoleDemandTypes", "1");
        Observable<Response<HttpResponse<List<IdentityRoleBean>>>> observable = OkGo.<HttpResponse<List<IdentityRoleBean>>>get(Urls.getInstance().identity_role_dropdown)
                .params(map)
                .converter(new JsonCallback<HttpResponse<List<IdentityRoleBean>>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<List<IdentityRoleBean>>>());
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<List<IdentityRoleBean>>>>() {
                    @Override
                    public void onSubscribe(final Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<List<IdentityRoleBean>>> response) {
                        List<IdentityRoleBean> resultList = response.body().data;
                        // A null or empty result leaves the view unchanged. getTaskDataFail is
                        // never called here, and onError only passes the error to OkGoUtil, so
                        // this load reports no failure to the view.
                        if (resultList != null && !resultList.isEmpty()) {
                            mView.showTypeData(resultList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        OkGoUtil.exception(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Stores the context and view that the load methods use; call this before any load method.
     */
    public void init(Context context, TaskLibraryView view) {
        mContext = context;
        mView = view;
    }
}
