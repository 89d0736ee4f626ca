/*
 * Connects ResourcesDetailActivity's annotated view fields to views found by id in a source view,
 * and routes clicks on back, share and edit to its onViewClicked. The constructor does every
 * lookup at once and fails on a view that is missing or of the wrong type. unbind reverses the
 * binding, clearing the activity's fields and the three click listeners, and it may run only once.
 */
package com.elbenex.content.ui.mine.manage.resource.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elbenex.content.R;
import com.elbenex.content.widget.text.MarqueeTextView;

public class ResourcesDetailActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this; a null value marks the binding as already released.
     */
    private ResourcesDetailActivity target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners after the
     * activity's own fields are nulled.
     */
    private View imgBackView;
    private View shareView;
    private View editView;

    @UiThread
    public ResourcesDetailActivity_ViewBinding(ResourcesDetailActivity target) {
        // Without an explicit source, the lookups search the window's decor view, which holds the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResourcesDetailActivity_ViewBinding(final ResourcesDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
        target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
        this.imgBackView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.id_tv_share, "field 'idTvShare' and method 'onViewClicked'");
        target.idTvShare = Utils.castView(view, R.id.id_tv_share, "field 'idTvShare'", ImageView.class);
        this.shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Views without click handling are looked up and type-checked in a single call.
        target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
        target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
        target.idTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'idTvAddress'", TextView.class);
        target.idTablayout = Utils.findRequiredViewAsType(source, R.id.id_tablayout, "field 'idTablayout'", TabLayout.class);
        target.idVpContent = Utils.findRequiredViewAsType(source, R.id.id_vp_content, "field 'idVpContent'", ViewPager.class);

        view = Utils.findRequiredView(source, R.id.id_tv_edit, "field 'idTvEdit' and method 'onViewClicked'");
        target.idTvEdit = Utils.castView(view, R.id.id_tv_edit, "field 'idTvEdit'", TextView.class);
        this.editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.idLlEdit = Utils.findRequiredViewAsType(source, R.id.id_ll_edit, "field 'idLlEdit'", LinearLayout.class);
        target.idMtvFeedback = Utils.findRequiredViewAsType(source, R.id.id_mtv_feedback, "field 'idMtvFeedback'", MarqueeTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResourcesDetailActivity target = this.target;
        // A second unbind fails here instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.idImgBack = null;
        target.idTvShare = null;
        target.idTvTitle = null;
        target.idRlToolbar = null;
        target.idTvAddress = null;
        target.idTablayout = null;
        target.idVpContent = null;
        target.idTvEdit = null;
        target.idLlEdit = null;
        target.idMtvFeedback = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        this.imgBackView.setOnClickListener(null);
        this.imgBackView = null;

        this.shareView.setOnClickListener(null);
        this.shareView = null;

        this.editView.setOnClickListener(null);
        this.editView = null;
    }
}
