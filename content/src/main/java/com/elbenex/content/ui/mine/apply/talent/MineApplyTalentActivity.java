/*
 * Runs the application form in either create or edit mode, chosen by the openAction overload.
 * Free-text fields are read directly from their EditTexts. City, role, education and description
 * are picked through presenter calls, and the presenter writes them back via the setXData
 * callbacks. Up to three certificate pictures come from the album and go into mPictures, the list
 * the adapter shows. Confirm passes everything, including the agreement checkbox state, to
 * presenter.submitApplication, and confirmSuccess closes the screen. initData must run before
 * initView, and initView before initListener and initLoad, because each uses objects the earlier
 * step creates.
 */
package com.elbenex.content.ui.mine.apply.talent;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.elbenex.content.R;
import com.elbenex.content.common.adapter.UploadPictureAdapter;
import com.elbenex.content.common.bean.UploadPictureBean;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.utils.image.BitmapDecodeUtils;
import com.elbenex.content.modulesystem.utils.image.BitmapPathUtils;
import com.elbenex.content.ui.mine.apply.talent.info.ApplyTalentInfoBean;
import com.elbenex.content.ui.mine.apply.talent.survey.ApplyTalentSurveyActivity;
import com.elbenex.content.utils.string.AssetsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请成为研学师
 */
