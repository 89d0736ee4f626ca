/*
 * Wires the eight view fields of a resource list row holder to the views found by id in the
 * inflated row, and clears them again on unbind. The constructor fills every field through
 * Utils.findRequiredViewAsType, which throws at once if an id is missing from the layout or has
 * another view type. unbind nulls the same fields and can run only once.
 */
package com.elbenex.content.ui.mine.manage.resource;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class MineResourceAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; it stays set until unbind, and null here means the bindings were already
     * cleared.
     */
    private MineResourceAdapter.ViewHolder target;

    @UiThread
    public MineResourceAdapter$ViewHolder_ViewBinding(MineResourceAdapter.ViewHolder target, View source) {
        this.target = target;

        target.idTvStatus = Utils.findRequiredViewAsType(source, R.id.id_tv_status, "field 'idTvStatus'", TextView.class);
        target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
        target.idTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'idTvAddress'", TextView.class);
        target.idRvPicture = Utils.findRequiredViewAsType(source, R.id.id_rv_picture, "field 'idRvPicture'", RecyclerView.class);
        target.idTvStatusDesc = Utils.findRequiredViewAsType(source, R.id.id_tv_status_desc, "field 'idTvStatusDesc'", TextView.class);
        target.idTvStatusOperate = Utils.findRequiredViewAsType(source, R.id.id_tv_status_operate, "field 'idTvStatusOperate'", TextView.class);
        target.idRl = Utils.findRequiredViewAsType(source, R.id.id_rl, "field 'idRl'", RelativeLayout.class);
        target.idImgDetail = Utils.findRequiredViewAsType(source, R.id.id_img_detail, "field 'idImgDetail'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MineResourceAdapter.ViewHolder target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the holder's views, so the holder is marked released before
        // its views are dropped.
        this.target = null;

        target.idTvStatus = null;
        target.idTvTitle = null;
        target.idTvAddress = null;
        target.idRvPicture = null;
        target.idTvStatusDesc = null;
        target.idTvStatusOperate = null;
        target.idRl = null;
        target.idImgDetail = null;
    }
}
