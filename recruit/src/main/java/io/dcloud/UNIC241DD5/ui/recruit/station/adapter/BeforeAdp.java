/*
 * List adapter for JobBeforeModel items that also implements the library's LoadMoreModule for
 * paged loading. Each createView call returns a fresh BeforeAdpView, whatever the parent or
 * position.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.module.LoadMoreModule;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.recruit.JobBeforeModel;
import io.dcloud.UNIC241DD5.ui.recruit.station.adapter.view.BeforeAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class BeforeAdp extends EasyAdapter<JobBeforeModel> implements LoadMoreModule {

    @Override
    protected IRvBaseView createView(ViewGroup parent, int pos) {
        return new BeforeAdpView();
    }
}
