/*
 * View holder that also carries an IRvBaseView, attached after construction through setView so
 * item-binding code can reach it.
 */
package io.dcloud.UNIC241DD5.base.adp;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import pers.nchz.thatmvp.view.IRvBaseView;

public class BaseVH extends BaseViewHolder {

    public IRvBaseView view;

    public BaseVH(View itemView) {
        super(itemView);
    }

    public void setView(IRvBaseView view) {
        this.view = view;
    }
}
