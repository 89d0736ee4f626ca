/*
 * Adapter for CollCourseModel items that creates a CurseView for each row and ignores viewType.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter;

import android.view.ViewGroup;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.user.CollCourseModel;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.view.CurseView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class CurseAdp extends EasyAdapter<CollCourseModel> {
    @Override
    protected IRvBaseView createView(ViewGroup viewGroup, int viewType) {
        return new CurseView();
    }
}
