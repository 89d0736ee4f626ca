/*
 * Draws JobModel rows with EduAdpView, the same row view HomeAdp uses for type 1, with load-more
 * support enabled for paging.
 */
package io.dcloud.UNIC241DD5.ui.user.main.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.module.LoadMoreModule;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.user.JobModel;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.view.EduAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class TaskAdp extends EasyAdapter<JobModel> implements LoadMoreModule {
    @Override
    protected IRvBaseView createView(ViewGroup parent, int viewType) {
        return new EduAdpView();
    }
}
