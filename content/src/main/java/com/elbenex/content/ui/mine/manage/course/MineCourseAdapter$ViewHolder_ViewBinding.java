/*
 * Fills the seven view fields of a course row holder from that row's inflated view. Every lookup
 * is required, so the row layout must contain all seven IDs. ButterKnife.bind in the holder's
 * constructor resolves to this class. unbind nulls the fields and throws if it is called a second
 * time.
 */
package com.elbenex.content.ui.mine.manage.course;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.image.ScaleImageView;

public class MineCourseAdapter$ViewHolder_ViewBinding implements Unbinder {

    private MineCourseAdapter.ViewHolder target;

    @UiThread
    public MineCourseAdapter$ViewHolder_ViewBinding(MineCourseAdapter.ViewHolder target, View source) {
        // The holder is kept so that unbind can clear the same fields later.
        this.target = target;

        target.idTvStatus = Utils.findRequiredViewAsType(source, R.id.id_tv_status, "field 'idTvStatus'", TextView.class);
        target.idImg = Utils.findRequiredViewAsType(source, R.id.id_img, "field 'idImg'", ScaleImageView.class);
        target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
        target.idTvData = Utils.findRequiredViewAsType(source, R.id.id_tv_data, "field 'idTvData'", TextView.class);
        target.idTvStatusDesc = Utils.findRequiredViewAsType(source, R.id.id_tv_status_desc, "field 'idTvStatusDesc'", TextView.class);
        target.idTvStatusOperate = Utils.findRequiredViewAsType(source, R.id.id_tv_status_operate, "field 'idTvStatusOperate'", TextView.class);
        target.idRl = Utils.findRequiredViewAsType(source, R.id.id_rl, "field 'idRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineCourseAdapter.ViewHolder target = this.target;
        // This check keeps a repeated unbind from passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.idTvStatus = null;
        target.idImg = null;
        target.idTvTitle = null;
        target.idTvData = null;
        target.idTvStatusDesc = null;
        target.idTvStatusOperate = null;
        target.idRl = null;
    }
}
