/*
 * Connects the feedback screen's layout views to its annotated fields, and routes taps on the back
 * icon and the right toolbar button to onViewClicked. Every view is looked up once from a root
 * view: the window decor view, unless a root is given. The two clickable views are kept so that
 * unbind can detach their listeners after clearing every bound field. unbind may run only once.
 */
package com.elbenex.content.ui.mine.contact.suggestion.upload;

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

public class MineSuggestionUploadActivity_ViewBinding implements Unbinder {
    private MineSuggestionUploadActivity target;

    private View view7f0800ee;
    private View view7f0801da;

    /**
     * Uses the activity window's decor view as the root, so every id must exist somewhere in the
     * inflated layout.
     */
    @UiThread
    public MineSuggestionUploadActivity_ViewBinding(MineSuggestionUploadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineSuggestionUploadActivity_ViewBinding(final MineSuggestionUploadActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at bind time with an error that names the field and method if
        // the id is missing or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
        target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
        // Kept so that unbind can remove this listener.
        view7f0800ee = view;
        // A debouncing listener ignores extra taps that arrive while one is being handled, which
        // keeps a double tap from calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_tv_right_btn, "field 'idTvRightBtn' and method 'onViewClicked'");
        target.idTvRightBtn = Utils.castView(view, R.id.id_tv_right_btn, "field 'idTvRightBtn'", TextView.class);
        view7f0801da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View, so no type check applies to it.
        target.idVLine = Utils.findRequiredView(source, R.id.id_v_line, "field 'idVLine'");
        target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
        target.idEtContent = Utils.findRequiredViewAsType(source, R.id.id_et_content, "field 'idEtContent'", EditText.class);
        target.idRvPicture = Utils.findRequiredViewAsType(source, R.id.id_rv_picture, "field 'idRvPicture'", RecyclerView.class);
        target.idEtPhone = Utils.findRequiredViewAsType(source, R.id.id_et_phone, "field 'idEtPhone'", EditText.class);
        target.idTvNumContent = Utils.findRequiredViewAsType(source, R.id.id_tv_num_content, "field 'idTvNumContent'", TextView.class);
        target.idTvNumPicture = Utils.findRequiredViewAsType(source, R.id.id_tv_num_picture, "field 'idTvNumPicture'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineSuggestionUploadActivity target = this.target;
        // target is set to null below, so a second call fails here instead of running the clears
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.idImgBack = null;
        target.idTvTitle = null;
        target.idTvRightBtn = null;
        target.idVLine = null;
        target.idRlToolbar = null;
        target.idEtContent = null;
        target.idRvPicture = null;
        target.idEtPhone = null;
        target.idTvNumContent = null;
        target.idTvNumPicture = null;

        // Detaching the listeners stops these views from keeping references to the activity after
        // unbinding.
        view7f0800ee.setOnClickListener(null);
        view7f0800ee = null;
        view7f0801da.setOnClickListener(null);
        view7f0801da = null;
    }
}
