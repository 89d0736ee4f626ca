/*
 * Lets the user pick up to nine gallery photos into a three-column grid and upload them to a group
 * album. mPictures is shared with the adapter. A null entry at its end is the "add" slot, and
 * picking a photo inserts it before that slot. Adding asks for storage permission first, then
 * opens the picker. The picked path is decoded into a thumbnail and stored with the path. The
 * upload button passes the whole list to the presenter, and on success the screen finishes with
 * result code 99.
 */
package com.elbenex.content.ui.mine.community.upload;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 群相册上传照片
 */
public class CommunityUploadPhotoActivity extends BaseMvpActivity<CommunityUploadPhotoView, CommunityUploadPhotoPresenter>
        implements CommunityUploadPhotoView {

    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_tv_right_btn)
    TextView idTvRightBtn;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_rv_picture)
    RecyclerView idRvPicture;
    /**
     * Picture entries followed by at most one trailing null add slot. The adapter holds this same
     * list instance.
     */
    private List<UploadPictureBean> mPictures;
    private UploadPictureAdapter adapter;

    private String id;
    private String chatGroupId;
    /**
     * Request code for the gallery picker, matched in onActivityResult.
     */
    private final int FROM_ALBUM = 1;

    /**
     * Starts the screen for a result. Success is reported with result code 99 and no data intent.
     */
    public static void openAction(Activity context, String id, String chatGroupId, int requestCode) {
        Intent intent = new Intent(context, CommunityUploadPhotoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("chatGroupId", chatGroupId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        chatGroupId = getIntent().getStringExtra("chatGroupId");
        mPictures = new ArrayList<>();
        // Seeds the list with only the add slot, so the grid first shows just the add cell.
        mPictures.add(null);
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_community_upload_photo;
    }

    @Override
    public void initListener() {
        // Uses the adapter built in initView, so initView has to run before initListener.
        adapter.setOnItemClickListener(new UploadPictureAdapter.OnItemClickListener() {
            @Override
            public void addPicture() {
                // With the permission missing, the picker opens only later, from
                // onRequestPermissionsResult, and only if the user grants it.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(CommunityUploadPhotoActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 97);
                } else {
                    openAlbum();
                }
            }

            @Override
            public void delete(int position) {
                // Removes the tapped entry. If the list was full with no slot, the last entry is
                // now a picture, so a null slot is appended again. Example: nine pictures, delete
                // index 2 gives eight pictures plus the slot. When a slot already existed it stays
                // last.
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
    }

    @Override
    public void initView() {
        // Gives the presenter the ids it sends in the confirm request; it runs before any upload.
        presenter.init(context, this, id, chatGroupId);
        initToolbar(this, idRlToolbar);
        idTvTitle.setText("上传照片");
        idTvRightBtn.setVisibility(View.VISIBLE);
        idTvRightBtn.setText("上传");

        // Three columns, so nine cells fill three rows.
        idRvPicture.setLayoutManager(new GridLayoutManager(context, 3));
        // The adapter shares mPictures, so in-place edits followed by notifyDataSetChanged redraw
        // the grid.
        adapter = new UploadPictureAdapter(context, mPictures);
        idRvPicture.setAdapter(adapter);
    }

    @Override
    protected CommunityUploadPhotoPresenter createPresenter() {
        return new CommunityUploadPhotoPresenter();
    }

    private void openAlbum() {
        // Uses the PICK action on external images; the chosen image's Uri comes back in
        // onActivityResult.
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, FROM_ALBUM);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 97 matches the one passed in addPicture. Only the first result is checked
        // because only one permission was requested.
        if (requestCode == 97) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openAlbum();
            } else {
                ToastUtils.show("权限被拒绝");
            }
        }
    }

    @OnClick({R.id.id_img_back, R.id.id_tv_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_tv_right_btn:
                // The live list is passed, slot included; the presenter skips null entries.
                presenter.uploadImages(mPictures);
                break;
        }
    }

    @Override
    public void uploadPictureSuccess() {
        // Custom result code 99, not RESULT_OK, so the caller must check for 99.
        setResult(99);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick returns a different result code and changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == FROM_ALBUM) {
                // Turns the returned Uri into a file path. A null path is handled in displayImage
                // with a toast.
                String path = BitmapPathUtils.getRealPathFromUri(context, data.getData());
                //选择照片后压缩图片的大小，并显示图片
                displayImage(path);
            }
        }
    }

    private void displayImage(String imagePath) {
        if (imagePath != null) {
            // Passes 200 by 200 to the decode helper for the grid thumbnail. The path is stored
            // beside the bitmap so the upload can work from the file.
            Bitmap bm = BitmapDecodeUtils.decodeBitmapFromFile(imagePath, 200, 200);
            UploadPictureBean uploadPictureBean = new UploadPictureBean(imagePath, bm);
            // At size nine the list holds eight pictures plus the slot, so the slot is replaced
            // and nine pictures remain with no add cell. Below nine the picture goes just before
            // the slot. Example: [null] becomes [p1, null].
            if (mPictures.size() >= 9) {
                mPictures.remove(mPictures.size() - 1);
                mPictures.add(uploadPictureBean);
            } else {
                mPictures.add(mPictures.size() - 1, uploadPictureBean);
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.show("获取照片失败");
        }
    }


}
