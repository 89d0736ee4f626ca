/*
 * Connects the activity's annotated view fields and its back-button click handler to views in the
 * layout, and undoes this on unbind. The one-argument constructor looks views up in the window's
 * decor view. unbind clears every bound field and the click listener, and it may be called only
 * once.
 */
package com.elbenex.content.ui.home.task.more;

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

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskLibraryMoreActivity_ViewBinding implements Unbinder {
    private TaskLibraryMoreActivity target;

    private View idImgBackView;

    @UiThread
    public TaskLibraryMoreActivity_ViewBinding(TaskLibraryMoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskLibraryMoreActivity_ViewBinding(final TaskLibraryMoreActivity target, View source) {
        this.target = target;

        View view;
        // A required-view lookup throws when the id is missing from the layout, so the layout must
        // contain every id bound here.
        view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
        target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
        // Kept so that unbind can remove the click listener later.
        idImgBackView = view;
        // Clicks pass through a debouncing listener to onViewClicked, which closes the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
        target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
        target.idRv = Utils.findRequiredViewAsType(source, R.id.id_rv, "field 'idRv'", RecyclerView.class);
        target.idSmartRefresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'idSmartRefresh'", SmartRefreshLayout.class);
        target.idLlLoading = Utils.findRequiredViewAsType(source, R.id.id_ll_loading, "field 'idLlLoading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskLibraryMoreActivity target = this.target;
        // A second call throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.idImgBack = null;
        target.idTvTitle = null;
        target.idRlToolbar = null;
        target.idRv = null;
        target.idSmartRefresh = null;
        target.idLlLoading = null;

        idImgBackView.setOnClickListener(null);
        idImgBackView = null;
    }
}
