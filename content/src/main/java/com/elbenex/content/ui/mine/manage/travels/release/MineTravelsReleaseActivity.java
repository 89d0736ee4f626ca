/*
 * Builds a screen where the user writes a travel note, picks up to nine photos from the gallery
 * into a three-column grid, and publishes them through the presenter. Chosen image paths are kept
 * in one list and downscaled bitmaps in another, which the grid adapter shares. The adapter's
 * callbacks either start the gallery picker, after asking for storage permission, or delete a
 * photo. The publish button passes the note text and the path list to the presenter, which calls
 * releaseSuccess when the post succeeds.
 */
package com.elbenex.content.ui.mine.manage.travels.release;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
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
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.utils.image.BitmapDecodeUtils;
import com.elbenex.content.modulesystem.utils.image.BitmapPathUtils;
import com.elbenex.content.ui.travels.report.PictureAdapter;

import java.util.ArrayList;
import java.util.List;

public class MineTravelsReleaseActivity extends BaseMvpActivity<MineTravelsReleaseView, MineTravelsReleasePresenter> implements MineTravelsReleaseView {

    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_tv_right_btn)
    TextView idTvRightBtn;
    @BindView(R.id.id_v_line)
    View idVLine;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_et_reason)
    EditText idEtReason;
    @BindView(R.id.id_rv_picture)
    RecyclerView idRvPicture;

    /**
     * Request code for the gallery pick; onActivityResult matches on it to route the returned
     * image.
     */
    private final int FROM_ALBUM = 1;

    private PictureAdapter adapter;
    /**
     * Bitmaps in pick order, followed by a single null slot while fewer than nine photos are held;
     * the adapter is given this same list instance, so changing it and notifying the adapter
     * refreshes the grid.
     */
    private List<Bitmap> mPictures;
    /**
     * File paths in the same order as the non-null entries of mPictures, so index i in both lists
     * refers to one photo; delete depends on this alignment.
     */
    private List<String> mPicturePaths;

    /**
     * Records the path and inserts a 200x200-bounded decode of the file into the grid; a null
     * path, meaning the Uri could not be resolved, only shows a failure toast.
     */
    private void displayImage(String imagePath) {
        if (imagePath != null) {
            mPicturePaths.add(imagePath);
            Bitmap bitmap = BitmapDecodeUtils.decodeBitmapFromFile(imagePath, 200, 200);
            // Size below 9 means the null slot is still needed, so the bitmap goes just before it:
            // with [a, b, null], size is 3 and the insert at index 2 gives [a, b, c, null]. At
            // size 9 (eight photos plus null) the null is removed and the ninth photo appended,
            // leaving no add slot.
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
     * Starts this screen so the caller gets the result code that releaseSuccess sets.
     */
    public static void openActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MineTravelsReleaseActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, FROM_ALBUM);
    }

    /**
     * Must run before initView, which hands mPictures to the adapter; starting with a lone null
     * slot gives the grid one cell and no photos.
     */
    @Override
    public void initData() {
        mPictures = new ArrayList<>();
        mPictures.add(null);
        mPicturePaths = new ArrayList<>();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_manage_travels_release;
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new PictureAdapter.OnItemClickListener() {
            @Override
            public void addPicture() {
                // Storage permission is asked for first; if granted later,
                // onRequestPermissionsResult opens the gallery, so the user does not have to tap
                // again.
                if (ContextCompat.checkSelfPermission
                        (context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MineTravelsReleaseActivity.this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 97);
                } else {
                    openAlbum();
                }
            }

            @Override
            public void delete(int position) {
                // The same position is removed from both lists, keeping bitmaps and paths aligned.
                mPictures.remove(position);
                mPicturePaths.remove(position);
                // When the grid was full (nine photos, no null), deleting one leaves a bitmap
                // last, so the null slot is appended again to restore room for one more pick.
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
        // The presenter needs this context and view before uploadAndRelease runs.
        presenter.init(context, this);
        initToolbar(this, idRlToolbar);
        idTvTitle.setText("发布知识游记");
        idTvRightBtn.setVisibility(View.VISIBLE);
        idTvRightBtn.setText("发布");
        idRvPicture.setLayoutManager(new GridLayoutManager(context, 3));
        // Must run after initData, which creates mPictures, and before initListener, which
        // attaches a listener to this adapter.
        adapter = new PictureAdapter(context, mPictures);
        idRvPicture.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FROM_ALBUM:
                if (resultCode == RESULT_OK) {
                    // The gallery returns a content Uri that is turned into a file path, because
                    // the presenter uploads from file paths.
                    Uri uri = data.getData();
                    String imagePath = BitmapPathUtils.getRealPathFromUri(context, uri);
                    displayImage(imagePath);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Uses the same code as the request in addPicture; only the first result is checked,
            // since a single permission was asked for.
            case 97:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    ToastUtils.show("权限被拒绝");
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.id_img_back, R.id.id_tv_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_tv_right_btn:
                String reason = idEtReason.getText().toString();
                // The presenter validates the text and the path list itself, so empty input only
                // produces a toast there.
                presenter.uploadAndRelease(reason, mPicturePaths);
                break;
        }
    }

    @Override
    protected MineTravelsReleasePresenter createPresenter() {
        return new MineTravelsReleasePresenter();
    }

    @Override
    public void releaseSuccess() {
        ToastUtils.show("发布成功");
        // Sets result code 99 for the caller that opened this screen through
        // openActivityForResult, then closes.
        setResult(99);
        finish();
    }
}
