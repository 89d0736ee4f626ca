/*
 * View contract extending IBaseView that receives course details, an StsModel and exam data, and
 * takes part in a payment flow from the password dialog request to a boolean result.
 */
package io.dcloud.UNIC241DD5.ui.user.home.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.OderPayModel;
import io.dcloud.UNIC241DD5.model.user.CourseDetailModel;
import io.dcloud.UNIC241DD5.model.user.ExamModel;
import io.dcloud.UNIC241DD5.model.user.OderModel;
import io.dcloud.UNIC241DD5.model.user.StsModel;

public interface IVideoDetailsView extends IBaseView {

    void setData(CourseDetailModel data);

    void setSts(StsModel courseOss);

    void replaceFrag(ExamModel data);

    void showPasswordDialog();

    /**
     * PasswordDialog calls this when its type argument is 2, passing the entered password and its
     * order id argument.
     */
    void payQwb(String passText,String id);

    void pay(OderModel model);

    void pay(int type, OderPayModel model);

    void payOther(int type);

    void payResult(Boolean aBoolean);
}
