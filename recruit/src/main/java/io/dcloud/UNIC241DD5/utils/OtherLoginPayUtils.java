/*
 * Runs QQ and WeChat login and Alipay and WeChat Pay from one singleton, returning results through
 * the OtherLogin and PayResult callbacks. Each entry point stores the activity and the caller's
 * callback in shared fields and overwrites those of any earlier call, so only the latest flow gets
 * its result. QQ login finishes inside this class through a reused IUiListener, fed by
 * onActivityResult. WeChat login and WeChat Pay finish only when their results are handed to
 * setCode or setPayResult. onDeath drops every held reference.
 */
package io.dcloud.UNIC241DD5.utils;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;
import com.eldalix.base.utils.RxUtils;
import com.tencent.connect.UnionInfo;
import com.tencent.connect.UserInfo;
import com.tencent.connect.common.Constants;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.dcloud.UNIC241DD5.model.OderPayModel;
import io.dcloud.UNIC241DD5.model.QqWxModel;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.Map;

public class OtherLoginPayUtils {
    IWXAPI apiWx;
    Tencent mTencent;
    /**
     * Reused across QQ logins once created; onDeath clears it, so the next qqLogin builds a new
     * one.
     */
    private IUiListener listener;
    PayResult payResult;
    OtherLogin resultListener;
    /**
     * The merged QQ result is rebuilt empty on each qqLogin and filled piece by piece by
     * setQqResult.
     */
    QqWxModel qqResult;
    private AppCompatActivity appCompatActivity;
    /**
     * Counts QQ listener completions for the current login; the result is sent on the third.
     */
    int count;

    private void createApi(AppCompatActivity appCompatActivity) {
        apiWx = WXAPIFactory.createWXAPI(appCompatActivity, "YOUR_WX_APP_ID");
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", appCompatActivity, "io.dcloud.UNIC241DD5.fileprovider");
    }

    public static OtherLoginPayUtils getInstance() {
        return LazyHolder.INSTANCE;
    }

    private OtherLoginPayUtils() {

    }

    /**
     * Works through up to three callbacks on one listener: the login, the union id and the user
     * info. A fresh login starts count at 0, the login callback makes it 1 and sends the two info
     * requests, and their answers bring it to 2 and 3. With a valid session, count starts at 1 and
     * both requests go out at once, again ending at 3.
     */
    public void qqLogin(AppCompatActivity appCompatActivity, OtherLogin resultListener) {
        createApi(appCompatActivity);
        this.appCompatActivity = appCompatActivity;
        this.resultListener = resultListener;

        qqResult = new QqWxModel();
        if (listener == null) {
            listener = new IUiListener() {
                @Override
                public void onComplete(Object object) {
                    count++;
                    // Each response, whatever its stage, is parsed as JSON into QqWxModel and
                    // merged.
                    Gson gson = new Gson();
                    String s = object.toString();
                    QqWxModel qqWxModel = gson.fromJson(s, QqWxModel.class);
                    setQqResult(qqWxModel);
                    // On the third completion the user is logged out of QQ and the merged data is
                    // delivered; the second completion only merges.
                    if (count >= 3) {
                        mTencent.logout(OtherLoginPayUtils.this.appCompatActivity);
                        if (OtherLoginPayUtils.this.resultListener != null) {
                            OtherLoginPayUtils.this.resultListener.setResult(qqResult);
                        }
                    } else if (count <= 1) {
                        UnionInfo unionInfo = new UnionInfo(OtherLoginPayUtils.this.appCompatActivity, mTencent.getQQToken());
                        UserInfo userInfo = new UserInfo(OtherLoginPayUtils.this.appCompatActivity, mTencent.getQQToken());
                        unionInfo.getUnionId(listener);
                        userInfo.getUserInfo(listener);
                    }
                }

                // Errors, cancel and warnings all end the login with a null result.
                @Override
                public void onError(UiError uiError) {
                    if (OtherLoginPayUtils.this.resultListener != null) {
                        OtherLoginPayUtils.this.resultListener.setResult(null);
                    }
                }

                @Override
                public void onCancel() {
                    if (OtherLoginPayUtils.this.resultListener != null) {
                        OtherLoginPayUtils.this.resultListener.setResult(null);
                    }
                }

                @Override
                public void onWarning(int i) {
                    if (OtherLoginPayUtils.this.resultListener != null) {
                        OtherLoginPayUtils.this.resultListener.setResult(null);
                    }
                }
            };
        }
        // Without a valid session, the QQ login screen opens with scope "all", no QR code and no
        // download prompt.
        if (!mTencent.isSessionValid()) {
            count = 0;
            HashMap<String, Object> params = new HashMap<>();
            params.put(Constants.KEY_SCOPE, "all");
            params.put(Constants.KEY_QRCODE, false);
            params.put(Constants.KEY_ENABLE_SHOW_DOWNLOAD_URL, false);
            mTencent.login(appCompatActivity, listener, params);
        } else {
            count = 1;
            UnionInfo unionInfo = new UnionInfo(appCompatActivity, mTencent.getQQToken());
            UserInfo userInfo = new UserInfo(appCompatActivity, mTencent.getQQToken());

            unionInfo.getUnionId(listener);
            userInfo.getUserInfo(listener);
        }
    }

