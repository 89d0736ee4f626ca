/*
 * Connects the activity's bound fields to views in its layout and sends clicks from seven views to
 * the single onViewClicked handler, each through a debouncing listener. The one-argument
 * constructor searches the window's decor view, so the content layout must already be set when it
 * runs. Any missing or mistyped required id makes the constructor throw. unbind nulls every field
 * on the activity, detaches every listener, and rejects a second call.
 */
package com.elbenex.content.ui.mine.apply.talent;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class MineApplyTalentActivity_ViewBinding implements Unbinder {
    private MineApplyTalentActivity target;
    /**
     * One field for each clickable view, kept only so unbind can remove its listener after the
     * activity's typed field is nulled.
     */
    private View imgBackView;
    private View llCityView;
    private View llEducationView;
    private View llJobView;
    private View llCheckedView;
    private View btnConfirmView;
    private View llDescView;

    @UiThread
    public MineApplyTalentActivity_ViewBinding(MineApplyTalentActivity target) {
        // Uses the decor view as the search root, so ids anywhere in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineApplyTalentActivity_ViewBinding(MineApplyTalentActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent. The message names both the field and the
        // click method that needed the view.
        View imgBack = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
        target.idImgBack = Utils.castView(imgBack, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
        imgBackView = imgBack;
        // The debouncing listener drops a click that arrives too soon after another, so one double
        // tap on back calls finish only once.
        imgBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
        // idVLine is declared as a plain View, so no cast is needed.
        target.idVLine = Utils.findRequiredView(source, R.id.id_v_line, "field 'idVLine'");
        target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
        target.idEtRealname = Utils.findRequiredViewAsType(source, R.id.id_et_realname, "field 'idEtRealname'", EditText.class);
        target.idTvCity = Utils.findRequiredViewAsType(source, R.id.id_tv_city, "field 'idTvCity'", TextView.class);

        // Each clickable row is looked up once, then cast for the field and kept raw for unbind.
        View llCity = Utils.findRequiredView(source, R.id.id_ll_city, "field 'idLlCity' and method 'onViewClicked'");
        target.idLlCity = Utils.castView(llCity, R.id.id_ll_city, "field 'idLlCity'", LinearLayout.class);
        llCityView = llCity;
        llCity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.idEtCompany = Utils.findRequiredViewAsType(source, R.id.id_et_company, "field 'idEtCompany'", EditText.class);
        target.idTvJob = Utils.findRequiredViewAsType(source, R.id.id_tv_job, "field 'idTvJob'", TextView.class);

        View llJob = Utils.findRequiredView(source, R.id.id_ll_job, "field 'idLlJob' and method 'onViewClicked'");
        target.idLlJob = Utils.castView(llJob, R.id.id_ll_job, "field 'idLlJob'", LinearLayout.class);
        llJobView = llJob;
        llJob.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.idTvEducation = Utils.findRequiredViewAsType(source, R.id.id_tv_education, "field 'idTvEducation'", TextView.class);

        View llEducation = Utils.findRequiredView(source, R.id.id_ll_education, "field 'idLlEducation' and method 'onViewClicked'");
        target.idLlEducation = Utils.castView(llEducation, R.id.id_ll_education, "field 'idLlEducation'", LinearLayout.class);
        llEducationView = llEducation;
        llEducation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.idEtExpert = Utils.findRequiredViewAsType(source, R.id.id_et_expert, "field 'idEtExpert'", EditText.class);
        target.idTvDesc = Utils.findRequiredViewAsType(source, R.id.id_tv_desc, "field 'idTvDesc'", TextView.class);
        target.idRvPicture = Utils.findRequiredViewAsType(source, R.id.id_rv_picture, "field 'idRvPicture'", RecyclerView.class);
        target.idEtPhone = Utils.findRequiredViewAsType(source, R.id.id_et_phone, "field 'idEtPhone'", EditText.class);
        target.idEtEmail = Utils.findRequiredViewAsType(source, R.id.id_et_email, "field 'idEtEmail'", EditText.class);
        target.idTvAgreement = Utils.findRequiredViewAsType(source, R.id.id_tv_agreement, "field 'idTvAgreement'", TextView.class);
        target.idCb = Utils.findRequiredViewAsType(source, R.id.id_cb, "field 'idCb'", CheckBox.class);

        View llChecked = Utils.findRequiredView(source, R.id.id_ll_checked, "field 'idLlChecked' and method 'onViewClicked'");
        target.idLlChecked = Utils.castView(llChecked, R.id.id_ll_checked, "field 'idLlChecked'", LinearLayout.class);
        llCheckedView = llChecked;
        llChecked.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The confirm button is debounced too, so a quick double tap does not call
        // submitApplication twice.
        View btnConfirm = Utils.findRequiredView(source, R.id.id_btn_confirm, "field 'idBtnConfirm' and method 'onViewClicked'");
        target.idBtnConfirm = Utils.castView(btnConfirm, R.id.id_btn_confirm, "field 'idBtnConfirm'", Button.class);
        btnConfirmView = btnConfirm;
        btnConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // id_ll_desc has no field on the activity. It is looked up only to attach the click
        // listener, and the message mentions just the method.
        llDescView = Utils.findRequiredView(source, R.id.id_ll_desc, "method 'onViewClicked'");
        llDescView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MineApplyTalentActivity activity = this.target;
        // target is cleared right after this check, so a repeated unbind fails here.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views. Any later use of them
        // in the activity will fail.
        activity.idImgBack = null;
        activity.idTvTitle = null;
        activity.idVLine = null;
        activity.idRlToolbar = null;
        activity.idEtRealname = null;
        activity.idTvCity = null;
        activity.idLlCity = null;
        activity.idEtCompany = null;
        activity.idTvJob = null;
        activity.idLlJob = null;
        activity.idTvEducation = null;
        activity.idLlEducation = null;
        activity.idEtExpert = null;
        activity.idTvDesc = null;
        activity.idRvPicture = null;
        activity.idEtPhone = null;
        activity.idEtEmail = null;
        activity.idTvAgreement = null;
        activity.idCb = null;
        activity.idLlChecked = null;
        activity.idBtnConfirm = null;

        // Detaching the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        llCityView.setOnClickListener(null);
        llCityView = null;
        llJobView.setOnClickListener(null);
        llJobView = null;
        llEducationView.setOnClickListener(null);
        llEducationView = null;
        llCheckedView.setOnClickListener(null);
        llCheckedView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        llDescView.setOnClickListener(null);
        llDescView = null;
    }
}
