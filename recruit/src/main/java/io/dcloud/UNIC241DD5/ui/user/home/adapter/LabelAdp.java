/*
 * Adapter for CategoryModel items shown as LabelView rows; SubTypeAdp takes the same model type
 * but renders JobTypeAdpView rows.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter;

import android.view.ViewGroup;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.user.CategoryModel;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.view.LabelView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class LabelAdp extends EasyAdapter<CategoryModel> {

    @Override
    protected IRvBaseView createView(ViewGroup viewGroup, int viewType) {
        return new LabelView();
    }
}
