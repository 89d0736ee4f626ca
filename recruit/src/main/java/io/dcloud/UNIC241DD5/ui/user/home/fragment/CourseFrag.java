/*
 * Fragment shell whose screen is built by CourseView; newInstance passes no arguments.
 */
package io.dcloud.UNIC241DD5.ui.user.home.fragment;

import io.dcloud.UNIC241DD5.ui.user.home.view.CourseView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class CourseFrag extends ThatBaseFragment {

    public static CourseFrag newInstance() {
        CourseFrag frag = new CourseFrag();
        return frag;
    }

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return CourseView.class;
    }
}
