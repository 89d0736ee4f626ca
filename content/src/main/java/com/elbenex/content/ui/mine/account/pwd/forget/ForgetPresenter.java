/*
 * Validates forgot-password input and performs both server steps. sendSms issues a GET to request
 * a code and, on success, starts a 60-second countdown driven by a Handler. resetPassword checks
 * the fields locally, then POSTs the phone, code and new password as JSON. Both requests run on an
 * IO thread, show a loading dialog on subscription, deliver results on the main thread and
 * register their Disposable with the base presenter. The view, context and Handler come from init,
 * which must be called before either request or the countdown uses them; closeThread stops the
 * countdown.
 */
package com.elbenex.content.ui.mine.account.pwd.forget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.elbenex.content.common.Urls;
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

public class ForgetPresenter extends BaseMvpPresenter<ForgetView> {

    private ForgetView mView;
    private Context mContext;
    private Handler mHandler;

    public void init(Context mContext, ForgetView mView, Handler mHandler) {
        this.mContext = mContext;
        this.mView = mView;
        this.mHandler = mHandler;
    }

    /**
     * Seconds left in the countdown; set to 60 when a code is sent and decremented by runnable.
     */
    private int second;
    /**
     * Each run takes one second off, shows the new value, and re-posts itself one second later
     * until the count reaches zero, when the send-code label becomes clickable again. Traced from
     * 60: the first tick shows 59 one second after sending, and the tick that shows 0 restores the
     * label about 60 seconds after sending.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            second--;
            mView.setSmsText(second);
            if (second <= 0) {
                //可以点击
                mView.smsClickable();
                mHandler.removeCallbacks(runnable);
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public void closeThread() {
        // mHandler stays null if init was never called, so the check avoids a NullPointerException
        // when the screen is destroyed early.
        if (mHandler != null && runnable != null) {
            mHandler.removeCallbacks(runnable);
        }
    }

    /**
     * 修改密码
     */
    protected void resetPassword(String phone, String msgCode, String pwd, String pwd2) {
        //电话号码
        if (TextUtils.isEmpty(phone)) {
            // Checks run in order and stop at the first failure, so only one prompt shows: empty
            // phone, empty code, either password empty, pwd rejected by MyValidator.isPassword,
            // then a mismatch.
            ToastUtils.show("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(msgCode)) {
            ToastUtils.show("请输入短信验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwd2)) {
            ToastUtils.show("请输入密码");
            return;
        }
        if (!MyValidator.isPassword(pwd)) {
            ToastUtils.show("密码由 6-20 为数字、字母组成");
            return;
        }
        // pwd2 needs no separate format check here: once pwd has passed validation, a pwd2 equal
        // to it is valid too.
        if (!pwd.equals(pwd2)) {
            ToastUtils.show("两次输入的密码不一致");
            return;
        }

        // Only the first password goes in the body, with keys mobile, password and code; pwd2 is
        // used only for the local match check.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("password", pwd);
        map.put("code", msgCode);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<HttpResponse<String>>post(Urls.getInstance().resetPassByCode)
                .upJson(jsonObject)
                .converter(new JsonCallback<HttpResponse<String>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<String>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // doOnSubscribe sits after subscribeOn, so the dialog is created on the
                        // thread that calls subscribe, here the click handler's thread, not on the
                        // IO scheduler.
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
                        // Both outcomes dismiss the dialog first; only a response that reaches
                        // onNext closes the screen through resetSuccess.
                        dialogHelper.dismissDialog();
                        ToastUtils.show("密码修改成功");
                        mView.resetSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialogHelper.dismissDialog();
                        OkGoUtil.exception(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 发送验证码
     */
    protected void sendSms(String phone) {
        // An empty phone re-enables the label at once, because the activity disabled it before
        // calling.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号码");
            mView.smsClickable();
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("phone", phone);
        OkGo.<HttpResponse<String>>get(Urls.getInstance().send_code)
                .params(map)
                .converter(new JsonCallback<HttpResponse<String>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<String>>())
                .subscribeOn(Schedulers.io())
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
                        dialogHelper.dismissDialog();
                        ToastUtils.show("验证码已发送");
                        // The label turns grey here but keeps its old text until the first tick,
                        // one second later, shows 59.
                        mView.smsUnClickable();
                        // 启动定时器监听事件
                        second = 60;
                        mHandler.postDelayed(runnable, 1000);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialogHelper.dismissDialog();
                        OkGoUtil.exception(e);
                        // A failed request re-enables the label so another code can be requested
                        // without waiting.
                        mView.smsClickable();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
