package com.elbenex.content.ui.mine.info.wallet.account.create;

/**
 * The add-account screen: the chosen account type's name, and the saved account.
 */
public interface WalletAccountCreateView {
    void saveSuccess();

    void setTypeData(String name);
}
