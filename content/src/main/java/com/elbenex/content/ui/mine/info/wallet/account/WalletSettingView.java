/*
 * View contract that delivers the fetched account list to the settings screen.
 */
package com.elbenex.content.ui.mine.info.wallet.account;

import com.elbenex.content.modulesystem.base.BaseView;

import java.util.List;

public interface WalletSettingView extends BaseView {
  void showContent(List<WalletAccountBean> mContent);
}
