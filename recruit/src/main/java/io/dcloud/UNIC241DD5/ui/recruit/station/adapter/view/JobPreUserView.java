/*
 * Loads each string item as a rounded image, through GlideUtil, into the preview_item_iv view.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.adapter.view;

import android.widget.ImageView;

import com.eldalix.base.utils.GlideUtil;

import io.dcloud.UNIC241DD5.R;

import pers.nchz.thatmvp.view.RvBaseView;

public class JobPreUserView extends RvBaseView<String> {

    ImageView user;

    @Override
    public void initView() {
        user = getView(R.id.preview_item_iv);
    }

    @Override
    public void setData(String data) {
        GlideUtil.loadRoundImage(mActivity, data, user);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_job_preview_user;
    }

}
