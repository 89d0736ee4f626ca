/*
 * Presenter that sends order, payment, wallet and transaction-history requests to the user service
 * and passes each result or error to one of five view interfaces. Every method follows the same
 * pattern. It builds a request map from its arguments and subscribes an HttpObserver bound to the
 * presenter's lifecycle. On success it calls a setter on one view interface, and on failure it
 * calls that same interface's dataFailed. No state is kept between calls, so the methods can be
 * called in any order. Several requests serve more than one screen: the order-info and wallet
 * requests each have two variants that differ only in which view receives the result.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.presenter;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.model.OderPayModel;
import io.dcloud.UNIC241DD5.model.QwbModel;
import io.dcloud.UNIC241DD5.model.user.MoneyDetailModel;
import io.dcloud.UNIC241DD5.model.user.OderModel;
import io.dcloud.UNIC241DD5.model.user.WalletModel;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IMoneyListView;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IMoneyView;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IPayResultView;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IPayView;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IQwbView;

import java.util.HashMap;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

public class PayPre extends ThatBasePresenter {

    /**
     * Fetches an order by id and shows it on the payment screen. It uses the same endpoint as
     * oderInfoResult and differs only in reporting to IPayView, so a screen must call the variant
     * that matches the view interface it implements.
     */
    public void oderInfo(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ServiceManger.getInstance().getUserService()
                .oderInfo(map)
                .subscribe(new HttpObserver<OderModel>(lifecycle) {
                    @Override
                    protected void success(OderModel model) {
                        getView(IPayView.class).setInfo(model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IPayView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * Same order lookup as oderInfo, but the result and any error go to IPayResultView instead.
     */
    public void oderInfoResult(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ServiceManger.getInstance().getUserService()
                .oderInfo(map)
                .subscribe(new HttpObserver<OderModel>(lifecycle) {
                    @Override
                    protected void success(OderModel model) {
                        getView(IPayResultView.class).setInfo(model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IPayResultView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * Requests Alipay payment data for an order number. The view gets a channel code plus the
     * returned model, so a single pay method on IPayView can handle both channels.
     */
    public void payMoneyZfb(String orderNumber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        ServiceManger.getInstance().getUserService()
                .payMoneyZfb(map)
                .subscribe(new HttpObserver<OderPayModel>(lifecycle) {
                    @Override
                    protected void success(OderPayModel model) {
                        // 1 = Alipay
                        getView(IPayView.class).pay(1, model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IPayView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * WeChat counterpart of payMoneyZfb: same request key and view, but a different endpoint and
     * channel code.
     */
    public void payMoneyWx(String orderNumber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        ServiceManger.getInstance().getUserService()
                .payMoneyWx(map)
                .subscribe(new HttpObserver<OderPayModel>(lifecycle) {
                    @Override
                    protected void success(OderPayModel model) {
                        // 2 = WeChat Pay
                        getView(IPayView.class).pay(2, model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IPayView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * Pays for a coin price option rather than an order, so the key is coinPriceId. It reports to
     * IQwbView and uses the same 1/2 channel codes as the order payments.
     */
    public void payQwbZfb(String coinPriceId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("coinPriceId", coinPriceId);
        ServiceManger.getInstance().getUserService()
                .payQwbZfb(map)
                .subscribe(new HttpObserver<OderPayModel>(lifecycle) {
                    @Override
                    protected void success(OderPayModel model) {
                        getView(IQwbView.class).pay(1, model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IQwbView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * WeChat counterpart of payQwbZfb, reporting channel code 2 to IQwbView.
     */
    public void payQwbWx(String coinPriceId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("coinPriceId", coinPriceId);
        ServiceManger.getInstance().getUserService()
                .payQwbWx(map)
                .subscribe(new HttpObserver<OderPayModel>(lifecycle) {
                    @Override
                    protected void success(OderPayModel model) {
                        getView(IQwbView.class).pay(2, model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IQwbView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * Submits a new order for the same item through submitOder, using itemId and itemType. The
     * newly created order goes to IPayResultView.againOder rather than setInfo, so the result
     * screen can tell it apart from a lookup.
     */
    public void againOder(String itemId, int itemType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("itemType", itemType);
        ServiceManger.getInstance().getUserService()
                .submitOder(map)
                .subscribe(new HttpObserver<OderModel>(lifecycle) {
                    @Override
                    protected void success(OderModel model) {
                        getView(IPayResultView.class).againOder(model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IPayResultView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * Loads the wallet for IMoneyView. walletQwb makes the same request but reports to IQwbView.
     */
    public void wallet() {
        ServiceManger.getInstance().getUserService()
                .wallet()
                .subscribe(new HttpObserver<WalletModel>(lifecycle) {
                    @Override
                    protected void success(WalletModel model) {
                        getView(IMoneyView.class).setMoney(model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IMoneyView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * Same wallet request as wallet(), routed to IQwbView so the coin purchase screen can show the
     * balance.
     */
    public void walletQwb() {
        ServiceManger.getInstance().getUserService()
                .wallet()
                .subscribe(new HttpObserver<WalletModel>(lifecycle) {
                    @Override
                    protected void success(WalletModel model) {
                        getView(IQwbView.class).setMoney(model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IQwbView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * Loads the coin price options. It has no paging argument, so it always asks for page 1 with
     * amountType 1, and only the first PAGE_SIZE entries can ever reach the view.
     */
    public void getQwbList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", Constants.PAGE_SIZE);
        // Pages are requested from 1 here, so callers of the paged list methods below should also
        // start at 1.
        map.put("pageStart", 1);
        map.put("amountType", 1);
        ServiceManger.getInstance().getUserService()
                .qwbList(map)
                .subscribe(new HttpObserver<BaseListModel<QwbModel>>(lifecycle) {
                    @Override
                    protected void success(BaseListModel<QwbModel> model) {
                        getView(IQwbView.class).setData(model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IQwbView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * Loads one page of coin transaction history. The caller supplies pageStart, for example 1,
     * then 2, for successive PAGE_SIZE-sized pages. It reports to the same IMoneyListView.setList
     * as getMoneyList, so one list screen can show either history.
     */
    public void getQwbMoneyList(int pageStart) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", Constants.PAGE_SIZE);
        map.put("pageStart", pageStart);
        map.put("amountType", 1);
        ServiceManger.getInstance().getUserService()
                .qwbMoneyList(map)
                .subscribe(new HttpObserver<BaseListModel<MoneyDetailModel>>(lifecycle) {
                    @Override
                    protected void success(BaseListModel<MoneyDetailModel> model) {
                        getView(IMoneyListView.class).setList(model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IMoneyListView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * Same paging as getQwbMoneyList, but against the moneyList endpoint.
     */
    public void getMoneyList(int pageStart) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", Constants.PAGE_SIZE);
        map.put("pageStart", pageStart);
        map.put("amountType", 1);
        ServiceManger.getInstance().getUserService()
                .moneyList(map)
                .subscribe(new HttpObserver<BaseListModel<MoneyDetailModel>>(lifecycle) {
                    @Override
                    protected void success(BaseListModel<MoneyDetailModel> model) {
                        getView(IMoneyListView.class).setList(model);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IMoneyListView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * Pays the order with the given id from the balance, using amountType 1 and the user's payment
     * password. The server's Boolean result goes straight to the view.
     */
    public void payQwb(String id, String payPassword) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("amountType", 1);
        map.put("payPassword", payPassword);
        ServiceManger.getInstance().getUserService()
                .payQwb(map)
                .subscribe(new HttpObserver<Boolean>(lifecycle) {
                    @Override
                    protected void success(Boolean result) {
                        getView(IPayView.class).payResult(result);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        // On failure, payResult(false) is sent before dataFailed, so a screen
                        // waiting on payResult hears about the outcome on both paths.
                        getView(IPayView.class).payResult(false);
                        getView(IPayView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * Cancels an order through the closeOder endpoint and reports the Boolean outcome to
     * IPayView.closeOder.
     */
    public void cancelOder(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ServiceManger.getInstance().getUserService()
                .closeOder(map)
                .subscribe(new HttpObserver<Boolean>(lifecycle) {
                    @Override
                    protected void success(Boolean result) {
                        getView(IPayView.class).closeOder(result);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IPayView.class).dataFailed(throwable);
                    }
                });
    }

}
