/*
 * Drives the login screen. Phone and password, or phone and SMS code, are checked locally,
 * stopping at the first failure with a toast, then posted, and the returned login data is stored.
 * Each successful login path, including QQ by union id, ends in getUserInfo, which closes the
 * loading dialog and reports loginSuccess even when the profile request fails. QQ login chains
 * three listeners: qqLoginListener stores token and openid and asks for the union id,
 * qqUnionIdListener passes it to loginBySDK, and if that request fails qqInfoListener fetches the
 * QQ profile and sends the view to phone binding. init must run first, since these fields are used
 * without null checks.
 */
package com.elbenex.content.ui.mine.account.login;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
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
import com.tencent.connect.UnionInfo;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginPresenter extends BaseMvpPresenter<LoginView> {
    /**
     * Set only by init; every callback in this class talks to the view through this field.
     */
    private LoginView mView;
    private Tencent mTencent;
    private Context mContext;
    /**
     * Filled by qqUnionIdListener and read later by qqInfoListener, so the union id survives the
     * failed loginBySDK request and reaches gotoBindingPhone; it stays empty until a QQ union id
     * arrives.
     */
    private String qqUnionId = "";
    private Handler mHandler;
    /**
     * Seconds left in the SMS resend countdown, set to 60 when a code is sent and counted down by
     * runnable on the main-thread handler.
     */
    private int second;

    /**
     * Must be called before any login, SMS or QQ call, because the request callbacks and QQ
     * listeners read these fields directly.
     */
    public void init(Context context, LoginView loginView, Handler handler, Tencent tencent) {
        mContext = context;
        mView = loginView;
        mHandler = handler;
        mTencent = tencent;
    }

    /**
     * Drops any pending countdown tick so the runnable stops updating the view; it does nothing if
     * init has not run.
     */
    public void closeThread() {
        if (mHandler != null && runnable != null) {
            mHandler.removeCallbacks(runnable);
        }
    }

    /**
     * One tick per second: decrement, show, then either reschedule or stop. Starting from 60, the
     * first tick one second after sending shows 59, and the sixtieth shows 0, re-enables the
     * button and posts nothing more.
     */
    private Runnable runnable = new Runnable() {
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

    //登录请求
    protected void loginWithPassword(String account, String password) {
        // Checks run in order and return at the first failure, so only one toast is shown and no
        // request is made.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show("手机号输入不能为空");
            return;
        }
        if (!MyValidator.isPhone(account)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show("密码不能为空");
            return;
        }
        if (!MyValidator.isPassword(password)) {
            ToastUtils.show("密码由 6-20 为数字、字母组成");
            return;
        }
        // Credentials go as a JSON body, while the client id and secret go as headers.
        Map<String, String> params = new HashMap<>();
        params.put("username", account);
        params.put("password", password);
        JSONObject jsonObject = new JSONObject(params);
        HttpHeaders headers = new HttpHeaders();
        headers.put("client_id", "YOUR_CLIENT_ID");
        headers.put("client_secret", "YOUR_CLIENT_SECRET");
        ((Observable) OkGo.<HttpResponse<LoginBean>>post(Urls.getInstance().login)
                .headers(headers)
                .upJson(jsonObject)
                .converter(new JsonCallback<HttpResponse<LoginBean>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<LoginBean>>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Opens the loading dialog as the subscription starts; on success it stays
                    // open through getUserInfo, which is the one that closes it.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dialogHelper.createLoadingDialog(mContext);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<LoginBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registers the subscription with the base presenter through
                        // addDisposable.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<LoginBean>> response) {
                        // Login data is stored before getUserInfo runs, and the dialog is
                        // deliberately left open here for getUserInfo to close.
                        LoginManager.getInstance().initLoginData(response.body().data);
                        MyApp.getInstance().initLoginData();
                        getUserInfo();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the dialog closes and OkGoUtil.exception handles the error;
                        // the view is not told.
                        dialogHelper.dismissDialog();
                        OkGoUtil.exception(throwable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //登录请求
    protected void loginWithSms(String phone, String code) {
        // Same checks as the password path, except the code is only checked for being non-empty,
        // not for its format.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号输入不能为空");
            return;
        }
        if (!MyValidator.isPhone(phone)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("验证码不能为空");
            return;
        }
        // Uses the keys mobile and smsCode and the loginBySms URL; the rest of the pipeline
        // matches loginWithPassword.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("smsCode", code);
        JSONObject jsonObject = new JSONObject(params);
        HttpHeaders headers = new HttpHeaders();
        headers.put("client_id", "YOUR_CLIENT_ID");
        headers.put("client_secret", "YOUR_CLIENT_SECRET");
        ((Observable) OkGo.<HttpResponse<LoginBean>>post(Urls.getInstance().loginBySms)
                .headers(headers)
                .upJson(jsonObject)
                .converter(new JsonCallback<HttpResponse<LoginBean>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<LoginBean>>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dialogHelper.createLoadingDialog(mContext);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<LoginBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<LoginBean>> response) {
                        // Same success path as password login: store the login data, then fetch
                        // the profile, which finishes the login.
                        LoginManager.getInstance().initLoginData(response.body().data);
                        MyApp.getInstance().initLoginData();
                        getUserInfo();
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

    //发送验证码
    protected void sendSmsCode(String account) {
        // Each early return calls smsClickable so the send button is usable again for a retry.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show("手机号输入不能为空");
            mView.smsClickable();
            return;
        }
        if (!MyValidator.isPhone(account)) {
            ToastUtils.show("请输入正确的手机号");
            mView.smsClickable();
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Sent as a GET with query parameters and no client headers, unlike the login requests;
        // the type is fixed at "3".
        params.put("type", "3");
        params.put("phone", account);
        OkGo.<HttpResponse<VoidBean>>get(Urls.getInstance().send_code)
                .params(params)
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
                    public void onError(Throwable throwable) {
                        // A failed send closes the dialog and re-enables the button, so no
                        // countdown starts.
                        OkGoUtil.exception(throwable);
                        dialogHelper.dismissDialog();
                        mView.smsClickable();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Response<HttpResponse<VoidBean>> response) {
                        // Only a successful send starts the countdown: the button is disabled,
                        // second is reset to 60 and the first tick is posted one second later.
                        dialogHelper.dismissDialog();
                        ToastUtils.show("验证码已发送");
                        mView.smsUnClickable();
                        second = 60;
                        mHandler.postDelayed(runnable, 1000);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }


    /**
     * Public entry into the QQ chain; it receives the authorization result and, if valid, starts
     * the union id request.
     */
    public IUiListener qqLoginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            if (null == response) {
                ToastUtils.show("授权失败");
                return;
            }
            // The response is cast to JSONObject, and an empty object is treated like no response.
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                ToastUtils.show("授权失败");
                return;
            }
            try {
                String accessToken = jsonResponse.getString("access_token");
                String expiresIn = jsonResponse.getString("expires_in");
                String openId = jsonResponse.getString("openid");
                // Only when token, expiry and openid are all non-empty are they stored on the
                // Tencent instance and the union id requested; otherwise the listener ends without
                // a message.
                if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(expiresIn) && !TextUtils.isEmpty(openId)) {
                    mTencent.setAccessToken(accessToken, expiresIn);
                    mTencent.setOpenId(openId);
                    UnionInfo mUnionInfo = new UnionInfo(mContext, mTencent.getQQToken());
                    mUnionInfo.getUnionId(qqUnionIdListener);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(UiError e) {
            ToastUtils.show(e.errorDetail);
        }
    };

    /**
     * Turns the union id response into a server login, or shows a toast and logs out of QQ when
     * the response is null or empty.
     */
    private IUiListener qqUnionIdListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            if (null != response) {
                JSONObject jsonResponse = (JSONObject) response;
                if (null != jsonResponse && jsonResponse.length() != 0) {
                    try {
                        // Type 2 is the same value passed later to gotoBindingPhone, so both steps
                        // use the same login type.
                        qqUnionId = jsonResponse.getString("unionid");
                        loginBySDK(qqUnionId, 2);
                    } catch (Exception e) {
                    }
                    // Returns after a non-empty response even if reading unionid threw, so the
                    // toast and logout below run only for null or empty responses.
                    return;
                }
            }
            ToastUtils.show("授权失败");
            mTencent.logout(mContext);
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError(UiError e) {
            ToastUtils.show(e.errorDetail);
        }
    };

    /**
     * Runs only after loginBySDK fails. It turns the QQ profile into arguments for the
     * phone-binding screen.
     */
    private IUiListener qqInfoListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            // Logs out of QQ before checking the response, so the session ends on every completion
            // path.
            mTencent.logout(mContext);
            if (null == response) {
                ToastUtils.show("授权失败");
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                ToastUtils.show("授权失败");
                return;
            }
            String nickname = jsonResponse.optString("nickname", "");
            String headImgUrl = jsonResponse.optString("figureurl_qq_2", "");
            // gender_type 0 becomes sex 1 and any other value becomes 0; for example, 1 gives 0,
            // and a missing key gives optInt's 0, which becomes 1.
            int sex = jsonResponse.optInt("gender_type");
            sex = sex == 0 ? 1 : 0;
            mView.gotoBindingPhone(2, qqUnionId, nickname, headImgUrl, sex);
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError(UiError e) {
            mTencent.logout(mContext);
            ToastUtils.show(e.errorDetail);
        }
    };

    /**
     * Logs in with a third-party union id; type is sent as its decimal string, so 2 becomes "2".
     */
    private void loginBySDK(String unionId, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("unionId", unionId);
        // Client credentials go as headers here too, with unionId and type as query parameters.
        params.put("type", String.valueOf(type));
        HttpHeaders headers = new HttpHeaders();
        headers.put("client_id", "YOUR_CLIENT_ID");
        headers.put("client_secret", "YOUR_CLIENT_SECRET");
        ((Observable) OkGo.<HttpResponse<LoginBean>>get(Urls.getInstance().loginBySDK)
                .headers(headers)
                .params(params)
                .converter(new JsonCallback<HttpResponse<LoginBean>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<LoginBean>>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dialogHelper.createLoadingDialog(mContext);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<LoginBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<LoginBean>> response) {
                        // Success matches the password and SMS paths, ending in getUserInfo.
                        LoginManager.getInstance().initLoginData(response.body().data);
                        MyApp.getInstance().initLoginData();
                        getUserInfo();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Any failure of this request leads to the phone-binding flow, using the
                        // QQ token still stored on the Tencent instance.
                        dialogHelper.dismissDialog();
                        //登录失败时获取QQ资料，再去绑定手机号
                        UserInfo userInfo = new UserInfo(mContext, mTencent.getQQToken());
                        userInfo.getUserInfo(qqInfoListener);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Last step of every login path: fetches the current user with the shared headers from Urls
     * and reports success to the view.
     */
    private void getUserInfo() {
        Map<String, String> params = new HashMap<>();
        // Asks the server to include user-provided fields in the profile.
        params.put("includeUserProvide", "1");
        ((Observable) OkGo.<HttpResponse<UserInfoBean>>get(Urls.getInstance().user_current)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(params)
                .converter(new JsonCallback<HttpResponse<UserInfoBean>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<UserInfoBean>>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Left empty because the loading dialog is already open from the login request
                    // that led here.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<UserInfoBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<UserInfoBean>> response) {
                        // A null data field skips storing the profile but still closes the dialog
                        // and reports success.
                        UserInfoBean user = response.body().data;
                        dialogHelper.dismissDialog();
                        if (null != user) {
                            LoginManager.getInstance().initUserInfo(response.body().data);
                            MyApp.getInstance().initUserInfo();
                        }
                        mView.loginSuccess();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dialogHelper.dismissDialog();
                        //获取用户信息失败也按登录成功处理
                        mView.loginSuccess();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
