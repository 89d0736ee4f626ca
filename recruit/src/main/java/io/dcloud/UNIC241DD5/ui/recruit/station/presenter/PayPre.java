/*
 * Wraps the recruit and user payment endpoints: order payment, wallet top-up, balance reads,
 * pay-password setup, withdrawal and payout-account binding. Each method builds a HashMap of
 * request fields, subscribes a lifecycle-bound HttpObserver to one ServiceManger call, and routes
 * success to a method on a specific view interface and failure to that view's dataFailed. The
 * methods target different view interfaces, so the attached view must implement the interface used
 * by the method being called. The presenter keeps no state of its own between calls.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.presenter;

import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.model.OderPayModel;
import io.dcloud.UNIC241DD5.model.recruit.CashInfoModel;
import io.dcloud.UNIC241DD5.model.recruit.JobUserModel;
import io.dcloud.UNIC241DD5.model.recruit.PayModel;
import io.dcloud.UNIC241DD5.model.user.WalletModel;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IBindZfbView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IMoneyAddView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IMoneyCardView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IMoneyCashView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IMoneyView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IPasswordView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IPayPreView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IWaitPayView;

import java.util.HashMap;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

public class PayPre extends ThatBasePresenter {

    /**
     * Fetches the job order's payment details by id and hands the JobUserModel to IWaitPayView.
     */
    public void getPayInfo(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ServiceManger.getInstance().getRecruitService().payInfo(map).subscribe(new HttpObserver<JobUserModel>(lifecycle) {
            @Override
            protected void success(JobUserModel jobUserModel) {
                getView(IWaitPayView.class).setPayInfo(jobUserModel);
            }

            @Override
            protected void failed(HttpThrowable e) {
                getView(IWaitPayView.class).dataFailed(e);
            }
        });
    }

    /**
     * The amount is sent as the caller's string, unparsed; the server's PayModel goes to
     * IPayPreView.
     */
    public void getPayPreview(String id, String salaryAmount) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("salaryAmount", salaryAmount);
        ServiceManger.getInstance().getRecruitService().payPreview(map).subscribe(new HttpObserver<PayModel>(lifecycle) {
            @Override
            protected void success(PayModel jobUserModel) {
                getView(IPayPreView.class).setPayPreview(jobUserModel);
            }

            @Override
            protected void failed(HttpThrowable e) {
                getView(IPayPreView.class).dataFailed(e);
            }
        });
    }

    /**
     * Pays the job order with the user's pay password and reports the Boolean outcome through
     * IPayPreView.payResult.
     */
    public void payOder(String jobOrderId, String payPassword) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("jobOrderId", jobOrderId);
        map.put("payPassword", payPassword);
        ServiceManger.getInstance().getRecruitService().payOder(map).subscribe(new HttpObserver<Boolean>(lifecycle) {
            @Override
            protected void success(Boolean result) {
                getView(IPayPreView.class).payResult(result);
            }

            @Override
            protected void failed(HttpThrowable e) {
                // Failure first reports false, so payResult runs on both paths before the error is
                // shown.
                getView(IPayPreView.class).payResult(false);
                getView(IPayPreView.class).dataFailed(e);
            }
        });
    }

    /**
     * Creates a top-up order for the given balance through the Zfb endpoint.
     */
    public void payMoneyZfb(float balance) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("balance", balance);
        ServiceManger.getInstance().getRecruitService().payMoneyZfb(map).subscribe(new HttpObserver<OderPayModel>(lifecycle) {
            @Override
            protected void success(OderPayModel model) {
                // The first argument tags the order's channel: 1 here, while payMoneyWx passes 2
                // for the same view method.
                getView(IMoneyAddView.class).setOderData(1, model);
            }

            @Override
            protected void failed(HttpThrowable e) {
                getView(IMoneyAddView.class).dataFailed(e);
            }
        });
    }

    /**
     * Same request as payMoneyZfb but through the Wx endpoint, tagged 2 on success.
     */
    public void payMoneyWx(float balance) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("balance", balance);
        ServiceManger.getInstance().getRecruitService().payMoneyWx(map).subscribe(new HttpObserver<OderPayModel>(lifecycle) {
            @Override
            protected void success(OderPayModel model) {
                getView(IMoneyAddView.class).setOderData(2, model);
            }

            @Override
            protected void failed(HttpThrowable e) {
                getView(IMoneyAddView.class).dataFailed(e);
            }
        });
    }

    /**
     * wallet, walletAdd and walletCash call the same wallet endpoint and differ only in which view
     * receives the WalletModel.
     */
    public void wallet() {
        ServiceManger.getInstance().getUserService().wallet().subscribe(new HttpObserver<WalletModel>(lifecycle) {
            @Override
            protected void success(WalletModel walletModel) {
                getView(IMoneyView.class).setMoney(walletModel);
            }

            @Override
            protected void failed(HttpThrowable e) {
                getView(IMoneyView.class).dataFailed(e);
            }
        });
    }

    /**
     * Balance for the top-up screen, delivered to IMoneyAddView.
     */
    public void walletAdd() {
        ServiceManger.getInstance().getUserService().wallet().subscribe(new HttpObserver<WalletModel>(lifecycle) {
            @Override
            protected void success(WalletModel walletModel) {
                getView(IMoneyAddView.class).setMoney(walletModel);
            }

            @Override
            protected void failed(HttpThrowable e) {
                getView(IMoneyAddView.class).dataFailed(e);
            }
        });
    }

    /**
     * Balance for the withdrawal screen, delivered to IMoneyCashView.
     */
    public void walletCash() {
        ServiceManger.getInstance().getUserService().wallet().subscribe(new HttpObserver<WalletModel>(lifecycle) {
            @Override
            protected void success(WalletModel walletModel) {
                getView(IMoneyCashView.class).setMoney(walletModel);
            }

            @Override
            protected void failed(HttpThrowable e) {
                getView(IMoneyCashView.class).dataFailed(e);
            }
        });
    }

    /**
     * Sets the first pay password without an SMS code.
     */
    public void setPasswordFirst(String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("payPassword", password);
        // The single input fills both the password and its repeat field, so the two always match.
        map.put("repeatPayPassword", password);
        ServiceManger.getInstance().getUserService().setFirstPayPassword(map).subscribe(new HttpObserver<Boolean>(lifecycle) {
            @Override
            protected void success(Boolean result) {
                getView(IPasswordView.class).setPassword(result);
            }

            @Override
            protected void failed(HttpThrowable e) {
                // Failure reports false before the error, as in the other password and payment
                // calls.
                getView(IPasswordView.class).setPassword(false);
                getView(IPasswordView.class).dataFailed(e);
            }
        });
    }

    /**
     * Changes the pay password; the SMS code is sent alongside, and the password again fills both
     * fields.
     */
    public void setPassword(String password, String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("smsCode", code);
        map.put("payPassword", password);
        map.put("repeatPayPassword", password);
        ServiceManger.getInstance().getUserService().setPayPassword(map).subscribe(new HttpObserver<Boolean>(lifecycle) {
            @Override
            protected void success(Boolean result) {
                getView(IPasswordView.class).setPassword(result);
            }

            @Override
            protected void failed(HttpThrowable e) {
                getView(IPasswordView.class).setPassword(false);
                getView(IPasswordView.class).dataFailed(e);
            }
        });
    }

    /**
     * Withdraws money using the pay password; the float amount is sent boxed in the map.
     */
    public void cashMoney(String password, float money, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("payPassword", password);
        map.put("amount", money);
        // Only type 1 uses zfbCash; every other value, for example 2 or 0, falls through to wxCash
        // with the same map.
        if (type == 1) {
            ServiceManger.getInstance().getUserService().zfbCash(map).subscribe(new HttpObserver<Boolean>(lifecycle) {
                @Override
                protected void success(Boolean result) {
                    getView(IMoneyCashView.class).cashSuccess(result);
                }

                @Override
                protected void failed(HttpThrowable e) {
                    // Both branches report false on failure before calling dataFailed, so the cash
                    // screen always gets a result.
                    getView(IMoneyCashView.class).cashSuccess(false);
                    getView(IMoneyCashView.class).dataFailed(e);
                }
            });
        } else {
            ServiceManger.getInstance().getUserService().wxCash(map).subscribe(new HttpObserver<Boolean>(lifecycle) {
                @Override
                protected void success(Boolean result) {
                    getView(IMoneyCashView.class).cashSuccess(result);
                }

                @Override
                protected void failed(HttpThrowable e) {
                    getView(IMoneyCashView.class).cashSuccess(false);
                    getView(IMoneyCashView.class).dataFailed(e);
                }
            });
        }

    }

    /**
     * Loads the user's bound payout accounts and passes the CashInfoModel to
     * IMoneyCardView.setCards.
     */
    public void userCashInfo() {
        ServiceManger.getInstance().getUserService().userCashInfo().subscribe(new HttpObserver<CashInfoModel>(lifecycle) {
            @Override
            protected void success(CashInfoModel cashInfoModel) {
                getView(IMoneyCardView.class).setCards(cashInfoModel);
            }

            @Override
            protected void failed(HttpThrowable e) {
                getView(IMoneyCardView.class).dataFailed(e);
            }
        });
    }

    /**
     * Binds a Wx payout account, sent as type 2; the result goes to IMoneyCardView.bindWxResult.
     */
    public void bindWxbUser(String name, String account) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 2);
        map.put("name", name);
        map.put("account", account);
        ServiceManger.getInstance().getUserService().bindCashUser(map).subscribe(new HttpObserver<Boolean>(lifecycle) {
            @Override
            protected void success(Boolean result) {
                getView(IMoneyCardView.class).bindWxResult(result);
            }

            @Override
            protected void failed(HttpThrowable e) {
                // Unlike the payment calls, a failed bind reports only the error, with no false
                // result.
                getView(IMoneyCardView.class).dataFailed(e);
            }
        });
    }

    /**
     * Binds a Zfb payout account as type 1 on the same endpoint, but answers a different view,
     * IBindZfbView.
     */
    public void bindZfbUser(String name, String account) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("name", name);
        map.put("account", account);
        ServiceManger.getInstance().getUserService().bindCashUser(map).subscribe(new HttpObserver<Boolean>(lifecycle) {
            @Override
            protected void success(Boolean result) {
                getView(IBindZfbView.class).bindResult(result);
            }

            @Override
            protected void failed(HttpThrowable e) {
                getView(IBindZfbView.class).dataFailed(e);
            }
        });
    }

    /**
     * The type is passed through unchanged; the bind methods use 1 for Zfb and 2 for Wx.
     */
    public void unBindUser(int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        ServiceManger.getInstance().getUserService().unbindCashUser(map).subscribe(new HttpObserver<Boolean>(lifecycle) {
            @Override
            protected void success(Boolean result) {
                // The unbind result goes to IMoneyCardView, the same view that bindWxbUser and
                // userCashInfo update.
                getView(IMoneyCardView.class).unbindResult(result);
            }

            @Override
            protected void failed(HttpThrowable e) {
                getView(IMoneyCardView.class).dataFailed(e);
            }
        });
    }
}
