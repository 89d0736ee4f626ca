/*
 * Checks the change-password form and posts the old and new password as JSON to the reset endpoint
 * with the shared headers, showing a loading dialog while the request runs. The checks stop at the
 * first failure with a toast, so at most one message shows per tap. The context and view come from
 * init, which must run before resetPassword because the dialog and the success callback use them.
 * The subscription is registered with the base presenter through addDisposable.
 */
package com.elbenex.content.ui.mine.account.pwd.reset;

import android.content.Context;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elbenex.content.common.Urls;
import com.elbenex.content.modulesystem.http.OkGoUtil;
import com.elbenex.content.modulesystem.http.adapt.ObservableResponse;
import com.elbenex.content.modulesystem.http.callback.JsonCallback;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;
import com.elbenex.content.modulesystem.utils.MyValidator;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ResetPasswordPresenter extends BaseMvpPresenter<ResetPasswordView> {
    private Context mContext;
    private ResetPasswordView mView;

    /**
     * Checks run in this order: old password empty, either new entry empty, pwd failing
     * MyValidator.isPassword, pwd differing from pwd2. pwd2 is only compared to pwd. For example,
     * if pwd "abc123" passes the format check and pwd2 is "abc12", the mismatch toast shows.
     */
    protected void resetPassword(String oldPwd, String pwd, String pwd2) {
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.show("请输入旧密码");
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
        if (!pwd.equals(pwd2)) {
            ToastUtils.show("两次输入的密码不一致");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("oldPassword", oldPwd);
        map.put("newPassword", pwd);
        // Only oldPassword and newPassword are sent; the repeated entry never leaves the device.
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<HttpResponse<String>>post(Urls.getInstance().user_resetPassByOldPass)
                .headers(Urls.getInstance().getHttpHeaders())
                .upJson(jsonObject)
                .converter(new JsonCallback<HttpResponse<String>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<String>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // This sits after subscribeOn, so it runs on the subscribing thread, which
                        // is the main thread when called from the click handler. The dialog is
                        // therefore created before the request starts on the io scheduler.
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
                        // observeOn puts this and onError on the main thread, where the dialog is
                        // dismissed and the activity is finished.
                        dialogHelper.dismissDialog();
                        ToastUtils.show("密码修改成功");
                        mView.resetSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both paths dismiss the dialog. Errors from the request or from the
                        // JsonCallback conversion go to OkGoUtil.exception.
                        dialogHelper.dismissDialog();
                        OkGoUtil.exception(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void init(Context mContext, ResetPasswordView mView) {
        this.mContext = mContext;
        this.mView = mView;
    }
}
