/*
 * Adapter for JobModel items that creates a SubHomeAdpView for every row, ignores viewType, and
 * implements LoadMoreModule for the library's load-more support.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.module.LoadMoreModule;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.user.JobModel;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.view.SubHomeAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class SubHomeAdp extends EasyAdapter<JobModel> implements LoadMoreModule {

    @Override
    protected IRvBaseView createView(ViewGroup viewGroup, int viewType) {
        return new SubHomeAdpView();
    }
}