    /**
     * The activity must forward its results here; only request codes 11101 and 10102 go to
     * Tencent, along with the current QQ listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        }
    }

    /**
     * Only sends the WeChat auth request; the answer comes later through setCode, which uses the
     * activity and callback stored here.
     */
    public void wxLogin(AppCompatActivity appCompatActivity, OtherLogin resultListener) {
        createApi(appCompatActivity);
        this.appCompatActivity = appCompatActivity;
        this.resultListener = resultListener;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        apiWx.sendReq(req);
    }

    /**
     * Relies on wxLogin having set appCompatActivity, whose lifecycle bounds the request. ERR_OK
     * exchanges the code on the server for user info, and any other code reports null.
     */
    public void setCode(int code, String s) {
        if (code == BaseResp.ErrCode.ERR_OK) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("code", s);
            ServiceManger.getInstance().getUserService().wxUserInfo(params).subscribe(new HttpObserver<QqWxModel>(appCompatActivity.getLifecycle()) {
                @Override
                protected void success(QqWxModel result) {
                    if (resultListener != null) {
                        resultListener.setResult(result);
                    }
                }

                @Override
                protected void failed(HttpThrowable throwable) {
                    // No user info: reported like a refused authorisation, so the caller closes its dialog.
                    if (resultListener != null) {
                        resultListener.setResult(null);
                    }
                }
            });
        } else {
            if (resultListener != null) {
                resultListener.setResult(null);
            }
        }
    }

    /**
     * Copies only non-empty values, so a later response without openid or token keeps what the
     * login stored. openid and token also go onto mTencent before the follow-up requests read its
     * QQ token. The token needs a positive expires_in: 3600 passes, while 0 or null does not.
     */
    private void setQqResult(QqWxModel qqWxModel) {
        String openid = qqWxModel.getOpenid();
        String access_token = qqWxModel.getAccess_token();
        Integer expires_in = qqWxModel.getExpires_in();
        String unionid = qqWxModel.getUnionid();
        String figureurl_qq_2 = qqWxModel.getFigureurl_qq_2();
        String nickname = qqWxModel.getNickname();
        String gender_type = qqWxModel.getGender();
        if (!TextUtils.isEmpty(openid)) {
            qqResult.setOpenid(openid);
            mTencent.setOpenId(qqWxModel.getOpenid());
        }
        if (!TextUtils.isEmpty(access_token) && expires_in != null && expires_in > 0) {
            qqResult.setAccess_token(access_token);
            qqResult.setExpires_in(expires_in);
            mTencent.setAccessToken(qqWxModel.getAccess_token(), qqWxModel.getExpires_in() + "");
        }
        if (!TextUtils.isEmpty(unionid)) {
            qqResult.setUnionid(unionid);
        }
        if (!TextUtils.isEmpty(figureurl_qq_2)) {
            qqResult.setFigureurl_qq_2(figureurl_qq_2);
        }
        if (!TextUtils.isEmpty(nickname)) {
            qqResult.setNickname(nickname);
        }
        if (!TextUtils.isEmpty(gender_type)) {
            qqResult.setGender_type(qqWxModel.getGender_type());
        }
    }

    /**
     * payV2 blocks until the payment screen returns, so it runs inside an Observable whose threads
     * RxUtils.applySchedulers sets. The callback gets true only when resultStatus equals "9000".
     */
    public void payZfb(AppCompatActivity appCompatActivity, OderPayModel oderPayModel, PayResult resultListener) {
        this.payResult = resultListener;
        this.appCompatActivity = appCompatActivity;
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            PayTask alipay = new PayTask(this.appCompatActivity);
            Map<String, String> result = alipay.payV2(oderPayModel.getOrderInfo(), true);
            String resultInfo = result.get("result");
            String resultStatus = result.get("resultStatus");
            emitter.onNext(resultStatus.equals("9000"));
        }).compose(RxUtils.applySchedulers()).subscribe(aBoolean -> setPayResult(aBoolean));
    }

    /**
     * Builds the WeChat PayReq from the server's order fields; the outcome arrives only when
     * setPayResult is called.
     */
    public void payWx(AppCompatActivity appCompatActivity, OderPayModel oderPayModel, PayResult resultListener) {
        createApi(appCompatActivity);
        this.appCompatActivity = appCompatActivity;
        this.payResult = resultListener;
        PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";
        req.partnerId = oderPayModel.getPartnerid();
        req.prepayId = oderPayModel.getPrepayid();
        req.packageValue = oderPayModel.getPackageX();
        req.nonceStr = oderPayModel.getNoncestr();
        req.timeStamp = oderPayModel.getTimestamp();
        req.sign = oderPayModel.getSign();
        apiWx.sendReq(req);
    }

    /**
     * Reports to the PayResult most recently given to payZfb or payWx, and does nothing after
     * onDeath.
     */
    public void setPayResult(boolean result) {
        if (payResult != null) {
            payResult.setResult(result);
        }
    }

    /**
     * The singleton outlives activities, so this clears the activity, callbacks, merged result and
     * clients, and detaches the WeChat API.
     */
    public void onDeath() {
        appCompatActivity = null;
        resultListener = null;
        listener = null;
        qqResult = null;
        payResult = null;
        if (apiWx != null) {
            apiWx.detach();
        }
        apiWx = null;
        mTencent = null;
    }

    /**
     * Receives the merged login data, or null on error, cancel or refusal.
     */
    public interface OtherLogin {
        void setResult(QqWxModel qqResult);
    }

    public interface PayResult {
        void setResult(boolean result);
    }

    private final static class LazyHolder {

        private final static OtherLoginPayUtils INSTANCE = new OtherLoginPayUtils();
    }
}
