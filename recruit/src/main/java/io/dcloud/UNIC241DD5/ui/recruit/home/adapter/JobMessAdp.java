/*
 * Binds JobMessageModel items to list rows, always through RMessAdpView, whatever the viewType.
 * LoadMoreModule adds the library's paged load-more support.
 */
package io.dcloud.UNIC241DD5.ui.recruit.home.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.module.LoadMoreModule;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.recruit.JobMessageModel;
import io.dcloud.UNIC241DD5.ui.recruit.home.adapter.view.RMessAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class JobMessAdp extends EasyAdapter<JobMessageModel> implements LoadMoreModule {
    @Override
    protected IRvBaseView createView(ViewGroup parent, int viewType) {
        return new RMessAdpView();
    }

}
