/*
 * Fetches the grouped city list from the server and hands it to the view as one flat list. init
 * has to be called first, since loadCityList uses the stored context for the loading dialog and
 * the stored view for the result. The request runs on an IO thread and results arrive on the main
 * thread, where the loading dialog is dismissed on both success and error.
 */
package com.elbenex.content.ui.other.city;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elbenex.content.common.Urls;
import com.elbenex.content.modulesystem.http.adapt.ObservableResponse;
import com.elbenex.content.modulesystem.http.callback.JsonCallback;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述： 选择城市
 */
public class CitySelectPresenter extends BaseMvpPresenter<CitySelectView> {
    private CitySelectView mView;
    private Context mContext;

    protected void loadCityList() {
        OkGo.<HttpResponse<List<CityResultBean>>>get(Urls.getInstance().city_selectList)
                .converter(new JsonCallback<HttpResponse<List<CityResultBean>>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<List<CityResultBean>>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Shows the dialog when the subscription starts, before any response
                        // arrives. dialogHelper is not declared in this class, so it comes from
                        // the base presenter.
                        dialogHelper.createLoadingDialog(mContext);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<List<CityResultBean>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<HttpResponse<List<CityResultBean>>> response) {
                        dialogHelper.dismissDialog();
                        List<CityResultBean> cityResultBeans = response.body().data;
                        // Null or empty data leaves the view untouched, so the screen keeps its
                        // empty list.
                        if (cityResultBeans != null && !cityResultBeans.isEmpty()) {
                            //按首字母展开城市列表
                            List<CityItemBean> mCityDatas = new ArrayList<>();
                            // Each server group carries a first letter and its cities, and the
                            // loop copies that letter into every city's pinyin. For example, a
                            // group with letter "B" and three cities yields three items tagged
                            // "B", kept in server order.
                            for (CityResultBean city : cityResultBeans) {
                                for (CityItemBean city2 : city.getCityVo()) {
                                    city2.setPinyin(city.getFirstChar());
                                    mCityDatas.add(city2);
                                }
                            }
                            mView.showCityDatas(mCityDatas);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only close the dialog, and nothing is reported to the view.
                        dialogHelper.dismissDialog();


                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    public void init(Context context, CitySelectView citySelectView) {
        this.mContext = context;
        this.mView = citySelectView;
    }
}
