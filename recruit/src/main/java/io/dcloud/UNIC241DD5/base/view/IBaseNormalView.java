/*
 * View contract for showing and hiding an in-page loading indicator.
 */
package io.dcloud.UNIC241DD5.base.view;

import pers.nchz.thatmvp.view.IThatBaseView;

public interface IBaseNormalView extends IThatBaseView {

    void showLoading();

    void dismissLoading();
}
