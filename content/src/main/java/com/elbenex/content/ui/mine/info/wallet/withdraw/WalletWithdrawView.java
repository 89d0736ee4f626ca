/*
 * Callbacks the withdrawal presenter uses: show the chosen account's name and report a successful
 * submission.
 */
package com.elbenex.content.ui.mine.info.wallet.withdraw;

public interface WalletWithdrawView {
    void setAccountData(String data);
    void success();
}
