/*
 * Single callback passes a boolean outcome for the password step.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;

public interface IPasswordView extends IBaseView {

    void setPassword(boolean b);
}
