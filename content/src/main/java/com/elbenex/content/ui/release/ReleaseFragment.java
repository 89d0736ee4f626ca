/*
 * Compose screen for a post made of text and up to nine pictures chosen from the photo album.
 * mPictures feeds the three-column grid adapter and ends with a null entry while there is room for
 * more pictures; mPicturePaths holds the matching file paths in the same order, without that
 * entry. Adding a picture checks the storage permission, opens the album, resolves the returned
 * URI to a path and appends it to both lists. The release button hands the text and paths to
 * ReleasePresenter, which calls releaseSuccess when the post is stored. That callback resets both
 * lists and the text, then posts an RxBus event.
 */
package com.elbenex.content.ui.release;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.elbenex.content.R;
import com.elbenex.content.modulesystem.mvp.BaseMvpFragment;
import com.elbenex.content.modulesystem.rx.RxBus;
import com.elbenex.content.modulesystem.utils.image.BitmapDecodeUtils;
import com.elbenex.content.modulesystem.utils.image.BitmapPathUtils;
import com.elbenex.content.modulesystem.utils.keyboard.KeyboardUtils;
import com.elbenex.content.ui.travels.report.PictureAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReleaseFragment extends BaseMvpFragment<ReleaseView, ReleasePresenter> implements ReleaseView {
    @BindView(R.id.id_tv_release)
    TextView idTvRelease;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_et_reason)
    EditText idEtReason;
    @BindView(R.id.id_rv_picture)
    RecyclerView idRvPicture;
    @BindView(R.id.id_nest_scroll)
    NestedScrollView idNestScroll;
    /**
     * Picture i here matches path i in mPicturePaths, because the null entry is always last and
     * never has a path.
     */
    private List<Bitmap> mPictures;
    private List<String> mPicturePaths;
    private PictureAdapter adapter;
    /**
     * Request code for the album picker, checked again in onActivityResult.
     */
    private final int FROM_ALBUM = 1;//相册
    private ReleaseFragment thisFragment;


    @Override
    protected ReleasePresenter createPresenter() {
        return new ReleasePresenter();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_release;
    }


    @Override
    public void initData() {
        // Kept so the anonymous adapter listener can call requestPermissions on the fragment
        // itself.
        thisFragment=this;
        mPictures = new ArrayList<>();
        // Starts as a single null entry, meaning no pictures yet and room to add.
        mPictures.add(null);
        mPicturePaths = new ArrayList<>();
    }

    @Override
    public void initView() {
        presenter.init(mContext,this);
        initToolbar(getActivity(),idRlToolbar);
        idRvPicture.setLayoutManager(new GridLayoutManager(mContext,  3));
        adapter = new PictureAdapter(mContext,mPictures);
        idRvPicture.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new PictureAdapter.OnItemClickListener() {
            @Override
            public void addPicture() {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Code 97 is matched in onRequestPermissionsResult, which opens the album once
                    // the permission is granted.
                    thisFragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 97);
                } else {
                    openAlbum();
                }
            }

            @Override
            public void delete(int position) {
                // Both lists drop the same index, which stays valid because a picture's position
                // in the grid equals its path's position.
                mPictures.remove(position);
                mPicturePaths.remove(position);
                // If the grid held nine pictures there was no null entry, so one is re-added; for
                // example, deleting from 9 pictures leaves 8 pictures plus null.
                if (mPictures.get(mPictures.size() - 1) != null) {
                    mPictures.add(null);
                }
                adapter.notifyDataSetChanged();
            }
        });

        idNestScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //滑动时隐藏键盘
                KeyboardUtils.getInstance().hideKeyBoard(idEtReason);
            }
        });
    }

    @Override
    public void initLoad() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FROM_ALBUM:
                if (resultCode == Activity.RESULT_OK) {
                    // The picker returns a content URI, which is resolved to a file path for
                    // decoding and later upload; a null path is handled in displayImage.
                    String picturePath = BitmapPathUtils.getRealPathFromUri(mContext, data.getData());
                    displayImage(picturePath);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 97:
                // An empty result array occurs when the permission request is interrupted, so it
                // is treated like a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    ToastUtils.show("权限被拒绝");
                }
                break;
            default:
        }
    }

    @OnClick(R.id.id_tv_release)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_release:
                String content = idEtReason.getText().toString();
                // Validation of empty text or no pictures is left to the presenter.
                presenter.uploadAndRelease(content, mPicturePaths);
                break;
            default:
        }
    }

    /**
     * 显示图片
     */
    private void displayImage(String imagePath) {
        if (imagePath != null) {
            mPicturePaths.add(imagePath);
            // Decoded against 200 by 200 bounds for the grid thumbnail; the full file path is what
            // gets uploaded.
            Bitmap bitmap = BitmapDecodeUtils.decodeBitmapFromFile(imagePath, 200, 200);
            // Below nine entries the picture goes before the trailing null, for example 3 pictures
            // plus null become 4 plus null. At nine entries (8 pictures plus null) the null is
            // dropped and the ninth picture appended, leaving no add slot.
            if (mPictures.size() < 9) {
                mPictures.add(mPictures.size() - 1, bitmap);
            } else {
                mPictures.remove(mPictures.size() - 1);
                mPictures.add(bitmap);
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.show("获取照片失败");
        }
    }


    /**
     * 打开相册
     */
    private void openAlbum() {
        // ACTION_PICK over external images lets the user choose one picture, returned to
        // onActivityResult with FROM_ALBUM.
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, FROM_ALBUM);
    }

    @Override
    public void releaseSuccess() {
        ToastUtils.show("发布成功");
        idEtReason.setText("");
        mPicturePaths.clear();
        mPictures.clear();
        mPictures.add(null);
        adapter.notifyDataSetChanged();
        // Notifies other RxBus subscribers that a post was published.
        RxBus.$().post(3, 4);
    }
}
