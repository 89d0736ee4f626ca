/*
 * Fragment that takes no arguments and hands ThatBaseFragment ExamListView as its view class
 * through getViewClass.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.fragment;

import io.dcloud.UNIC241DD5.ui.user.mine.view.ExamListView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class ExamListFrag extends ThatBaseFragment {


    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return ExamListView.class;
    }
}
