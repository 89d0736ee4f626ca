/*
 * Adapter for DetailsModel items with one DigestView per row whatever the viewType. It implements
 * LoadMoreModule to enable the library's load-more support.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.module.LoadMoreModule;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.user.DetailsModel;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.view.DigestView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class DigestAdp extends EasyAdapter<DetailsModel> implements LoadMoreModule {
    @Override
    protected IRvBaseView createView(ViewGroup viewGroup, int viewType) {
        return new DigestView();
    }
}
