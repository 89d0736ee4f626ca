/*
 * Binds the views of MineResourceActivity's layout to its fields and wires the back and right
 * buttons to onViewClicked, then undoes all of it in unbind. The constructor looks each view up by
 * id under a root view, failing if a required view is missing or of the wrong type. It keeps the
 * two clickable views so their listeners can be removed later. unbind may be called only once per
 * binding.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineResourceActivity_ViewBinding implements Unbinder {

    private MineResourceActivity target;

    private View idImgBackView;
    private View idTvRightBtnView;

    @UiThread
    public MineResourceActivity_ViewBinding(MineResourceActivity target) {
        // Searches the whole window through the decor view, so it must run after the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineResourceActivity_ViewBinding(final MineResourceActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
        target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
        idImgBackView = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just passed
        // on, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_tv_right_btn, "field 'idTvRightBtn' and method 'onViewClicked'");
        target.idTvRightBtn = Utils.castView(view, R.id.id_tv_right_btn, "field 'idTvRightBtn'", TextView.class);
        idTvRightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.idVLine = Utils.findRequiredView(source, R.id.id_v_line, "field 'idVLine'");
        target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
        target.idLlLoading = Utils.findRequiredViewAsType(source, R.id.id_ll_loading, "field 'idLlLoading'", LoadingLayout.class);
        target.idRvContent = Utils.findRequiredViewAsType(source, R.id.id_rv_content, "field 'idRvContent'", RecyclerView.class);
        target.idSmartRefresh = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh, "field 'idSmartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineResourceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a second unbind call hits the check above and throws
        // instead of touching released views.
        this.target = null;

        target.idImgBack = null;
        target.idTvTitle = null;
        target.idTvRightBtn = null;
        target.idVLine = null;
        target.idRlToolbar = null;
        target.idLlLoading = null;
        target.idRvContent = null;
        target.idSmartRefresh = null;

        // Removing the listeners drops the references to the activity that the views held through
        // the anonymous listener classes.
        idImgBackView.setOnClickListener(null);
        idImgBackView = null;
        idTvRightBtnView.setOnClickListener(null);
        idTvRightBtnView = null;
    }
}
