/*
 * Row view typed for CollCourseModel whose initView and setData do nothing and whose
 * getRootLayoutId returns 0.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter.view;

import io.dcloud.UNIC241DD5.model.user.CollCourseModel;

import pers.nchz.thatmvp.view.RvBaseView;

public class StudentAdpView extends RvBaseView<CollCourseModel> {


    @Override
    public void initView() {

    }


    @Override
    public void setData(CollCourseModel collCourseModel) {

    }

    @Override
    public int getRootLayoutId() {
        return 0;
    }
}
