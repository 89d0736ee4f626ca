/*
 * Connects the release screen's layout views to the activity's fields and sends clicks on the back
 * and publish views to onViewClicked. The constructor looks up each view by id in the given root,
 * by default the window's decor view, and casts it to the field's type. unbind clears those fields
 * and listeners once, and a second call throws.
 */
package com.elbenex.content.ui.mine.manage.travels.release;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class MineTravelsReleaseActivity_ViewBinding implements Unbinder {
    private MineTravelsReleaseActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners after the target's
     * fields are nulled.
     */
    private View idImgBackView;
    private View idTvRightBtnView;

    @UiThread
    public MineTravelsReleaseActivity_ViewBinding(MineTravelsReleaseActivity target) {
        // Searches the whole window, so it may only be called once the activity's content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineTravelsReleaseActivity_ViewBinding(final MineTravelsReleaseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the field and method in this text if the
        // layout lacks the id, rather than leaving the field null.
        view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
        target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
        idImgBackView = view;
        // The debouncing listener ignores further clicks that arrive before the current one has
        // settled, so a double tap on publish does not start two uploads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_tv_right_btn, "field 'idTvRightBtn' and method 'onViewClicked'");
        target.idTvRightBtn = Utils.castView(view, R.id.id_tv_right_btn, "field 'idTvRightBtn'", TextView.class);
        idTvRightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.idVLine = Utils.findRequiredView(source, R.id.id_v_line, "field 'idVLine'");
        target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
        target.idEtReason = Utils.findRequiredViewAsType(source, R.id.id_et_reason, "field 'idEtReason'", EditText.class);
        target.idRvPicture = Utils.findRequiredViewAsType(source, R.id.id_rv_picture, "field 'idRvPicture'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineTravelsReleaseActivity target = this.target;
        // Clearing target first makes a repeated unbind fail right away instead of touching views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.idImgBack = null;
        target.idTvTitle = null;
        target.idTvRightBtn = null;
        target.idVLine = null;
        target.idRlToolbar = null;
        target.idEtReason = null;
        target.idRvPicture = null;

        idImgBackView.setOnClickListener(null);
        idImgBackView = null;
        idTvRightBtnView.setOnClickListener(null);
        idTvRightBtnView = null;
    }
}
