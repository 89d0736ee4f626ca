/*
 * Runs the SMS-code binding flow for BindingphoneView. It validates the phone and code, sends the
 * verification SMS and counts down, registers the phone with the union id, logs in with that id
 * and fetches the current user. Each request is an OkGo call adapted to an RxJava Observable that
 * runs on the io scheduler, delivers on the main thread and passes its Disposable to
 * addDisposable. A successful register triggers loginBySDK, which triggers getUserInfo, and the
 * loading dialog stays open until the chain ends. init must come first, because the callbacks use
 * mView, mHandler and mContext.
 */
package com.elbenex.content.ui.mine.account.binding;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.elbenex.content.common.MyApp;
import com.elbenex.content.common.Urls;
import com.elbenex.content.common.bean.VoidBean;
import com.elbenex.content.modulesystem.bean.LoginBean;
import com.elbenex.content.modulesystem.bean.UserInfoBean;
import com.elbenex.content.modulesystem.http.OkGoUtil;
import com.elbenex.content.modulesystem.http.adapt.ObservableResponse;
import com.elbenex.content.modulesystem.http.callback.JsonCallback;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.manager.LoginManager;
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

public class BindingPhonePresenter extends BaseMvpPresenter<BindingphoneView> {

    private BindingphoneView mView;
    private Handler mHandler;
    private Context mContext;

    /**
     * Seconds left in the resend countdown. It is set to 60 when a code is sent and read by
     * runnable.
     */
    private int second;

    //60秒定时器
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            second--;
            mView.setSmsText(second);
            if (second <= 0) {
                mView.smsClickable();
                mHandler.removeCallbacks(this);
                return;
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Does nothing before init, since mHandler is still null then.
     */
    public void closeThread() {
        if (mHandler != null && runnable != null) {
            mHandler.removeCallbacks(runnable);
        }
    }

    /**
     * The Handler parameter is stored as mHandler, and the countdown is scheduled on its looper.
     */
    public void init(Context context, BindingphoneView view, Handler runnable) {
        mContext = context;
        mView = view;
        mHandler = runnable;
    }

    /**
     * 短信验证码注册并绑定第三方账号
     */
    protected void registerBySmsCode(String phone, String code, String wxUnionId, String qqUnionId, String nickname, String headImgUrl, String sex, int type) {
        // The checks run in order and stop at the first failure with a toast, so nothing is sent
        // for an empty or invalid phone or an empty code.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号输入不能为空");
            return;
        }
        if (!MyValidator.isPhone(phone)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入短信验证码");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        // The password is always sent empty. The rest of the body holds the phone, the code, both
        // union ids and the profile fields.
        map.put("password", "");
        map.put("code", code);
        map.put("wxUnionId", wxUnionId);
        map.put("qqUnionId", qqUnionId);
        map.put("nickname", nickname);
        map.put("headImgUrl", headImgUrl);
        map.put("sex", sex);
        // new JSONObject(map) turns the map into the JSON body that upJson posts.
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<HttpResponse<String>>post(Urls.getInstance().register_by_sms_code)
                .upJson(jsonObject)
                .converter(new JsonCallback<HttpResponse<String>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<String>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading dialog opens when the request is subscribed. It closes in
                        // onError here or at the end of the login chain.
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
                        // Any response that reaches onNext moves on to login without its body
                        // being read. A failure that reaches onError stops the flow through
                        // OkGoUtil.exception.
                        loginBySDK(wxUnionId, qqUnionId, type);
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
     * 第三方登录业务接口.
     */
    private void loginBySDK(String wxUnionId, String qqUnionId, int type) {
        // The union id is chosen as in the activity: type 1 selects wxUnionId and any other value
        // selects qqUnionId.
        String unionId = type == 1 ? wxUnionId : qqUnionId;
        Map<String, String> data = new HashMap<>();
        data.put("unionId", unionId);
        data.put("type", String.valueOf(type));

        HttpHeaders headers = new HttpHeaders();
        // The client_id and client_secret headers are set only for this login call. getUserInfo
        // uses the headers from Urls instead.
        headers.put("client_id", "YOUR_CLIENT_ID");
        headers.put("client_secret", "YOUR_CLIENT_SECRET");
        OkGo.<HttpResponse<LoginBean>>get(Urls.getInstance().loginBySDK)
                .headers(headers)
                .params(data)
                .converter(new JsonCallback<HttpResponse<LoginBean>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<LoginBean>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<LoginBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<LoginBean>> response) {
                        HttpResponse<LoginBean> data = response.body();
                        // The login result is stored in LoginManager and MyApp before the user
                        // info request starts.
                        LoginManager.getInstance().initLoginData(data.data);
                        MyApp.getInstance().initLoginData();
                        getUserInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed login still closes the dialog, shows the bind-success toast and
                        // calls loginSuccess(false). The activity then finishes without setting
                        // result 99.
                        dialogHelper.dismissDialog();
                        ToastUtils.show("绑定成功");
                        mView.loginSuccess(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取用户信息.
     */
    private void getUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("includeUserProvide", "1");
        OkGo.<HttpResponse<UserInfoBean>>get(Urls.getInstance().user_current)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(params)
                .converter(new JsonCallback<HttpResponse<UserInfoBean>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<UserInfoBean>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<UserInfoBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<UserInfoBean>> response) {
                        HttpResponse<UserInfoBean> data = response.body();
                        UserInfoBean bean = data.data;
                        // The dialog opened at registration closes here, which ends the chain.
                        dialogHelper.dismissDialog();
                        // A null user bean skips storing user info, but success is still reported
                        // with true.
                        if (bean != null) {
                            LoginManager.getInstance().initUserInfo(response.body().data);
                            MyApp.getInstance().initUserInfo();
                        }
                        ToastUtils.show("登录成功");
                        mView.loginSuccess(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error here is handled like success, so the activity still gets
                        // loginSuccess(true) and sets result 99.
                        dialogHelper.dismissDialog();
                        ToastUtils.show("登录成功");
                        mView.loginSuccess(true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 发送验证码
     */
    protected void sendSmsCode(String phone) {
        // After each validation failure, the button that the activity disabled is enabled again
        // before returning.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号输入不能为空");
            mView.smsClickable();
            return;
        }
        if (!MyValidator.isPhone(phone)) {
            ToastUtils.show("请输入正确的手机号");
            mView.smsClickable();
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("type", "1");
        data.put("phone", phone);

        OkGo.<HttpResponse<VoidBean>>get(Urls.getInstance().send_code)
                .params(data)
                .converter(new JsonCallback<HttpResponse<VoidBean>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<VoidBean>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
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
                    public void onNext(Response<HttpResponse<VoidBean>> response) {
                        dialogHelper.dismissDialog();
                        ToastUtils.show("验证码已发送");
                        // The button stays disabled while the countdown starts: second is reset to
                        // 60 and the first tick runs one second later.
                        mView.smsUnClickable();
                        second = 60;
                        mHandler.postDelayed(runnable, 1000);
                    }

                    @Override
                    public void onError(Throwable e) {
                        OkGoUtil.exception(e);
                        dialogHelper.dismissDialog();
                        // A failed send enables the button again so the user can retry at once.
                        mView.smsClickable();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
