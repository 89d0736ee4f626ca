package io.dcloud.UNIC241DD5.ui.recruit.station.view.iface;

import androidx.fragment.app.DialogFragment;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.user.WalletModel;

/**
 * Withdrawal screen. CashMoneyDialog calls cash with the amount the user typed; passwordCash also
 * receives the open dialog.
 */
public interface IMoneyCashView extends IBaseView {

    /**
     * 设置钱包
     * @param data
     */
    void setMoney(WalletModel data);

    /**
     * 提现
     * @param value
     */
    void cash(float value);

    /**
     * 提现结果
     * @param b
     */
    void cashSuccess(boolean b);

    /**
     * 密码的提现
     *  @param pwdDialog
     * @param type
     * @param value
     */
    void passwordCash(DialogFragment pwdDialog, String type, float value);
}
