/*
 * Adapter for ExamModel items; createView returns an ExamView for every row and ignores viewType.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter;

import android.view.ViewGroup;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.user.ExamModel;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.view.ExamView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class ExamAdp extends EasyAdapter<ExamModel> {
    @Override
    protected IRvBaseView createView(ViewGroup viewGroup, int viewType) {
        return new ExamView();
    }
}
