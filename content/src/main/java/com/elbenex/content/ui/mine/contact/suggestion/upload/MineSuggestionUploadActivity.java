/*
 * Collects a feedback report made of a description, up to nine album pictures and a contact phone
 * number, and hands it to the presenter after the user confirms. Picked images arrive through the
 * album picker result, are recorded as file paths and are shown as 200x200 thumbnails in a
 * three-column grid. The grid list and the path list are kept in step, and a null entry at the end
 * of the grid list marks the add tile. After both remote calls succeed, the presenter calls
 * releaseSuccess, which sets result 99 and closes the screen.
 */
package com.elbenex.content.ui.mine.contact.suggestion.upload;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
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

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.elbenex.content.R;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.utils.image.BitmapDecodeUtils;
import com.elbenex.content.modulesystem.utils.image.BitmapPathUtils;
import com.elbenex.content.ui.travels.report.PictureAdapter;
import com.elbenex.content.utils.dialog.TipBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class MineSuggestionUploadActivity extends BaseMvpActivity<MineSuggestionUploadView, MineSuggestionUploadPresenter> implements MineSuggestionUploadView {

    private final String TAG = "MineSuggestionUploadAct";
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
    @BindView(R.id.id_et_content)
    EditText idEtContent;
    @BindView(R.id.id_rv_picture)
    RecyclerView idRvPicture;
    @BindView(R.id.id_et_phone)
    EditText idEtPhone;
    @BindView(R.id.id_tv_num_content)
    TextView idTvNumContent;
    @BindView(R.id.id_tv_num_picture)
    TextView idTvNumPicture;

    /**
     * Adapter data: thumbnails in pick order, followed by a null placeholder while fewer than nine
     * pictures are held. With nine pictures the placeholder is gone.
     */
    private List<Bitmap> mPictures;
    /**
     * Real image paths only, with no placeholder, so index i here matches thumbnail i in
     * mPictures. This list is what gets submitted.
     */
    private List<String> mPicturePaths;
    private PictureAdapter adapter;

    /**
     * Request code for the album pick, checked in onActivityResult.
     */
    private final int FROM_ALBUM = 1;

    /**
     * 显示选择的图片
     *
     * @param imagePath 图片路径
     */
    private void displayImage(String imagePath) {
        // A null path comes from BitmapPathUtils failing to resolve the picked Uri, and it only
        // produces a toast.
        if (imagePath != null) {
            mPicturePaths.add(imagePath);
            Bitmap bitmap = BitmapDecodeUtils.decodeBitmapFromFile(imagePath, 200, 200);
            // Below nine entries the placeholder is still last, so the thumbnail goes in just
            // before it. Example: [a, null] has size 2, so the bitmap is inserted at 1, giving [a,
            // b, null]. At size 9 ([8 pictures, null]) the placeholder is removed and the ninth
            // bitmap is appended, giving nine pictures and no add tile.
            if (mPictures.size() < 9) {
                mPictures.add(mPictures.size() - 1, bitmap);
            } else {
                mPictures.remove(mPictures.size() - 1);
                mPictures.add(bitmap);
            }
            // The counter uses the path count, because mPictures may include the placeholder.
            idTvNumPicture.setText(mPicturePaths.size() + "/9");
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.show("获取照片失败");
        }
    }

    /**
     * The caller receives result code 99 from releaseSuccess when the submission succeeds.
     */
    public static void openActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MineSuggestionUploadActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initData() {
        mPictures = new ArrayList<>();
        // Starts with just the placeholder, so the grid first shows only the add tile. mPictures
        // has to exist before initView passes it to the adapter.
        mPictures.add(null);
        mPicturePaths = new ArrayList<>();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_contact_suggestion_upload;
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new PictureAdapter.OnItemClickListener() {
            @Override
            public void addPicture() {
                // Storage permission is requested under code 97. If it is granted,
                // onRequestPermissionsResult opens the album, so the first tap still leads to the
                // picker.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat
                            .requestPermissions(MineSuggestionUploadActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 97);
                } else {
                    openAlbum();
                }
            }

            @Override
            public void delete(int position) {
                // The same index is removed from both lists, which relies on thumbnails preceding
                // the placeholder. If the list was full (last entry not null), a placeholder is
                // added back so the add tile reappears. Example: removing from nine pictures
                // leaves eight, then null is appended.
                mPictures.remove(position);
                mPicturePaths.remove(position);
                if (mPictures.get(mPictures.size() - 1) != null) {
                    mPictures.add(null);
                }
                idTvNumPicture.setText(mPicturePaths.size() + "/9");
                adapter.notifyDataSetChanged();
            }
        });

        idEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the live character count against 200. Any limit on length is not enforced
                // here.
                idTvNumContent.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initLoad() {

    }

    @Override
    public void initView() {
        // The presenter gets its context and view before anything can trigger a submit.
        presenter.init(context, this);
        initToolbar(this, idRlToolbar);
        idTvTitle.setText("意见");

        idTvRightBtn.setVisibility(View.VISIBLE);
        idTvRightBtn.setText("提交");

        idRvPicture.setLayoutManager(new GridLayoutManager(context, 3));
        // The adapter holds the same mPictures list instance, so the changes made in displayImage
        // and delete appear after notifyDataSetChanged. initListener needs this adapter to exist.
        adapter = new PictureAdapter(context, mPictures);
        idRvPicture.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Intent is used only for a successful album pick. Its Uri is turned into a file path
        // before display.
        if (requestCode == FROM_ALBUM && resultCode == RESULT_OK) {
            String imagePath = BitmapPathUtils.getRealPathFromUri(context, data.getData());
            displayImage(imagePath);  // 根据图片路径显示图片
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 97) {
            // An empty grantResults, which can happen when the request is interrupted, is treated
            // as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openAlbum();
            } else {
                ToastUtils.show("权限被拒绝");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume: dark status bar icons, and pan mode so the focused field
        // stays visible above the keyboard.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init();
    }

    @OnClick({R.id.id_img_back, R.id.id_tv_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_tv_right_btn:
                // Submission only happens through the dialog's confirm button. Cancel does
                // nothing.
                TipBottomDialog dialog = TipBottomDialog.newInstance("反馈意见无法撤回，确定提交？", "取消", "确认");
                dialog.setOnClickListener(new TipBottomDialog.OnClickListener() {
                    @Override
                    public void positive() {
                        // The fields are read when the user confirms, not when the dialog opens,
                        // so edits made in between are included.
                        String content = idEtContent.getText().toString();
                        String phone = idEtPhone.getText().toString();
                        presenter.submitFeedback(content, mPicturePaths, phone);
                    }
                });
                dialog.show(getSupportFragmentManager(), TAG);
                break;
        }
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        // Its result comes back through onActivityResult with FROM_ALBUM.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, FROM_ALBUM);
    }

    @Override
    protected MineSuggestionUploadPresenter createPresenter() {
        return new MineSuggestionUploadPresenter();
    }

    @Override
    public void releaseSuccess() {
        ToastUtils.show("提交成功");
        // Result code 99 tells the caller of openActivityForResult that feedback was submitted.
        setResult(99);
        finish();
    }
}
