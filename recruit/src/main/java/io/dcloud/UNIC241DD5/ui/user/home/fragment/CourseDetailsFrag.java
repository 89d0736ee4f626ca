/*
 * Fragment shell whose screen is built by CourseDetailsView. newInstance stores the course id in
 * the arguments under ID.
 */
package io.dcloud.UNIC241DD5.ui.user.home.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.user.home.view.CourseDetailsView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

/**
 *   课程详情
 */
public class CourseDetailsFrag extends ThatBaseFragment {
    /**
     * Argument key written by newInstance; any reader of the arguments must use this same key.
     */
    public static final String ID = "id";

    public static CourseDetailsFrag newInstance(String id) {
        CourseDetailsFrag frag = new CourseDetailsFrag();
        Bundle bundle = new Bundle();
        bundle.putString(ID, id);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return CourseDetailsView.class;
    }
}
