/*
 * Shows StudyModel items in one of two row styles chosen by type, with load-more support for
 * paging.
 */
package io.dcloud.UNIC241DD5.ui.user.main.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.module.LoadMoreModule;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.user.StudyModel;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.view.StudyCollAdpView;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.view.StudyCourseAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class StudyCollAdp extends EasyAdapter<StudyModel> implements LoadMoreModule {

    /**
     * 0 selects StudyCollAdpView and any other value selects StudyCourseAdpView; set it before
     * rows are created, because holders that already exist keep their view.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected IRvBaseView createView(ViewGroup parent, int viewType) {
        if (type == 0) {
            return new StudyCollAdpView();
        }
        return new StudyCourseAdpView();
    }

    @Override
    protected int getDefItemViewType(int position) {
        return type;
    }
}
