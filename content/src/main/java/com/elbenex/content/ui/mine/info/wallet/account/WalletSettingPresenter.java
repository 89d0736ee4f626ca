/*
 * Sends the network requests for the account settings screen and reports back through
 * WalletSettingView. loadAccounts sends a GET for the account list on an io thread, switches to
 * the main thread and hands the data to showContent, optionally showing a loading dialog;
 * refreshAccounts is the variant that shows the dialog. disableAccount first asks for confirmation
 * in an AlertDialog and sends a GET with the account id only on the positive button, then reloads
 * the list silently. Each subscription is registered with addDisposable. init must be called
 * first, since both requests use mContext and mView.
 */
package com.elbenex.content.ui.mine.info.wallet.account;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elbenex.content.common.Urls;
import com.elbenex.content.modulesystem.http.OkGoUtil;
import com.elbenex.content.modulesystem.http.adapt.ObservableResponse;
import com.elbenex.content.modulesystem.http.callback.JsonCallback;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletSettingPresenter extends BaseMvpPresenter<WalletSettingView> {

  private Context mContext;
  private WalletSettingView mView;

  /**
   * Nothing is sent if the user picks the negative button or dismisses the dialog; the listener
   * captures accountId, so the later request uses the value passed in here.
   */
  protected void disableAccount(String accountId) {

    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
    builder.setMessage("是否要禁用这个账户？");
    builder.setPositiveButton(
        "禁用",
        new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int id) {
            dialog.dismiss();
            // The account to disable is sent as the id query parameter.
            Map<String, String> map = new HashMap<>();
            map.put("id", accountId);
            OkGo.<HttpResponse<List<WalletAccountBean>>>get(Urls.getInstance().userWithdrawalAccounts_disable)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(map)
                .converter(new JsonCallback<HttpResponse<List<WalletAccountBean>>>() {})
                .adapt(new ObservableResponse<HttpResponse<List<WalletAccountBean>>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(
                    new Consumer<Disposable>() {
                      @Override
                      public void accept(Disposable loading) {
                        // Runs when the chain is subscribed, before the request goes out, so the
                        // loading dialog covers the whole round trip.
                        dialogHelper.createLoadingDialog(mContext);
                      }
                    })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    new Observer<Response<HttpResponse<List<WalletAccountBean>>>>() {
                      @Override
                      public void onSubscribe(Disposable d) {
                        addDisposable(d);
                      }

                      @Override
                      public void onNext(Response<HttpResponse<List<WalletAccountBean>>> response) {
                        // Any delivered response leads to a reload; passing false keeps a second
                        // loading dialog from opening on top.
                        dialogHelper.dismissDialog();
                        loadAccounts(false);
                      }

                      @Override
                      public void onError(Throwable e) {
                        // The error goes to OkGoUtil.exception, the dialog is closed and the view
                        // is told; the shown list stays as it was.
                        OkGoUtil.exception(e);
                        dialogHelper.dismissDialog();
                        mView.onRequestError();
                      }

                      @Override
                      public void onComplete() {}
                    });
          }
        });
    builder.setNegativeButton(
        "取消",
        new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int id) {
            dialog.dismiss();
          }
        });

    AlertDialog dialog = builder.create();
    dialog.show();
  }

  public void init(Context mContext, WalletSettingView mView) {
    this.mContext = mContext;
    this.mView = mView;
  }

  /**
   * Used for the screen's first load and for the reload after an account is added.
   */
  protected void refreshAccounts() {
    loadAccounts(true);
  }

  /**
   * show only decides whether a loading dialog opens at subscription; both outcomes still call
   * dismissDialog.
   */
  protected void loadAccounts(boolean show) {
    // The parameter map stays empty, so the list request carries only the headers.
    HashMap<String, String> map = new HashMap<>();
    OkGo.<HttpResponse<List<WalletAccountBean>>>get(Urls.getInstance().userWithdrawalAccounts_myWithdrawalAccounts)
        .headers(Urls.getInstance().getHttpHeaders())
        .params(map)
        .converter(new JsonCallback<HttpResponse<List<WalletAccountBean>>>() {})
        .adapt(new ObservableResponse<HttpResponse<List<WalletAccountBean>>>())
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(
            new Consumer<Disposable>() {
              @Override
              public void accept(Disposable loading) {
                if (show) {
                  dialogHelper.createLoadingDialog(mContext);
                }
              }
            })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Observer<Response<HttpResponse<List<WalletAccountBean>>>>() {
              @Override
              public void onSubscribe(Disposable d) {
                addDisposable(d);
              }

              @Override
              public void onNext(Response<HttpResponse<List<WalletAccountBean>>> response) {
                // The data field of the parsed body goes straight to the view, which replaces its
                // rows with it.
                List<WalletAccountBean> list = response.body().data;

                dialogHelper.dismissDialog();
                mView.showContent(list);
              }

              @Override
              public void onError(Throwable e) {
                OkGoUtil.exception(e);
                dialogHelper.dismissDialog();
                // Closes the dialog and reports the failure; nothing is passed to showContent, so
                // the view keeps its previous rows.
                mView.onRequestError();
              }

              @Override
              public void onComplete() {}
            });
  }
}
