/*
 * View contract extending IBaseView that receives course, exam and collection data and takes part
 * in a payment flow, from a request to show the password dialog through to a boolean payment
 * result.
 */
package io.dcloud.UNIC241DD5.ui.user.home.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.OderPayModel;
import io.dcloud.UNIC241DD5.model.user.CollCourseModel;
import io.dcloud.UNIC241DD5.model.user.CollDetailsModel;
import io.dcloud.UNIC241DD5.model.user.CourseDetailModel;
import io.dcloud.UNIC241DD5.model.user.ExamModel;
import io.dcloud.UNIC241DD5.model.user.OderModel;

public interface IDetailsView extends IBaseView {
    void replaceFrag(ExamModel data);

    void setData(CourseDetailModel data);

    void finishCurse();

    void replaceFrag(CollCourseModel data);

    void setCollData(CollDetailsModel data);

    void showPasswordDialog();

    /**
     * PasswordDialog calls this when its type argument is 1, passing the entered password and the
     * order id from its arguments.
     */
    void payQwb(String passText, String oderId);

    void pay(OderModel model);

    void pay(int type, OderPayModel model);

    void payOther(int type);

    void payResult(Boolean aBoolean);
}
