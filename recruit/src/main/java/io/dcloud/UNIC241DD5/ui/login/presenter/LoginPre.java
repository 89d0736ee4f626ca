/*
 * Sends every login, registration and SMS-code request through ServiceManger as a parameter map,
 * and reports the outcome to the view interface that fits the caller: ILoginView for the login
 * paths and IRegisterView for registration. The grant_type value selects the server flow: openId,
 * mobile_password or mobile_code. Every login or registration success treats a non-empty access
 * token as success. It then stores token_type joined to access_token, plus the user info, in
 * UserInfoCache, and saves the same token under "token" in MMKV before notifying the view. Each
 * observer is created with the presenter's lifecycle.
 */
package io.dcloud.UNIC241DD5.ui.login.presenter;

import android.text.TextUtils;

import com.eldalix.base.network.cache.UserInfoCache;
import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.model.QqWxModel;
import io.dcloud.UNIC241DD5.model.SmsModel;
import io.dcloud.UNIC241DD5.model.user.LoginModel;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.login.view.iface.ILoginView;
import io.dcloud.UNIC241DD5.ui.login.view.iface.IRegisterView;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;

import java.util.HashMap;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

public class LoginPre extends ThatBasePresenter {

    /**
     * Logs in a third-party account already known to the server by its union id. registered is
     * sent as false, and type follows the convention of otherExist, where 1 is WeChat and 2 is QQ.
     */
    public void loginOther(int type, String keyId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("grant_type", "openId");
        param.put("unionId", keyId);
        param.put("registered", false);
        param.put("type", type);
        ServiceManger.getInstance()
                .getUserService()
                .login(param)
                .subscribe(new HttpObserver<LoginModel>(lifecycle) {
                    @Override
                    protected void success(LoginModel login) {
                        // A null or empty access_token counts as a failed login even though the
                        // request succeeded, so nothing is cached and the view receives
                        // loginResult(false).
                        boolean isLogin = !TextUtils.isEmpty(login.getAccess_token());
                        if (isLogin) {
                            // The type and the token are joined with no separator, so any space
                            // must come from the server; for example, "bearer" and "abc" give
                            // "bearerabc".
                            UserInfoCache.getInstance().setToken(login.getToken_type() + login.getAccess_token());
                            UserInfoCache.getInstance().setUserInfo(login.getUserInfo());
                            // The token is read back from the cache after it is set, so the copy
                            // MMKV keeps on disk is exactly what the cache holds.
                            MMKVUtils.getUser().putString("token", UserInfoCache.getInstance().getToken());
                        }
                        // Runs on both branches, so the view learns of a rejected login as well as
                        // an accepted one.
                        getView(ILoginView.class).loginResult(isLogin);
                    }

                    @Override
                    protected void failed(HttpThrowable httpThrowable) {
                        // Transport and server errors go to dataFailed, not loginResult, so a
                        // failure reaches the view by either of two routes.
                        getView(ILoginView.class).dataFailed(httpThrowable);
                    }
                });
    }

