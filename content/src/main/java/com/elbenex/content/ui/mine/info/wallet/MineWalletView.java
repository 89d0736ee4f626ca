/*
 * Callback through which the wallet presenter hands the formatted income text to the screen.
 */
package com.elbenex.content.ui.mine.info.wallet;

public interface MineWalletView {
    void setIncome(String s);
}
