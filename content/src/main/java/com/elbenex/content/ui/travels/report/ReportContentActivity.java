/*
 * Screen for reporting one entry: it shows the chosen reason, takes a written description and up
 * to nine gallery pictures, and on submit hands the text and picture paths to the presenter.
 * mPictures backs the grid and ends with a null add tile while fewer than nine pictures are held.
 * mPicturePaths keeps the file paths in the same order, so one grid position indexes both lists.
 * Picking runs from the permission check to the gallery intent, then onActivityResult, then
 * displayImage.
 */
package com.elbenex.content.ui.travels.report;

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

import java.util.ArrayList;
import java.util.List;

public class ReportContentActivity extends BaseMvpActivity<ReportContentView, ReportContentPresenter> implements ReportContentView {
    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_tv_right)
    TextView idTvRight;
    @BindView(R.id.id_v_line)
    View idVLine;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_tv_report_title)
    TextView idTvReportTitle;
    @BindView(R.id.id_et_reason)
    EditText idEtReason;
    @BindView(R.id.id_rv_picture)
    RecyclerView idRvPicture;
    private List<Bitmap> mPictures;
    private PictureAdapter adapter;
    private String travelsId;
    private String reportTitle;
    /**
     * Request code for the gallery intent, matched again in onActivityResult.
     */
    private final int FROM_ALBUM = 1;//相册

    private List<String> mPicturePaths;

    /**
     * Starts this screen for a result. The two extras are read back in initView under the same
     * keys, so the key strings must match there.
     */
    public static void openAction(Activity activity, String travelsId,String reportTitle, int requestCode) {
        Intent intent = new Intent(activity, ReportContentActivity.class);
        intent.putExtra("travelsId", travelsId);
        intent.putExtra("reportTitle", reportTitle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initData() {
        mPictures = new ArrayList<>();
        mPicturePaths = new ArrayList<>();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_travels_report_content;
    }

    @Override
    public void initListener() {
        // Relies on adapter having already been created in initView.
        adapter.setOnItemClickListener(new PictureAdapter.OnItemClickListener() {
            @Override
            public void addPicture() {
                // Without storage permission, the request is sent with code 97 and the gallery
                // opens later from onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ReportContentActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 97);
                } else {
                    openAlbum();
                }
            }

            @Override
            public void delete(int position) {
                // Removing the same index from both lists keeps them aligned. If nine pictures
                // were held there was no add tile, so after removal the last item is a picture and
                // a null tile is appended again. For example, nine pictures minus one gives eight
                // pictures plus the tile.
                mPictures.remove(position);
                mPicturePaths.remove(position);
                if (mPictures.get(mPictures.size() - 1) != null) {
                    mPictures.add(null);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initLoad() {
        // Seeds the grid with the add tile; mPictures must already exist from initData.
        mPictures.add(null);
    }

    @Override
    public void initView() {
        presenter.init(context, this);
        initToolbar(this, idRlToolbar);
        idVLine.setVisibility(View.GONE);
        idTvTitle.setText("举报描述");
        idTvRight.setVisibility(View.VISIBLE);
        idTvRight.setText("提交");
        travelsId = getIntent().getStringExtra("travelsId");
        reportTitle = getIntent().getStringExtra("reportTitle");
        idTvReportTitle.setText("举报理由：" + reportTitle);

        idRvPicture.setLayoutManager(new GridLayoutManager(context, 3));
        // The adapter keeps this same list reference, so later edits to mPictures appear after
        // notifyDataSetChanged.
        adapter = new PictureAdapter(context, mPictures);
        idRvPicture.setAdapter(adapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FROM_ALBUM:// 相册路径
                if (resultCode == RESULT_OK) {
                    Uri selectedImage = data.getData();
                    // 处理返回的图片
                    String path = BitmapPathUtils.getRealPathFromUri(context, selectedImage);
                    displayImage(path);
                }
                break;
            default:
                break;
        }
    }

    private void displayImage(String imagePath) {
        if (imagePath != null) {
            mPicturePaths.add(imagePath);
            Bitmap bitmap = BitmapDecodeUtils.decodeBitmapFromFile(imagePath, 200, 200);
            // Below nine items the list holds at most eight pictures plus the tile, so the bitmap
            // goes just before the tile: [a, null] becomes [a, b, null]. At nine items (eight
            // pictures and the tile), the tile is dropped and the ninth picture appended, which
            // removes the add tile.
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case 97:// 相册
                // An empty result array counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager
                        .PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    ToastUtils.show("权限被拒绝");
                }
                break;

            default:
                break;
        }
    }


    /**
     * 打开相册
     */
    private void openAlbum() {
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, FROM_ALBUM);
    }


    @OnClick({R.id.id_img_back, R.id.id_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_tv_right:
                String comment = idEtReason.getText().toString();
                // The presenter refuses an empty path list, so at least one picture is needed to
                // submit. The description may be empty.
                presenter.uploadPicturesAndReport(travelsId, reportTitle, comment, mPicturePaths);
                break;
            default:
                break;
        }
    }

    @Override
    protected ReportContentPresenter createPresenter() {
        return new ReportContentPresenter();
    }

    @Override
    public void reportSuccess() {
        ToastUtils.show("举报成功");
        // Result code 99 tells the opening screen that the report was sent.
        setResult(99);
        finish();
    }
}
