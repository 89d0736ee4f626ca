/*
 * Adapter for CategoryModel items drawn as JobTypeAdpView rows; LabelAdp shows the same model type
 * with LabelView.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter;

import android.view.ViewGroup;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.user.CategoryModel;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.view.JobTypeAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class SubTypeAdp extends EasyAdapter<CategoryModel> {

    @Override
    protected IRvBaseView createView(ViewGroup viewGroup, int viewType) {
        return new JobTypeAdpView();
    }
}
