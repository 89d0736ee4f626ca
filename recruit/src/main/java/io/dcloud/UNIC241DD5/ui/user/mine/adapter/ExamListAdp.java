/*
 * Shows an exam list in which every row uses one layout, picked by the type field: 1 gives
 * ExamListSubmitAdpView, and any other value, including the default 0, gives ExamListAdpView.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.module.LoadMoreModule;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.user.ExamModel;
import io.dcloud.UNIC241DD5.ui.user.mine.adapter.view.ExamListAdpView;
import io.dcloud.UNIC241DD5.ui.user.mine.adapter.view.ExamListSubmitAdpView;

/**
 * 我的考试：type 0 未交卷，1 已交卷
 */
public class ExamListAdp extends EasyAdapter<ExamModel> implements LoadMoreModule {

    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Position is ignored, so all rows in the list share one view type.
        return type;
    }

    @Override
    protected pers.nchz.thatmvp.view.IRvBaseView createView(ViewGroup parent, int viewType) {
        return viewType == 1 ? new ExamListSubmitAdpView() : new ExamListAdpView();
    }
}
