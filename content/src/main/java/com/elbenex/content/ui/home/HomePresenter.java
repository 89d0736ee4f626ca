/*
 * Fetches the home page data on each loadHomeData call and fans it out to a HomeView. The GET
 * request with source=app is turned into an Rx Observable, run on the io scheduler and observed on
 * the Android main thread. A null data payload maps to loadEmpty and an error signal to loadFail.
 * Otherwise it calls loadComplete, followed by one show call for each section that has items. init
 * must be called with the view before loadHomeData, because the callbacks use mView without a null
 * check.
 */
package com.elbenex.content.ui.home;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.elbenex.content.common.Urls;
import com.elbenex.content.common.bean.SelectedResourceManagementsBean;
import com.elbenex.content.common.bean.SelectedStudyManualsBean;
import com.elbenex.content.common.bean.StudiesCasesBean;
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
import java.util.List;
import java.util.Map;

public class HomePresenter extends BaseMvpPresenter<HomeView> {
    /**
     * Set only through init, and null until then.
     */
    private HomeView mView;

    protected void loadHomeData() {
        Map<String, String> params = new HashMap<>();
        params.put("source", "app");
        GetRequest<HttpResponse<HomeBean>> responseGetRequest =
                OkGo.<HttpResponse<HomeBean>>get(Urls.getInstance().home_page).params(params);
        // The empty braces create an anonymous subclass, which keeps HttpResponse<HomeBean> in its
        // generic superclass and so available through reflection. A plain instance would have its
        // type argument erased.
        responseGetRequest.converter(new JsonCallback<HttpResponse<HomeBean>>() {
        })
                .adapt(new ObservableResponse<HttpResponse<HomeBean>>())
                .subscribeOn(Schedulers.io())// 第一处线程调度点
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())// 第二处线程调度点
                .subscribe(new Observer<Response<HttpResponse<HomeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the inherited addDisposable, the only place
                        // this request's Disposable is kept.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<HomeBean>> response) {
                        // Only data is tested for null. A reply whose data is null goes to
                        // loadEmpty, and no section is shown.
                        HttpResponse<HomeBean> body = response.body();
                        HomeBean data = body.data;
                        if (data == null) {
                            mView.loadEmpty();
                        } else {
                            mView.loadComplete();
                            List<HomeBean.PAdvertisementsBean> pAdvertisements = data.getPAdvertisements();
                            // Null and empty lists are treated the same and skip the show call, so
                            // the view is not told to clear a section that came back empty.
                            if (pAdvertisements != null && !pAdvertisements.isEmpty()) {
                                mView.showBanner(pAdvertisements);
                            }
                            List<HomeBean.SelectedUserProvidesBean> selectedUserProvides = data.getSelectedUserProvides();
                            if (selectedUserProvides!=null &&!selectedUserProvides.isEmpty()){
                                // show at most four teachers
                                if (selectedUserProvides.size()>4){
                                    mView.showTeacher(selectedUserProvides.subList(0,4));
                                }else {
                                    mView.showTeacher(selectedUserProvides);
                                }
                            }
                            List<SelectedStudyManualsBean> selectedStudyManuals = data.getSelectedStudyManuals();
                            if (selectedStudyManuals!=null &&!selectedStudyManuals.isEmpty()){
                                mView.showCourse(selectedStudyManuals);
                            }
                            List<SelectedResourceManagementsBean> selectedResourceManagements = data.getSelectedResourceManagements();
                            if (selectedResourceManagements!=null &&!selectedResourceManagements.isEmpty()){
                                mView.showResource(selectedResourceManagements);
                            }
                            List<StudiesCasesBean> studiesCases = data.getStudiesCases();
                            if (studiesCases!=null &&!studiesCases.isEmpty()){
                                mView.showCase(studiesCases);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error goes to the shared OkGo helper first, then the view switches
                        // to its failure state.
                        OkGoUtil.exception(e);
                        mView.loadFail();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void init(HomeView v) {
        mView = v;
    }
}
