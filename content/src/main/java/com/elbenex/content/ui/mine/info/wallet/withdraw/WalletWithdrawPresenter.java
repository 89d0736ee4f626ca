/*
 * Holds the state of the withdrawal flow and makes its two network calls. init must run first: it
 * stores the context, view and fragment manager and creates the account cache. loadAccounts
 * fetches the user's accounts once, caches them and opens the selection dialog. Choosing an
 * account stores its id and sends its name to the view. submitWithdraw checks the amount and that
 * id, converts the amount to cents, posts both as JSON and calls success on the view when a
 * response arrives. Both requests show a loading dialog and register their subscription with the
 * base presenter.
 */
package com.elbenex.content.ui.mine.info.wallet.withdraw;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elbenex.content.common.Urls;
import com.elbenex.content.modulesystem.http.OkGoUtil;
import com.elbenex.content.modulesystem.http.adapt.ObservableResponse;
import com.elbenex.content.modulesystem.http.callback.JsonCallback;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;
import com.elbenex.content.ui.mine.info.wallet.account.WalletAccountBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletWithdrawPresenter extends BaseMvpPresenter<WalletWithdrawView> {
    private static final String TAG = "WalletWithdrawPresenter";
    private Context mContext;
    private WalletWithdrawView mView;
    private FragmentManager fm;

    /**
     * Set only from the account dialog. It stays null until the user picks an account, which
     * blocks submitWithdraw.
     */
    private String userWithdrawalAccountId;
    /**
     * Cache filled by the first load that returns a non-empty list; later calls reuse it and send
     * no request.
     */
    private List<WalletAccountBean> mAccounts;

    public void init(Context context, WalletWithdrawView view, FragmentManager fm) {
        this.mContext = context;
        this.mView = view;
        this.fm = fm;
        mAccounts = new ArrayList<>();
    }

    protected void submitWithdraw(String money) {
        if (TextUtils.isEmpty(money)) {
            ToastUtils.show("请输入提取金额");
            return;
        }
        // This check comes before parsing, so with no account chosen the amount text is never
        // examined.
        if (TextUtils.isEmpty(userWithdrawalAccountId)) {
            ToastUtils.show("请选择账户类型");
            return;
        }

        Map<String,String> params = new HashMap<>();
        // The amount is sent in cents: "12" goes out as "1200", "12.5" as "1250".
        String extractQuota;
        try {
            // Digits beyond the second decimal place are dropped, not rounded: "12.345" becomes
            // 1234.5 and then "1234". toPlainString keeps the result free of exponent notation.
            extractQuota = new java.math.BigDecimal(money).movePointRight(2).setScale(0, java.math.RoundingMode.DOWN).toPlainString();
        } catch (NumberFormatException e) {
            ToastUtils.show("请输入提取金额");
            return;
        }
        params.put("extractQuota", extractQuota);
        params.put("userWithdrawalAccountId",userWithdrawalAccountId);

        Gson gson = new Gson();
        String json = gson.toJson(params);

        // The converter parses the response body into HttpResponse, and the adapter turns the
        // request into an Observable whose network work runs on the io scheduler.
        OkGo.<HttpResponse<String>>post(Urls.getInstance().userWithdrawalRecords_save)
                .headers(Urls.getInstance().getHttpHeaders())
                .upJson(json)
                .converter(new JsonCallback<HttpResponse<String>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<String>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Because this sits after subscribeOn, it runs on the thread that
                        // subscribes, here the UI thread of the click. That is why creating the
                        // loading dialog is allowed here.
                        dialogHelper.createLoadingDialog(mContext);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base presenter so that it can be
                        // disposed later.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<String>> value) {
                        // Success is reported as soon as any response is delivered; the body is
                        // not read before the view closes the screen.
                        dialogHelper.dismissDialog();
                        mView.success();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the loading dialog closes and the view is not called, so the
                        // user stays on the screen and can submit again.
                        OkGoUtil.exception(e);
                        dialogHelper.dismissDialog();

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    protected void loadAccounts() {
        // A filled cache opens the dialog at once, with no request.
        if (!mAccounts.isEmpty()) {
            showAccountDialog();
            return;
        }
        OkGo.<HttpResponse<List<WalletAccountBean>>>get(Urls.getInstance().userWithdrawalAccounts_myWithdrawalAccounts)
                .headers(Urls.getInstance().getHttpHeaders())
                .converter(new JsonCallback<HttpResponse<List<WalletAccountBean>>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<List<WalletAccountBean>>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dialogHelper.createLoadingDialog(mContext);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<List<WalletAccountBean>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<List<WalletAccountBean>>> value) {
                        // body() is the parsed HttpResponse, and its data field holds the account
                        // list.
                        List<WalletAccountBean> data = value.body().data;
                        dialogHelper.dismissDialog();

                        // Null or empty data closes the loading dialog and opens nothing. The
                        // cache stays empty, so the next tap requests again.
                        if (data == null || data.isEmpty()) {
                            return;
                        }
                        // Replacing the contents instead of appending keeps duplicates out if two
                        // loads both finish before the cache is filled.
                        mAccounts.clear();
                        mAccounts.addAll(data);
                        showAccountDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        OkGoUtil.exception(e);
                        dialogHelper.dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A new dialog is built from the cached list on every call.
     */
    private void showAccountDialog() {
        WalletWithdrawAccountDialog dialog = WalletWithdrawAccountDialog.newInstance(mAccounts);
        dialog.setOnClickListener(new WalletWithdrawAccountDialog.OnClickListener() {
            @Override
            public void itemClick(String accountId,String accountName) {
                // The stored id is what submitWithdraw later sends as userWithdrawalAccountId.
                userWithdrawalAccountId = accountId;
                mView.setAccountData(accountName);
                // Dismissing here is needed because the dialog itself closes only from its
                // negative button.
                dialog.dismiss();
            }
        });
        dialog.show(fm, TAG);
    }
}
