/*
 * Turns the survey answers into a JSON body and posts it, closing the screen on success. getSelect
 * joins the checked titles of one list with commas, and setJson wraps that string under a category
 * key. submitSurvey collects up to two such objects into an array under surveyContentMap. init
 * must supply the Context and view before submitSurvey, which uses the Context for the loading
 * dialog and the view for confirmSuccess.
 */
package com.elbenex.content.ui.mine.apply.talent.survey;

import android.content.Context;
import android.text.TextUtils;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApplyTalentSurveyPresenter extends BaseMvpPresenter<ApplyTalentSurveyView> {
    private Context mContext;
    private ApplyTalentSurveyView mView;

    /**
     * Keeps list order and puts commas only between names. For example, checked options A and C
     * out of A, B, C give "A,C", and no checked option gives an empty string.
     */
    private String getSelect(ArrayList<SurveyBean> list) {
        StringBuilder selectNames = new StringBuilder();
        for (SurveyBean bean : list) {
            if (bean.isChecked()){
                // The length check acts as a first-item test, so no leading comma is written.
                if (selectNames.toString().length() != 0) {
                    selectNames.append(",");
                }
                selectNames.append(bean.getTitle());
            }
        }
        return selectNames.toString();
    }

    /**
     * Builds a one-entry object; on failure it logs the exception and returns null.
     */
    private  JSONObject setJson(String name ,String value) {
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put(name,value);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    protected void submitSurvey(ArrayList<SurveyBean> designList, ArrayList<SurveyBean> executeList) {
        // A category is added only when at least one of its options is ticked. The array therefore
        // holds zero, one or two objects, with design before execution.
        JSONArray jsonArray = new JSONArray();
        String designName = getSelect(designList);
        if (!TextUtils.isEmpty(designName)) {
            jsonArray.put(setJson("课程设计",designName));
        }
        String executeName = getSelect(executeList);
        if (!TextUtils.isEmpty(executeName)) {
            jsonArray.put(setJson("课程执行",executeName));
        }
        // Wrapping the array in a map gives a body shaped like
        // {"surveyContentMap":[{category:names}, ...]}.
        Map<String, JSONArray> map = new HashMap<>();
        map.put("surveyContentMap", jsonArray);
        JSONObject jsonObject = new JSONObject(map);

        // The JSON string is sent as the raw request body, with the shared headers.
        Observable<Response<HttpResponse<String>>> observable = OkGo.<HttpResponse<String>>
                post(Urls.getInstance().userProvideSurvey_save).headers(Urls.getInstance().getHttpHeaders())
                .upJson(jsonObject.toString())
                .converter(new JsonCallback<HttpResponse<String>>() {
                }).adapt(new ObservableResponse<HttpResponse<String>>());
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dialogHelper.createLoadingDialog(mContext);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<String>> response) {
                        // Any response that reaches onNext counts as success; its body is not
                        // inspected before the screen is closed.
                        dialogHelper.dismissDialog();
                        mView.confirmSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the screen stays open, so confirm can be pressed again.
                        OkGoUtil.exception(e);
                        dialogHelper.dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void init(Context mContext, ApplyTalentSurveyView mView) {
        this.mContext = mContext;
        this.mView = mView;
    }
}