public class MineApplyTalentActivity extends BaseMvpActivity<MineApplyTalentView, MineApplyTalentPresenter>
        implements MineApplyTalentView {
    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_v_line)
    View idVLine;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_et_realname)
    EditText idEtRealname;
    @BindView(R.id.id_tv_city)
    TextView idTvCity;
    @BindView(R.id.id_ll_city)
    LinearLayout idLlCity;
    @BindView(R.id.id_et_company)
    EditText idEtCompany;
    @BindView(R.id.id_tv_job)
    TextView idTvJob;
    @BindView(R.id.id_ll_job)
    LinearLayout idLlJob;
    @BindView(R.id.id_tv_education)
    TextView idTvEducation;
    @BindView(R.id.id_ll_education)
    LinearLayout idLlEducation;
    @BindView(R.id.id_et_expert)
    EditText idEtExpert;
    @BindView(R.id.id_tv_desc)
    TextView idTvDesc;
    @BindView(R.id.id_rv_picture)
    RecyclerView idRvPicture;
    @BindView(R.id.id_et_phone)
    EditText idEtPhone;
    @BindView(R.id.id_et_email)
    EditText idEtEmail;
    @BindView(R.id.id_tv_agreement)
    TextView idTvAgreement;
    @BindView(R.id.id_cb)
    CheckBox idCb;
    @BindView(R.id.id_ll_checked)
    LinearLayout idLlChecked;
    @BindView(R.id.id_btn_confirm)
    Button idBtnConfirm;
    //参数 是否去编辑
    private boolean isEdit;
    //编辑请求参数
    private ApplyTalentInfoBean editData;
    /**
     * This same list is handed to the adapter and to submitApplication. It holds the chosen
     * pictures, followed by one null entry while there are fewer than three, so [a, null] means
     * one picture plus an empty slot.
     */
    private List<UploadPictureBean> mPictures;
    private UploadPictureAdapter adapter;

    /**
     * Create mode sets no "data" extra, so editData is null. initLoad reads it only when isEdit is
     * true.
     */
    public static void openAction(Context context) {
        Intent intent = new Intent(context, MineApplyTalentActivity.class);
        intent.putExtra("isEdit", false);
        context.startActivity(intent);
    }

    /**
     * 重新编辑
     */
    public static void openAction(Context context, ApplyTalentInfoBean data) {
        // The bean travels as a Parcelable extra and is read back with getParcelableExtra in
        // initData.
        Intent intent = new Intent(context, MineApplyTalentActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("isEdit", true);
        context.startActivity(intent);
    }

    @Override
    protected MineApplyTalentPresenter createPresenter() {
        return new MineApplyTalentPresenter();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_apply_talent;
    }

    @Override
    public void initData() {
        // Both values are read here because initView picks the title from isEdit and initLoad
        // fills the fields from editData.
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        editData = getIntent().getParcelableExtra("data");
        mPictures = new ArrayList<>();
    }

    @Override
    public void initView() {
        // The presenter gets the context, this view and the fragment manager before any click
        // handler can call into it.
        presenter.init(context, this, getSupportFragmentManager());
        initToolbar(this, idRlToolbar);

        if (isEdit) {
            idTvTitle.setText("重新编辑");
        } else {
            idTvTitle.setText("申请成为研学师资");
        }

        idVLine.setVisibility(View.GONE);

        idRvPicture.setNestedScrollingEnabled(false);
        // Three columns, so the at most three entries in mPictures fit in one row.
        idRvPicture.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new UploadPictureAdapter(context, mPictures);
        idRvPicture.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new UploadPictureAdapter.OnItemClickListener() {
            @Override
            public void addPicture() {
                // Without storage permission a request is made with code 97, and
                // onRequestPermissionsResult opens the album once it is granted. With permission
                // already held, the album opens at once.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MineApplyTalentActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            97);
                } else {
                    openAlbum();
                }
            }

            @Override
            public void delete(int position) {
                // After removal a null slot is re-added only if the last entry is a picture. For
                // example, [a, b, c] minus a gives [b, c, null], while [a, b, null] minus b stays
                // [a, null].
                mPictures.remove(position);
                if (mPictures.get(mPictures.size() - 1) != null) {
                    mPictures.add(null);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initLoad() {
        idTvAgreement.setText(AssetsUtils.getAgreement(context));
        if (isEdit) {
            presenter.restoreInfo(editData);
            idEtRealname.setText(editData.getRealName());
            // Province and city names are joined with no separator for display.
            String city = editData.getProvinceName() + editData.getCityName();
            idTvCity.setText(city);
            idEtCompany.setText(editData.getBelongsTo());
            idTvJob.setText(editData.getIdentityRoleName());
            idTvEducation.setText(editData.getEducationalBackgroundName());
            idEtExpert.setText(editData.getAreasOfExpertise());
            idTvDesc.setText(editData.getDes());
            idEtPhone.setText(editData.getContactPhoneNumber());
            idEtEmail.setText(editData.getContactEmail());
            // Certificate URLs are stored comma-separated. Each one becomes a bean built with the
            // flag true, unlike album picks, which carry a decoded bitmap.
            String[] split = editData.getRelevantCertificatesUrl().split(",");
            for (String s : split) {
                UploadPictureBean bean = new UploadPictureBean(s, true);
                mPictures.add(bean);
            }
        }
        // The empty slot is added only below three entries. An edit record with three URLs
        // therefore gets no slot, and a new form starts as [null].
        if (mPictures.size() < 3) mPictures.add(null);
        adapter.notifyDataSetChanged();
    }

    /**
     * id_ll_desc has no bound field. It is wired only for this click handler.
     */
    @OnClick({R.id.id_img_back, R.id.id_ll_city, R.id.id_ll_job, R.id.id_ll_desc, R.id.id_ll_education, R.id.id_ll_checked, R.id.id_btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_ll_city:
                presenter.showCityDialog();
                break;
            case R.id.id_ll_education:
                presenter.loadEducationData();
                break;
            case R.id.id_ll_desc:
                presenter.showDescDialog();
                break;
            case R.id.id_ll_job:
                presenter.loadRoleData();
                break;
            case R.id.id_ll_checked:
                // Tapping the whole row toggles the checkbox, not only the box itself.
                idCb.setChecked(!idCb.isChecked());
                break;
            case R.id.id_btn_confirm:
                // The list is passed as it is, trailing null included, together with the checkbox
                // state.
                presenter.submitApplication(idEtRealname.getText().toString(), idEtCompany.getText().toString(),
                        idEtExpert.getText().toString(), idEtPhone.getText().toString(), idEtEmail.getText().toString(),
                        mPictures, idCb.isChecked());
                break;
        }
    }

    @Override
    public void setRoleData(String data) {
        idTvJob.setText(data);
    }

    @Override
    public void setEducationData(String data) {
        idTvEducation.setText(data);
    }

    @Override
    public void setDescData(String data) {
        idTvDesc.setText(data);
    }

    @Override
    public void setCityData(String data) {
        idTvCity.setText(data);
    }

    @Override
    public void confirmSuccess() {
        // Only a new application goes on to the survey screen. After an edit the screen just
        // closes.
        if (!isEdit) {
            //去问卷调查页
            ApplyTalentSurveyActivity.openAction(context);
        }
        finish();
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, FROM_ALBUM);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Matches the request code 97 used in addPicture.
        if (requestCode == 97) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openAlbum();
            } else {
                ToastUtils.show("权限被拒绝");
            }
        }
    }

    /**
     * Request code that lets onActivityResult recognise the album pick started in openAlbum.
     */
    private final int FROM_ALBUM = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FROM_ALBUM:
                if (resultCode == RESULT_OK) {
                    // The returned URI is turned into a file path. A null path leads to the
                    // failure toast in displayImage.
                    String photoPath = BitmapPathUtils.getRealPathFromUri(context, data.getData());
                    displayImage(photoPath);
                }
                break;
        }
    }

    private void displayImage(String imgPath) {
        if (imgPath != null) {
            // The picture is decoded with 200 by 200 as the target size, and the bean keeps both
            // the path and the bitmap.
            Bitmap bitmap = BitmapDecodeUtils.decodeBitmapFromFile(imgPath, 200, 200);
            UploadPictureBean bean = new UploadPictureBean(imgPath, bitmap);
            // Below three entries the new picture goes in before the trailing null, so [a, null]
            // becomes [a, b, null]. At three, the last entry is removed and the picture appended,
            // so [a, b, null] becomes [a, b, c] with no slot left.
            if (mPictures.size() < 3) {
                mPictures.add(mPictures.size() - 1, bean);
            } else {
                mPictures.remove(mPictures.size() - 1);
                mPictures.add(bean);
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.show("获取照片失败");
        }
    }
}
