/*
 * Fragment for ExamDetailsView whose factory packs an exam id, a course type and a course id into
 * its arguments Bundle.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.user.mine.view.ExamDetailsView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class ExamDetailsFrag extends ThatBaseFragment {

    /**
     * The keys examId, courseType and courseId are the contract with whatever reads these
     * arguments; a renamed key reads back as the Bundle default.
     */
    public static ExamDetailsFrag newInstance(String examId, int courseType, String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("examId", examId);
        bundle.putInt("courseType", courseType);
        bundle.putString("courseId", courseId);
        ExamDetailsFrag frag = new ExamDetailsFrag();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return ExamDetailsView.class;
    }

}
