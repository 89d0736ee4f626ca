/*
 * Main screen view contract for bottom visibility, replacing the shown position, and the
 * recruit-or-user switch.
 */
package io.dcloud.UNIC241DD5.ui.user.main.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;

public interface IMainView extends IBaseView {
    void setBottomVisible(boolean b);

    void replacePosition(int position);

    void switchRecruitOrUser();
}
