/*
 * Adds a withdrawal account in two steps. loadAccountTypes fetches the server's account types and
 * shows them in a SimpleListDialog. The picked id is kept in accountType, and the view is given
 * its name. saveAccount then checks the three inputs and posts them as one JSON body. init must
 * run first, because both requests use the stored context, view and FragmentManager. Each request
 * runs on the io scheduler and delivers on the main thread, with the inherited dialogHelper
 * showing a loading dialog from subscription until a result or error arrives.
 */
package com.elbenex.content.ui.mine.info.wallet.account.create;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.elbenex.content.common.Urls;
import com.elbenex.content.common.bean.KeyValueBean;
import com.elbenex.content.modulesystem.http.OkGoUtil;
import com.elbenex.content.modulesystem.http.adapt.ObservableResponse;
import com.elbenex.content.modulesystem.http.callback.JsonCallback;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;
import com.elbenex.content.utils.dialog.list.SimpleListBean;
import com.elbenex.content.utils.dialog.list.SimpleListDialog;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Adds a withdrawal account: the type is picked from the server's account types, then the real
 * name and account are saved.
 */
public class WalletAccountCreatePresenter extends BaseMvpPresenter<WalletAccountCreateView> {
    private static final String TAG = "WalletAccountCreate";
    private Context mContext;
    private WalletAccountCreateView mView;
    private FragmentManager fm;
    /**
     * Holds the id of the chosen account type. It is null until the user picks from the dialog,
     * and saveAccount refuses to send while it is empty. It is also handed back to the dialog, so
     * a reopened list receives the earlier choice.
     */
    private String accountType;

    /**
     * Must be called before loadAccountTypes or saveAccount, since both read mContext, mView and
     * fm.
     */
    public void init(Context context, WalletAccountCreateView view, FragmentManager fm) {
        this.mContext = context;
        this.mView = view;
        this.fm = fm;
    }

    /**
     * Loads the account types and lets the user pick one.
     */
    public void loadAccountTypes() {
        // The loading dialog is created in doOnSubscribe and is dismissed on both onNext and
        // onError, so it never outlives the request. observeOn moves the callbacks to the main
        // thread, where the dialog and view may be touched.
        OkGo.<HttpResponse<List<KeyValueBean>>>get(Urls.getInstance().userWithdrawalAccounts_accountTypes)
                .headers(Urls.getInstance().getHttpHeaders())
                .converter(new JsonCallback<HttpResponse<List<KeyValueBean>>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<List<KeyValueBean>>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> dialogHelper.createLoadingDialog(mContext))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<List<KeyValueBean>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base presenter's addDisposable rather
                        // than kept here.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<List<KeyValueBean>>> response) {
                        // Dismissed first so the loading dialog is gone before the selection
                        // dialog appears.
                        dialogHelper.dismissDialog();
                        ArrayList<SimpleListBean> list = new ArrayList<>();
                        // A null data list still opens the dialog, just with no rows.
                        if (response.body().data != null) {
                            // Each KeyValueBean's key and value are copied, in that order, into a
                            // SimpleListBean.
                            for (KeyValueBean bean : response.body().data) {
                                list.add(new SimpleListBean(bean.getKey(), bean.getValue()));
                            }
                        }
                        SimpleListDialog dialog = SimpleListDialog.newInstance(list, accountType);
                        dialog.setOnClickListener(new SimpleListDialog.OnClickListener() {
                            @Override
                            public void OnSelectComplete(String name, String id, int pos) {
                                // Stores the id, not the shown name. The name only goes to the
                                // view via setTypeData.
                                accountType = id;
                                mView.setTypeData(name);
                                dialog.dismiss();
                            }
                        });
                        // TAG is used as the fragment tag for the dialog.
                        dialog.show(fm, TAG);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialogHelper.dismissDialog();
                        // The error is passed to OkGoUtil.exception. No view method is called, so
                        // the screen keeps its earlier type.
                        OkGoUtil.exception(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Checks run in order: type, then real name, then account. The first empty value shows a toast
     * and returns without a request. TextUtils.isEmpty counts both null and "" as empty, while a
     * value of only spaces passes.
     */
    public void saveAccount(String realName, String account) {
        if (TextUtils.isEmpty(accountType)) {
            ToastUtils.show("请选择账户类型");
            return;
        }
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.show("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show("请输入账号");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("accountType", accountType);
            json.put("realName", realName);
            json.put("account", account);
        } catch (JSONException e) {
            // On a JSONException nothing is sent and nothing is shown.
            return;
        }
        // The String data in the response is never read. Any response that reaches onNext is
        // treated as a successful save.
        OkGo.<HttpResponse<String>>post(Urls.getInstance().userWithdrawalAccounts_save)
                .headers(Urls.getInstance().getHttpHeaders())
                .upJson(json)
                .converter(new JsonCallback<HttpResponse<String>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<String>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> dialogHelper.createLoadingDialog(mContext))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<String>> response) {
                        dialogHelper.dismissDialog();
                        // Called only after the loading dialog is dismissed.
                        mView.saveSuccess();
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
}
