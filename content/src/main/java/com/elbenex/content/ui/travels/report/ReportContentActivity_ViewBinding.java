/*
 * Connects the report screen's views to ReportContentActivity's fields and routes taps on the back
 * button and the right toolbar text to its onViewClicked. The constructor looks up every required
 * view under a root view and checks its type. It keeps the two clickable views so that unbind can
 * later detach their listeners and null the activity's fields. unbind may be called only once.
 */
package com.elbenex.content.ui.travels.report;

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

public class ReportContentActivity_ViewBinding implements Unbinder {
    private ReportContentActivity target;

    private View idImgBackView;
    private View idTvRightView;

    /**
     * With only the activity given, the search root is its window's decor view, so the layout must
     * already be set.
     */
    @UiThread
    public ReportContentActivity_ViewBinding(ReportContentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportContentActivity_ViewBinding(final ReportContentActivity target, View source) {
        this.target = target;

        View view;
        // The view is fetched untyped first because it serves both as the field and as the click
        // source kept for unbind.
        view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
        target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
        idImgBackView = view;
        // The debouncing listener filters taps that arrive before the previous one has been
        // handled, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_tv_right, "field 'idTvRight' and method 'onViewClicked'");
        target.idTvRight = Utils.castView(view, R.id.id_tv_right, "field 'idTvRight'", TextView.class);
        idTvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // No cast is needed here because the field is a plain View.
        target.idVLine = Utils.findRequiredView(source, R.id.id_v_line, "field 'idVLine'");
        target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
        target.idTvReportTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_report_title, "field 'idTvReportTitle'", TextView.class);
        target.idEtReason = Utils.findRequiredViewAsType(source, R.id.id_et_reason, "field 'idEtReason'", EditText.class);
        target.idRvPicture = Utils.findRequiredViewAsType(source, R.id.id_rv_picture, "field 'idRvPicture'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportContentActivity target = this.target;
        // A second call fails here instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.idImgBack = null;
        target.idTvTitle = null;
        target.idTvRight = null;
        target.idVLine = null;
        target.idRlToolbar = null;
        target.idTvReportTitle = null;
        target.idEtReason = null;
        target.idRvPicture = null;

        // Listeners are detached so the views no longer reach the activity through the anonymous
        // listener classes.
        idImgBackView.setOnClickListener(null);
        idImgBackView = null;
        idTvRightView.setOnClickListener(null);
        idTvRightView = null;
    }
}
