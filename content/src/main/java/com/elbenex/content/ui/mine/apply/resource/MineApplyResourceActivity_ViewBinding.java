/*
 * Wires MineApplyResourceActivity to its layout with ButterKnife. It looks up each annotated view
 * in the given root, stores it in the activity's field, and routes clicks on the back icon, the
 * city row and the confirm button to onViewClicked. The three clickable views are also kept here
 * so that unbind can detach their listeners and clear every field, after which this binding cannot
 * be used again.
 */
package com.elbenex.content.ui.mine.apply.resource;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class MineApplyResourceActivity_ViewBinding implements Unbinder {
    private MineApplyResourceActivity target;

    private View view7f0800ee;
    private View view7f080115;
    private View view7f0800c4;

    @UiThread
    public MineApplyResourceActivity_ViewBinding(MineApplyResourceActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineApplyResourceActivity_ViewBinding(final MineApplyResourceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is missing from the layout,
        // so a layout change that drops a bound view fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
        target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
        view7f0800ee = view;
        // DebouncingOnClickListener ignores further clicks until its posted reset runs, which
        // drops quick repeat taps on any of the three clickable views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
        target.idVLine = Utils.findRequiredView(source, R.id.id_v_line, "field 'idVLine'");
        target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
        target.idEtRealname = Utils.findRequiredViewAsType(source, R.id.id_et_realname, "field 'idEtRealname'", EditText.class);
        target.idEtPhone = Utils.findRequiredViewAsType(source, R.id.id_et_phone, "field 'idEtPhone'", EditText.class);
        target.idTvCity = Utils.findRequiredViewAsType(source, R.id.id_tv_city, "field 'idTvCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_ll_city, "field 'idLlCity' and method 'onViewClicked'");
        target.idLlCity = Utils.castView(view, R.id.id_ll_city, "field 'idLlCity'", LinearLayout.class);
        view7f080115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.idEtCompany = Utils.findRequiredViewAsType(source, R.id.id_et_company, "field 'idEtCompany'", EditText.class);
        target.idRvPicture = Utils.findRequiredViewAsType(source, R.id.id_rv_picture, "field 'idRvPicture'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.id_btn_confirm, "field 'idBtnConfirm' and method 'onViewClicked'");
        target.idBtnConfirm = Utils.castView(view, R.id.id_btn_confirm, "field 'idBtnConfirm'", Button.class);
        view7f0800c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineApplyResourceActivity target = this.target;
        // A second unbind call hits this check, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.idImgBack = null;
        target.idTvTitle = null;
        target.idVLine = null;
        target.idRlToolbar = null;
        target.idEtRealname = null;
        target.idEtPhone = null;
        target.idTvCity = null;
        target.idLlCity = null;
        target.idEtCompany = null;
        target.idRvPicture = null;
        target.idBtnConfirm = null;

        // Listeners are removed so the views no longer hold a reference back to the activity
        // through the anonymous click handlers.
        view7f0800ee.setOnClickListener(null);
        view7f0800ee = null;
        view7f080115.setOnClickListener(null);
        view7f080115 = null;
        view7f0800c4.setOnClickListener(null);
        view7f0800c4 = null;
    }
}
