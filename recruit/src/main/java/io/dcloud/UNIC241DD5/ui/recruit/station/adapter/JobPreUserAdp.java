/*
 * EasyAdapter over plain strings whose createView builds a new JobPreUserView on each call,
 * ignoring parent and position.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.adapter;

import android.view.ViewGroup;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.ui.recruit.station.adapter.view.JobPreUserView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class JobPreUserAdp extends EasyAdapter<String> {

    @Override
    protected IRvBaseView createView(ViewGroup parent, int pos) {
        return new JobPreUserView();
    }
}
