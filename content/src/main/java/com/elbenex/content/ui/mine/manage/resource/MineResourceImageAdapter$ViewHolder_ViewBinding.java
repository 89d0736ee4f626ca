/*
 * Binds the single image view of a picture grid cell holder by id and clears it again; unbind
 * throws if it is called a second time.
 */
package com.elbenex.content.ui.mine.manage.resource;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.image.ScaleImageView;

public class MineResourceImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MineResourceImageAdapter.ViewHolder target;

    @UiThread
    public MineResourceImageAdapter$ViewHolder_ViewBinding(MineResourceImageAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // Fails at once if the layout has no id_img view or if that view is not a ScaleImageView.
        target.idImg = Utils.findRequiredViewAsType(source, R.id.id_img, "field 'idImg'", ScaleImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MineResourceImageAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.idImg = null;
    }
}
