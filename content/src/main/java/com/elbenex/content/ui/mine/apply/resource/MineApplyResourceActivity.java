/*
 * Screen for applying to become a resource provider or re-editing an earlier application,
 * collecting a name, a phone number, a province and city, a company name and up to three license
 * pictures. In edit mode it fills the form from an intent extra. It gathers pictures from the
 * system image picker after a storage permission check and hands everything to
 * MineApplyResourcePresenter to validate, upload and submit. The picture list is shared with the
 * grid adapter and changed in place before each redraw, and on success confirmSuccess posts to
 * RxBus and closes the screen.
 */
package com.elbenex.content.ui.mine.apply.resource;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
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
import com.elbenex.content.modulesystem.rx.RxBus;
import com.elbenex.content.modulesystem.utils.image.BitmapDecodeUtils;
import com.elbenex.content.modulesystem.utils.image.BitmapPathUtils;
import com.elbenex.content.ui.mine.apply.resource.info.ApplyResourceInfoBean;

import java.util.ArrayList;
import java.util.List;

public class MineApplyResourceActivity extends BaseMvpActivity<MineApplyResourceView, MineApplyResourcePresenter>
    implements MineApplyResourceView {

  private final int FROM_ALBUM = 1;
  @BindView(R.id.id_img_back) ImageView idImgBack;
  @BindView(R.id.id_tv_title) TextView idTvTitle;
  @BindView(R.id.id_v_line) View idVLine;
  @BindView(R.id.id_rl_toolbar) RelativeLayout idRlToolbar;
  @BindView(R.id.id_et_realname) EditText idEtRealname;
  @BindView(R.id.id_et_phone) EditText idEtPhone;
  @BindView(R.id.id_tv_city) TextView idTvCity;
  @BindView(R.id.id_ll_city) LinearLayout idLlCity;
  @BindView(R.id.id_et_company) EditText idEtCompany;
  @BindView(R.id.id_rv_picture) RecyclerView idRvPicture;
  @BindView(R.id.id_btn_confirm) Button idBtnConfirm;
  /**
   * Holds at most three entries; while fewer than three are pictures, a null at the end serves as
   * the free slot, and the presenter skips nulls when submitting.
   */
  private List<UploadPictureBean> mPictures;
  private UploadPictureAdapter adapter;
  private ApplyResourceInfoBean editData;
  private boolean isEdit;

  @Override
  public void initData() {
    // Both extras come from openAction; editData is only read when isEdit is true, so the plain
    // overload never needs to supply it.
    isEdit = getIntent().getBooleanExtra("isEdit", false);
    editData = getIntent().getParcelableExtra("data");
    mPictures = new ArrayList<>();
  }

  @Override
  public int initLayoutResID() {
    return R.layout.activity_mine_apply_resource;
  }

  @Override
  public void initListener() {
    // Uses adapter, which is created in initView, so initView must run before this method.
    adapter.setOnItemClickListener(new UploadPictureAdapter.OnItemClickListener() {
      @Override
      public void addPicture() {
        if (ContextCompat.checkSelfPermission(context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
          // The request code 0X61 is matched in onRequestPermissionsResult, which opens the album
          // once the user grants access.
          ActivityCompat.requestPermissions(MineApplyResourceActivity.this,
              new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 0X61);
        } else {
          openAlbum();
        }
      }

      @Override
      public void delete(int position) {
        mPictures.remove(position);
        // Restores the null slot only if the list was full: removing 1 from [A,B,C] gives [A,C],
        // whose last item is a picture, so null is appended; removing 0 from [A,B,null] leaves
        // [B,null] unchanged.
        if (mPictures.get(mPictures.size() - 1) != null) {
          mPictures.add(null);
        }
        adapter.notifyDataSetChanged();
      }
    });
  }

  @Override
  public void initLoad() {
    // Edit mode copies the saved application into the form and gives the presenter the saved
    // province and city ids, so submit passes its location check without reopening the city
    // dialog.
    if (isEdit) {
      presenter.initEditData(editData);
      idEtRealname.setText(editData.getRealName());
      idEtPhone.setText(editData.getContactPhone());
      StringBuilder a = new StringBuilder();
      // Province and city names are joined with no separator, matching the text the presenter
      // sends back from the city dialog.
      a.append(editData.getProvinceName());
      a.append(editData.getCityName());
      idTvCity.setText(a.toString());
      idEtCompany.setText(editData.getEducationalServicesName());
      // Each comma-separated URL becomes a picture flagged as already on the server; for two URLs
      // the list ends as [u1,u2,null] once the slot is added below.
      String[] split = editData.getLicenseUrl().split(",");
      for (String s : split) {
        UploadPictureBean uploadPictureBean = new UploadPictureBean(s, true);
        mPictures.add(uploadPictureBean);
      }
    }
    if (mPictures.size() < 3) {
      mPictures.add(null);
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void initView() {
    presenter.init(context, this, getSupportFragmentManager());
    initToolbar(this, idRlToolbar);
    idTvTitle.setText(isEdit ? "重新编辑" : "申请成为资源方");
    idVLine.setVisibility(View.GONE);
    idRvPicture.setNestedScrollingEnabled(false);
    // Three columns, so the three allowed pictures fill one row; the adapter receives the same
    // list object that the other methods edit.
    idRvPicture.setLayoutManager(new GridLayoutManager(context, 3));
    adapter = new UploadPictureAdapter(context, mPictures);
    idRvPicture.setAdapter(adapter);
  }

  @Override
  protected MineApplyResourcePresenter createPresenter() {
    return new MineApplyResourcePresenter();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case FROM_ALBUM:
        if (resultCode == RESULT_OK) {
          // The picker returns a content URI, which is turned into a file path before decoding; if
          // no path is found, displayImage shows a failure toast.
          String imagePath = BitmapPathUtils.getRealPathFromUri(context, data.getData());
          displayImage(imagePath);
        }
        break;
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    switch(requestCode){
      case 0x61:
        if(grantResults.length>0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
          openAlbum();
        }else{
          ToastUtils.show("权限被拒绝");
        }
        break;
    }
  }

  private void displayImage(String imagePath) {
    if (imagePath != null) {
      Bitmap bitmap = BitmapDecodeUtils.decodeBitmapFromFile(imagePath, 200, 200);
      UploadPictureBean uploadPictureBean = new UploadPictureBean(imagePath, bitmap);
      // Below three entries the last item is the null slot, so the picture goes just before it:
      // [A,null] becomes [A,B,null]. At three, the slot is dropped and the picture is appended:
      // [A,B,null] becomes [A,B,C], leaving no free slot.
      if (mPictures.size() < 3) {
        mPictures.add(mPictures.size() - 1, uploadPictureBean);
      } else {
        mPictures.remove(mPictures.size() - 1);
        mPictures.add(uploadPictureBean);
      }
      adapter.notifyDataSetChanged();
    } else {
      ToastUtils.show("获取照片失败");
    }
  }

  @OnClick({ R.id.id_img_back, R.id.id_ll_city, R.id.id_btn_confirm }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.id_img_back:
        finish();
        break;
      case R.id.id_ll_city:
        presenter.showCitySelectDialog();
        break;
      case R.id.id_btn_confirm:
        // The list is passed with its trailing null, which the presenter relies on when counting
        // pictures.
        presenter.submit(idEtRealname.getText().toString(), idEtPhone.getText().toString(),
            idEtCompany.getText().toString(), mPictures);
        break;
    }
  }

  public static void openAction(Context context) {
    Intent intent = new Intent(context, MineApplyResourceActivity.class);
    intent.putExtra("isEdit", false);
    context.startActivity(intent);
  }

  public static void openAction(Context context, ApplyResourceInfoBean bean) {
    Intent intent = new Intent(context, MineApplyResourceActivity.class);
    intent.putExtra("data", bean);
    intent.putExtra("isEdit", true);
    context.startActivity(intent);
  }

  private void openAlbum() {
    Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    startActivityForResult(intent, FROM_ALBUM);
  }

  @Override
  public void setCityData(String s) {
    idTvCity.setText(s);
  }

  @Override
  public void confirmSuccess() {
    // Notifies bus subscribers with the value 1 before the screen closes.
    RxBus.$().post(1);
    finish();
  }
}
