/*
 * Callback contract for a record screen: receive a loaded record bean, or report a failed request.
 */
package com.elbenex.content.ui.mine.info.wallet.record;

import com.elbenex.content.modulesystem.base.BaseView;

public interface WalletRecordView extends BaseView {
    void showContent(WalletRecordBean incomeRecord);

    @Override
    void onRequestError();
}
