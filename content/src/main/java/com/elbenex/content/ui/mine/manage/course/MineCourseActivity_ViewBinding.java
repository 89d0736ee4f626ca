/*
 * Finds each view that MineCourseActivity declares by ID under a given root view and stores it in
 * the matching field. It also routes taps on the back image to onViewClicked. unbind undoes all of
 * this. The single-argument constructor uses the window's decor view as the root, so it only finds
 * views once the activity's content view has been set.
 */
package com.elbenex.content.ui.mine.manage.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineCourseActivity_ViewBinding implements Unbinder {

    private MineCourseActivity target;

    private View imgBackView;

    @UiThread
    public MineCourseActivity_ViewBinding(MineCourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineCourseActivity_ViewBinding(final MineCourseActivity activity, View source) {
        this.target = activity;

        View view;
        // A required lookup: if the layout lacks this ID, binding fails with the given
        // description.
        view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
        activity.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
        // The view is kept so that unbind can remove its click listener.
        imgBackView = view;
        // The debouncing listener turns quick repeated taps into a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        activity.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
        activity.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
        activity.idLlLoading = Utils.findRequiredViewAsType(source, R.id.id_ll_loading, "field 'idLlLoading'", LoadingLayout.class);
        activity.idTablayoutStates = Utils.findRequiredViewAsType(source, R.id.id_tablayout_states, "field 'idTablayoutStates'", TabLayout.class);
        activity.idLlLoading2 = Utils.findRequiredViewAsType(source, R.id.id_ll_loading_2, "field 'idLlLoading2'", LoadingLayout.class);
        activity.idRvContent = Utils.findRequiredViewAsType(source, R.id.id_rv_content, "field 'idRvContent'", RecyclerView.class);
        activity.idSmartRefresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'idSmartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineCourseActivity target = this.target;
        // A second call to unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.idImgBack = null;
        target.idTvTitle = null;
        target.idRlToolbar = null;
        target.idLlLoading = null;
        target.idTablayoutStates = null;
        target.idLlLoading2 = null;
        target.idRvContent = null;
        target.idSmartRefresh = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
