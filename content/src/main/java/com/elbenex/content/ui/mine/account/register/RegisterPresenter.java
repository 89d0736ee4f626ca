/*
 * Validates phone registration input and drives two network calls: one requests an SMS code, and
 * the other submits the registration as JSON. init must run first, because every path reads the
 * view, context and handler it stores. A successful SMS send starts a one-second countdown on the
 * shared handler. The countdown updates the view on each tick and re-enables the SMS button at
 * zero, and closeThread cancels it. Both requests run on the IO scheduler, show a loading dialog
 * while subscribing, report back on the main thread and register their subscriptions with the base
 * presenter.
 */
package com.elbenex.content.ui.mine.account.register;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.elbenex.content.common.Urls;
import com.elbenex.content.common.bean.VoidBean;
import com.elbenex.content.modulesystem.http.OkGoUtil;
import com.elbenex.content.modulesystem.http.adapt.ObservableResponse;
import com.elbenex.content.modulesystem.http.callback.JsonCallback;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;
import com.elbenex.content.modulesystem.utils.MyValidator;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegisterPresenter extends BaseMvpPresenter<RegisterView> {
    private Context mContext;
    private RegisterView mView;
    private Handler mHandler;
    /**
     * Seconds left in the SMS countdown. It is set to 60 only when a code is sent, and runnable
     * decrements it.
     */
    private int second;

    /**
     * Each run removes one second and redraws the button text, so 60 becomes 59 after the first
     * second. The run that reaches 0, sixty runs later, re-enables the button and stops instead of
     * rescheduling.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            second--;
            mView.setSmsText(second);
            if (second <= 0) {
                mView.smsClickable();
                mHandler.removeCallbacks(runnable);
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Cancels any pending countdown tick so the runnable no longer touches the view after the
     * screen goes away. It does nothing before init has supplied a handler.
     */
    public void closeThread() {
        if (mHandler != null && runnable != null) {
            mHandler.removeCallbacks(runnable);
        }
    }


    public void init(Context context, RegisterView view, Handler handler) {
        mContext = context;
        mView = view;
        mHandler = handler;
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: empty phone, phone
     * format, empty code, empty password or confirmation, password format, mismatch, unchecked
     * agreement. Only the two phone checks also re-enable the SMS button.
     */
    protected void registerByPhone(String phone, String smsCode, String pwd, String againPwd, boolean checked) {

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号输入不能为空");
            mView.smsClickable();
            return;
        }

        boolean isPhoneNumber = MyValidator.isPhone(phone);
        if (!isPhoneNumber) {
            ToastUtils.show("请输入正确的手机号");
            mView.smsClickable();
            return;
        }

        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.show("请输入短信验证码");
            return;
        }

        if (TextUtils.isEmpty(againPwd) || TextUtils.isEmpty(pwd)) {
            ToastUtils.show("请输入密码");
            return;
        }

        boolean isPwd = MyValidator.isPassword(pwd);
        if (!isPwd) {
            ToastUtils.show("密码由 6-20 为数字、字母组成");
            return;
        }

        if (!pwd.equals(againPwd)) {
            ToastUtils.show("两次输入的密码不一致");
            return;
        }

        if (!checked) {
            ToastUtils.show("请阅读并同意星河用户协议与隐私申明");
            return;
        }

        // The body fields mobile, password and code are sent as one JSON object, with code taken
        // from the SMS code the user typed.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("password", pwd);
        map.put("code", smsCode);
        JSONObject object = new JSONObject(map);

        PostRequest<HttpResponse<String>> request = OkGo.<HttpResponse<String>>post(Urls.getInstance().register_by_sms_code)
                .upJson(object)
                .converter(new JsonCallback<HttpResponse<String>>() {
                });

        Observable<Response<HttpResponse<String>>> observable = request.adapt(new ObservableResponse<HttpResponse<String>>());
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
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
                    public void onNext(Response<HttpResponse<String>> h) {
                        dialogHelper.dismissDialog();
                        ToastUtils.show("注册成功");
                        mView.registerSuccess();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dialogHelper.dismissDialog();
                        OkGoUtil.exception(throwable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests an SMS code by GET, sending the phone and a fixed type of 1. Empty or badly
     * formatted phone input re-enables the button and sends nothing.
     */
    protected void sendSmsCode(String phone) {

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号输入不能为空");
            mView.smsClickable();
            return;
        }

        boolean isPhoneNumber = MyValidator.isPhone(phone);
        if (!isPhoneNumber) {
            ToastUtils.show("请输入正确的手机号");
            mView.smsClickable();
            return;
        }

        String type = "1";

        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("phone", phone);

        GetRequest<HttpResponse<VoidBean>> request = OkGo.<HttpResponse<VoidBean>>get(Urls.getInstance().send_code)
                .params(map)
                .converter(new JsonCallback<HttpResponse<VoidBean>>() {
                });

        Observable<Response<HttpResponse<VoidBean>>> observable = request.adapt(new ObservableResponse<HttpResponse<VoidBean>>());
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        dialogHelper.createLoadingDialog(mContext);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<VoidBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<VoidBean>> h) {
                        dialogHelper.dismissDialog();
                        ToastUtils.show("验证码已发送");
                        // The button stays disabled while the countdown runs, and the first tick
                        // fires one second after this post.
                        mView.smsUnClickable();
                        second = 60;
                        mHandler.postDelayed(runnable, 1000);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        OkGoUtil.exception(throwable);
                        dialogHelper.dismissDialog();
                        // A failed send re-enables the button so the user can retry at once.
                        mView.smsClickable();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
