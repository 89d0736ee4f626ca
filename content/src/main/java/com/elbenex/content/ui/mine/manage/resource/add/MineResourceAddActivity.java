/*
 * Builds a form that creates a resource or, when an existing ResourcesDetailBean arrives in the
 * intent, edits it. The lifecycle hooks split the work: initData decides the mode and creates the
 * picture list. initView wraps that list in the grid adapter, initListener attaches to the
 * adapter, and initLoad fills the fields and the list. Picked album images, city choice and the
 * site, restaurant and room editors feed back through onActivityResult and the presenter, which
 * also performs the final submit. Success returns a result code to the caller and closes the
 * screen.
 */
package com.elbenex.content.ui.mine.manage.resource.add;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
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
import com.elbenex.content.ui.mine.manage.resource.detail.ResourcesDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 添加资源, 传入已有资源时为修改
 */
public class MineResourceAddActivity extends BaseMvpActivity<MineResourceAddView, MineResourceAddPresenter>
        implements MineResourceAddView {
    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_rv_advert)
    RecyclerView idRvAdvert;
    @BindView(R.id.id_et_name)
    EditText idEtName;
    @BindView(R.id.id_tv_city)
    TextView idTvCity;
    @BindView(R.id.id_ll_city)
    LinearLayout idLlCity;
    @BindView(R.id.id_et_address)
    EditText idEtAddress;
    @BindView(R.id.id_ll_site)
    LinearLayout idLlSite;
    @BindView(R.id.id_ll_restaurant)
    LinearLayout idLlRestaurant;
    @BindView(R.id.id_ll_room)
    LinearLayout idLlRoom;
    @BindView(R.id.id_tv_confirm)
    TextView idTvConfirm;

    /**
     * Request codes handed to the presenter's content editor and matched in onActivityResult. They
     * must stay distinct from FROM_ALBUM (1) so the switch there can tell the results apart.
     */
    public static final int REQUEST_CODE_SIT = 0X02;
    public static final int REQUEST_CODE_RESTAURANT = 0X03;
    public static final int REQUEST_CODE_ROOM = 0X04;

    /**
     * Request code for the system image picker started by openAlbum.
     */
    private final int FROM_ALBUM = 1;
    /**
     * True only when the intent carried a "data" parcelable; it picks the title and whether
     * initLoad prefills the form.
     */
    private boolean isEdit;
    /**
     * 用于编辑
     */
    private ResourcesDetailBean editData;
    /**
     * Backs the picture grid and is shared with pictureAdapter by reference. A trailing null entry
     * stands for the add cell and is present while fewer than three pictures are held.
     */
    private List<UploadPictureBean> mAdvertPictures;
    private UploadPictureAdapter pictureAdapter;

    /**
     * Passing null data opens the form in add mode. The "data" key must match the one read in
     * initData.
     */
    public static void opeanAction(Activity activity, ResourcesDetailBean data, int requestCode) {
        Intent intent = new Intent(activity, MineResourceAddActivity.class);
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void confirmSuccess() {
        ToastUtils.show("提交资源成功");
        // A fixed result code that the caller can test in its own onActivityResult before
        // refreshing.
        setResult(0X63);
        finish();
    }

    @Override
    public void initData() {
        // The mode comes only from whether the parcelable is present.
        editData = getIntent().getParcelableExtra("data");
        isEdit = editData != null;
        mAdvertPictures = new ArrayList<>();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_manage_resource_add;
    }

    @Override
    public void initListener() {
        // Needs initView to have created pictureAdapter first, otherwise this call fails on a null
        // adapter.
        pictureAdapter.setOnItemClickListener(new UploadPictureAdapter.OnItemClickListener() {
            @Override
            public void addPicture() {
                // Storage permission is checked before the picker opens. The request code 97 must
                // equal the case handled in onRequestPermissionsResult, which opens the album once
                // permission is granted.
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MineResourceAddActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 97);
                } else {
                    openAlbum();
                }
            }

            @Override
            public void delete(int position) {
                // After a removal the add cell is restored if the last entry is a real picture.
                // For example, [A, B, C] with position 0 deleted becomes [B, C] and then [B, C,
                // null].
                mAdvertPictures.remove(position);
                if (mAdvertPictures.get(mAdvertPictures.size()-1) != null) {
                    mAdvertPictures.add(null);
                }
                pictureAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initLoad() {
        // Edit mode forwards the bean to the presenter, shows the province, city and area names
        // joined with no separator, and turns each comma-separated advert photo into an
        // already-uploaded picture bean.
        if (isEdit) {
            presenter.applyResourceDetail(editData);
            idEtName.setText(editData.getResourceManagementName());
            String addr = editData.getProvinceName()+ editData.getCityName() + editData.getAreaName();
            idTvCity.setText(addr);
            idEtAddress.setText(editData.getAddressDetail());
            for (String photo : editData.getAdvertPhoto().split(",")) {
                UploadPictureBean pictureBean = new UploadPictureBean(photo, true);
                mAdvertPictures.add(pictureBean);
            }
        }
        // The add cell is appended only under three entries, so an edited resource with three
        // photos shows no add cell.
        if (mAdvertPictures.size() < 3) mAdvertPictures.add(null);
        pictureAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        initToolbar(this, idRlToolbar);
        presenter.init(context, this, getSupportFragmentManager());
        idTvTitle.setText(isEdit ? "修改资源" : "添加资源");

        // Three columns, matching the three-picture limit kept by displayImage.
        idRvAdvert.setLayoutManager(new GridLayoutManager(context, 3));
        // The adapter holds mAdvertPictures itself, so later list edits show up after
        // notifyDataSetChanged without a new adapter.
        pictureAdapter = new UploadPictureAdapter(context, mAdvertPictures);
        idRvAdvert.setAdapter(pictureAdapter);
    }

    @Override
    protected MineResourceAddPresenter createPresenter() {
        return new MineResourceAddPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or editor, or a result without an intent, leaves the form unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            // The picker returns a content URI, which is converted to a file path before decoding.
            case FROM_ALBUM:
                String imagePath =
                        BitmapPathUtils.getRealPathFromUri(context, data.getData());
                displayImage(imagePath);
                break;
            // Each content editor returns a "desc" text and a "paths" string that the presenter
            // stores for the matching section.
            case REQUEST_CODE_SIT:
                presenter.setSiteInfo(data.getStringExtra("desc"), data.getStringExtra("paths"));
                break;
            case REQUEST_CODE_RESTAURANT:
                presenter.setRestaurantInfo(data.getStringExtra("desc"), data.getStringExtra("paths"));
                break;
            case REQUEST_CODE_ROOM:
                presenter.setAccommodationInfo(data.getStringExtra("desc"), data.getStringExtra("paths"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case 97:
                // An empty grantResults array, as when the request is interrupted, is treated as a
                // denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    ToastUtils.show("权限被拒绝");
                }
                break;
            default:
                break;
        }
    }

    private void openAlbum() {
        // Picks from the external image store; the chosen URI comes back under FROM_ALBUM.
        Intent intent = new Intent("android.intent.action.PICK",
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, FROM_ALBUM);
    }

    private void displayImage(String imagePath) {
        if (imagePath != null) {
            // Decodes a preview bitmap bounded by 200 by 200 rather than the full image.
            final Bitmap bitmap = BitmapDecodeUtils.decodeBitmapFromFile(imagePath, 200, 200);

            UploadPictureBean resource = new UploadPictureBean(imagePath, bitmap);
            // Below three entries the picture goes just before the trailing add cell: [null]
            // becomes [A, null], then [A, B, null]. At three entries the last entry is removed and
            // the new picture appended, so [A, B, null] becomes [A, B, C] with no add cell left.
            if (mAdvertPictures.size() < 3) {
                mAdvertPictures.add(mAdvertPictures.size()-1, resource);
            } else {
                mAdvertPictures.remove(mAdvertPictures.size()-1);
                mAdvertPictures.add(resource);
            }
            pictureAdapter.notifyDataSetChanged();

        } else {
            ToastUtils.show("获取照片失败");
        }
    }

    @OnClick({R.id.id_img_back, R.id.id_ll_city, R.id.id_ll_site, R.id.id_ll_restaurant, R.id.id_ll_room, R.id.id_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_ll_city:
                presenter.showCitySelector();
                break;
            case R.id.id_ll_site:
                presenter.openContentEditor(this, "场地", REQUEST_CODE_SIT);
                break;
            case R.id.id_ll_restaurant:
                presenter.openContentEditor(this, "餐厅", REQUEST_CODE_RESTAURANT);
                break;
            case R.id.id_ll_room:
                presenter.openContentEditor(this, "住宿", REQUEST_CODE_ROOM);
                break;
            case R.id.id_tv_confirm:
                // The picture list is passed as it stands, including a trailing null add cell when
                // one is present.
                presenter.submitResource(idEtName.getText().toString(), idEtAddress.getText().toString(), mAdvertPictures);
                break;
        }
    }

    @Override
    public void setAreaData(String address) {
        idTvCity.setText(address);
    }
}
