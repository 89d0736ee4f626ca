/*
 * Displays the current user's submitted talent application and its review state. initData reads
 * the user's provide id and initLoad passes it to the presenter's loadTalentInfo. showContent, the
 * view callback that takes an ApplyTalentInfoBean, stores the bean and fills in the status line
 * and the form fields. Clicks on the back icon, the agreement link and the re-confirm button all
 * go through onViewClicked, which either opens the agreement dialog, passes the stored bean to the
 * application form, or just closes the screen.
 */
package com.elbenex.content.ui.mine.apply.talent.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenex.content.R;
import com.elbenex.content.common.MyApp;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.ui.mine.apply.talent.MineApplyTalentActivity;

import java.util.Arrays;
import java.util.List;

public class MineApplyTalentInfoActivity extends BaseMvpActivity<MineApplyTalentInfoView, MineApplyTalentInfoPresenter> implements MineApplyTalentInfoView {
    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_tv_realname)
    TextView idTvRealname;
    @BindView(R.id.id_tv_city)
    TextView idTvCity;
    @BindView(R.id.id_tv_company)
    TextView idTvCompany;
    @BindView(R.id.id_tv_job)
    TextView idTvJob;
    @BindView(R.id.id_tv_education)
    TextView idTvEducation;
    @BindView(R.id.id_tv_expert)
    TextView idTvExpert;
    @BindView(R.id.id_tv_desc)
    TextView idTvDesc;
    @BindView(R.id.id_rv_picture)
    RecyclerView idRvPicture;
    @BindView(R.id.id_tv_phone)
    TextView idTvPhone;
    @BindView(R.id.id_tv_email)
    TextView idTvEmail;
    @BindView(R.id.id_tv_agreement)
    TextView idTvAgreement;
    @BindView(R.id.id_btn_re_confirm)
    Button idBtnReConfirm;
    @BindView(R.id.id_tv_status)
    TextView idTvStatus;
    @BindView(R.id.id_tv_reason)
    TextView idTvReason;

    private String provideId;
    /**
     * Holds the last bean passed to showContent and is null until then; the re-confirm button
     * hands it to the application form.
     */
    private ApplyTalentInfoBean edit;
    private ApplyTalentInfoImageAdapter imageAdapter;

    public static void openAction(Context context) {
        Intent intent = new Intent(context, MineApplyTalentInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Reads the id from the user held by the MyApp instance, so that user must be set before
        // this screen starts.
        provideId = MyApp.getInstance().user.getUserProvideId();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_apply_talent_info;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initLoad() {
        presenter.loadTalentInfo(provideId);
    }

    @Override
    public void initView() {
        presenter.init(context, this);
        initToolbar(this, idRlToolbar);
        idTvTitle.setText("认证信息");
        // setFlags replaces every paint flag with the underline flag, which also drops
        // antialiasing, so the next line has to turn it back on.
        idTvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        idTvAgreement.getPaint().setAntiAlias(true);
        // Three columns, so certificate images fill rows of three; five images take two rows.
        idRvPicture.setLayoutManager(new GridLayoutManager(context, 3));
    }

    @Override
    protected MineApplyTalentInfoPresenter createPresenter() {
        return new MineApplyTalentInfoPresenter();
    }

    @OnClick({R.id.id_img_back, R.id.id_tv_agreement, R.id.id_btn_re_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                break;
            case R.id.id_tv_agreement:
                // Returns instead of breaking, so the activity stays open beneath the dialog.
                ApplyTalentAgreementDialog.newInstance().show(getSupportFragmentManager(), "MineApplyTalentInfoActivity");
                return;
            case R.id.id_btn_re_confirm:
                // Passes the stored bean to the application form, then falls through to finish so
                // this screen is not left behind it.
                MineApplyTalentActivity.openAction(context, edit);
                break;
            default:
                return;
        }
        // Reached only by the back icon and the re-confirm button.
        finish();
    }

    @Override
    public void showContent(ApplyTalentInfoBean edit) {
        this.edit = edit;

        // Hides the optional views first, so a later call with another status does not keep the
        // ones shown for the previous status.
        idBtnReConfirm.setVisibility(View.GONE);
        idTvReason.setVisibility(View.GONE);

        if (edit.getRecordStatus() == 1) {
            idTvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
            idTvStatus.setText("已提交，正在审核您的信息");
            idTvReason.setVisibility(View.VISIBLE);
            idTvReason.setText("审核需1-3个工作日");
        } else if (edit.getRecordStatus() == 2) {
            idTvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
            idTvStatus.setText("恭喜您！已通过审核。");
        } else if (edit.getRecordStatus() == 3) {
            idTvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorTextOrange));
            idTvStatus.setText("抱歉，您的信息未通过审核");
            idTvReason.setVisibility(View.VISIBLE);
            idTvReason.setText("原因：" + edit.getReason());
            idBtnReConfirm.setVisibility(View.VISIBLE);
        }

        idTvRealname.setText(edit.getRealName());
        // Province and city are joined with no separator: "Province" and "City" give
        // "ProvinceCity".
        idTvCity.setText(edit.getProvinceName() + edit.getCityName());
        idTvCompany.setText(edit.getBelongsTo());
        idTvJob.setText(edit.getIdentityRoleName());
        idTvEducation.setText(edit.getEducationalBackgroundName());
        idTvExpert.setText(edit.getAreasOfExpertise());
        idTvDesc.setText(edit.getDes());
        idTvPhone.setText(edit.getContactPhoneNumber());
        idTvEmail.setText(edit.getContactEmail());
        // Splits on commas, so "u1,u2,u3" yields three grid items. Arrays.asList wraps the array,
        // so the list has a fixed size.
        List<String> list = Arrays.asList(edit.getRelevantCertificatesUrl().split(","));
        imageAdapter = new ApplyTalentInfoImageAdapter(context, list);
        idRvPicture.setAdapter(imageAdapter);
    }
}