    /**
     * Password login, selected by grant_type mobile_password; its success handling is the same as
     * in loginOther.
     */
    public void login(String phone, String password) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("grant_type", "mobile_password");
        param.put("mobile", phone);
        param.put("password", password);
        ServiceManger.getInstance()
                .getUserService()
                .login(param)
                .subscribe(new HttpObserver<LoginModel>(lifecycle) {
                    @Override
                    protected void success(LoginModel login) {
                        boolean isLogin = !TextUtils.isEmpty(login.getAccess_token());
                        if (isLogin) {
                            UserInfoCache.getInstance().setToken(login.getToken_type() + login.getAccess_token());
                            UserInfoCache.getInstance().setUserInfo(login.getUserInfo());
                            MMKVUtils.getUser().putString("token", UserInfoCache.getInstance().getToken());
                        }
                        getView(ILoginView.class).loginResult(isLogin);
                    }

                    @Override
                    protected void failed(HttpThrowable httpThrowable) {
                        getView(ILoginView.class).dataFailed(httpThrowable);
                    }
                });
    }

    /**
     * SMS-code login. LoginPhoneView calls this overload when its SMS group is visible and passes
     * the text of the password field as the code.
     */
    public void loginSms(String phone, String code) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("grant_type", "mobile_code");
        param.put("mobile", phone);
        param.put("code", code);
        ServiceManger.getInstance()
                .getUserService()
                .login(param)
                .subscribe(new HttpObserver<LoginModel>(lifecycle) {
                    @Override
                    protected void success(LoginModel login) {
                        boolean isLogin = !TextUtils.isEmpty(login.getAccess_token());
                        if (isLogin) {
                            UserInfoCache.getInstance().setToken(login.getToken_type() + login.getAccess_token());
                            UserInfoCache.getInstance().setUserInfo(login.getUserInfo());
                            MMKVUtils.getUser().putString("token", UserInfoCache.getInstance().getToken());
                        }
                        getView(ILoginView.class).loginResult(isLogin);
                    }

                    @Override
                    protected void failed(HttpThrowable httpThrowable) {
                        getView(ILoginView.class).dataFailed(httpThrowable);
                    }
                });
    }


    //----------------------------注册

    public void loginSms(String phone, String code, String pass) {
        // Registration overload: the same mobile_code grant, plus register true and a password, so
        // one request creates the account and logs it in; results go to IRegisterView.register,
        // not loginResult.
        HashMap<String, Object> param = new HashMap<>();
        param.put("grant_type", "mobile_code");
        param.put("mobile", phone);
        param.put("code", code);
        param.put("register", true);
        param.put("password", pass);
        ServiceManger.getInstance()
                .getUserService()
                .login(param)
                .subscribe(new HttpObserver<LoginModel>(lifecycle) {
                    @Override
                    protected void success(LoginModel login) {
                        boolean isLogin = !TextUtils.isEmpty(login.getAccess_token());
                        if (isLogin) {
                            UserInfoCache.getInstance().setToken(login.getToken_type() + login.getAccess_token());
                            UserInfoCache.getInstance().setUserInfo(login.getUserInfo());
                            MMKVUtils.getUser().putString("token", UserInfoCache.getInstance().getToken());
                        }
                        getView(IRegisterView.class).register(isLogin);
                    }

                    @Override
                    protected void failed(HttpThrowable httpThrowable) {
                        // Registration failures are reported to IRegisterView, so only a view
                        // implementing it receives them.
                        getView(IRegisterView.class).dataFailed(httpThrowable);
                    }
                });
    }

    /**
     * Registers a phone number tied to a third-party profile; qqWxModel must be non-null because
     * its getters are called directly.
     */
    public void loginSms(String phone, String code, QqWxModel qqWxModel, int type) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("grant_type", "openId");
        param.put("mobile", phone);
        param.put("code", code);
        param.put("unionId", qqWxModel.getUnionid());
        // Type 2 (QQ) takes the avatar from figureurl_qq_2 and the sex from gender_type; any other
        // type, such as 1 for WeChat, takes headimgurl and sex.
        param.put("headImgUrl", type == 2 ? qqWxModel.getFigureurl_qq_2() : qqWxModel.getHeadimgurl());
        param.put("nickname", qqWxModel.getNickname());
        param.put("sex", type == 2 ? qqWxModel.getGender_type() : qqWxModel.getSex());
        param.put("type", type);
        param.put("register", true);
        ServiceManger.getInstance()
                .getUserService()
                .login(param)
                .subscribe(new HttpObserver<LoginModel>(lifecycle) {
                    @Override
                    protected void success(LoginModel login) {
                        boolean isLogin = !TextUtils.isEmpty(login.getAccess_token());
                        if (isLogin) {
                            UserInfoCache.getInstance().setToken(login.getToken_type() + login.getAccess_token());
                            UserInfoCache.getInstance().setUserInfo(login.getUserInfo());
                            MMKVUtils.getUser().putString("token", UserInfoCache.getInstance().getToken());
                        }
                        getView(IRegisterView.class).register(isLogin);
                    }

                    @Override
                    protected void failed(HttpThrowable httpThrowable) {
                        getView(IRegisterView.class).dataFailed(httpThrowable);
                    }
                });
    }

    /**
     * Sends the same request as smsRegisterCode; only the notified view interface differs.
     * LoginPhoneView passes type 3 for login codes.
     */
    public void smsLoginCode(String phone, int type) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("type", type);
        param.put("phone", phone);
        ServiceManger.getInstance()
                .getSystemService()
                .smsCode(param)
                .subscribe(new HttpObserver<SmsModel>(lifecycle) {
                    @Override
                    protected void success(SmsModel smsModel) {
                        // The SmsModel body is ignored; any success calls smsCode(true), which
                        // starts the resend countdown in LoginPhoneView.
                        getView(ILoginView.class).smsCode(true);
                    }

                    @Override
                    protected void failed(HttpThrowable httpThrowable) {
                        getView(ILoginView.class).dataFailed(httpThrowable);
                    }
                });
    }

    /**
     * Same request as smsLoginCode, but the result goes to IRegisterView, so the registration
     * screen can reuse it with its own type value.
     */
    public void smsRegisterCode(String phone, int type) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("type", type);
        param.put("phone", phone);
        ServiceManger.getInstance()
                .getSystemService()
                .smsCode(param)
                .subscribe(new HttpObserver<SmsModel>(lifecycle) {
                    @Override
                    protected void success(SmsModel smsModel) {
                        getView(IRegisterView.class).smsCode(true);
                    }

                    @Override
                    protected void failed(HttpThrowable httpThrowable) {
                        getView(IRegisterView.class).dataFailed(httpThrowable);
                    }
                });
    }

    /**
     * 验证该第三方账号是否存在
     *
     * @param value 3方登录实体
     * @param type  登录类型  1 微信 2 qq
     */
    public void otherExist(QqWxModel value, int type) {
        HashMap<String, Object> param = new HashMap<>();
        // This endpoint takes the union id under the key uniqueId, while the login requests send
        // it as unionId.
        param.put("uniqueId", value.getUnionid());
        param.put("type", type);
        ServiceManger.getInstance()
                .getUserService()
                .otherExist(param)
                .subscribe(new HttpObserver<Boolean>(lifecycle) {
                    @Override
                    protected void success(Boolean aBoolean) {
                        // The view decides what happens next: true leads to loginOther, false to
                        // the third-party registration screen.
                        getView(ILoginView.class).otherExist(type, aBoolean, value);

                    }

                    @Override
                    protected void failed(HttpThrowable httpThrowable) {
                        // A failed check is reported as "does not exist" rather than through
                        // dataFailed, so an error sends the user down the registration path.
                        getView(ILoginView.class).otherExist(type, false, value);

                    }
                });
    }


}
