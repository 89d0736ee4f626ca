/*
 * View contract for requesting data, handling request failures, and showing or dismissing a
 * loading dialog.
 */
package io.dcloud.UNIC241DD5.base.view;

import com.eldalix.base.network.throwable.HttpThrowable;

import pers.nchz.thatmvp.view.IThatBaseView;

public interface IBaseView extends IThatBaseView {

    void requestData();

    void dataFailed(HttpThrowable throwable);

    void showLoadingDialog();

    void dismissLoadingDialog();

}
