/*
 * Adapter for CollCourseModel items that returns a new CollectionAdpView from EasyAdapter's
 * createView hook for every view type.
 */
package io.dcloud.UNIC241DD5.ui.user.main.adapter;

import android.view.ViewGroup;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.user.CollCourseModel;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.view.CollectionAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class CollAdp extends EasyAdapter<CollCourseModel> {

    @Override
    protected IRvBaseView createView(ViewGroup parent, int viewType) {
        return new CollectionAdpView();
    }

}
