/*
 * Fragment that only supplies StudyView as the view class the base fragment builds and shows.
 */
package io.dcloud.UNIC241DD5.ui.user.main.fragment;

import io.dcloud.UNIC241DD5.ui.user.main.view.StudyView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;

public class StudyFrag extends ThatBaseFragment {
    @Override
    protected Class getViewClass() {
        return StudyView.class;
    }
}
