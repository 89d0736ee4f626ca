/*
 * Lets the user edit one section of a resource: a description and up to five pictures. The caller
 * passes a title, a description and comma-separated picture paths through openAction. initData
 * turns the paths into a list that ends in a null entry while it holds fewer than five items, and
 * the adapter built in initView shows that list. An album pick inserts a local picture. The
 * confirm button hands the text, title and list to the presenter, whose uploadPictureSuccess call
 * returns the description and paths to the caller as the activity result.
 */
package com.elbenex.content.ui.mine.manage.resource.add.content;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;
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
import com.elbenex.content.common.adapter.UploadPictureAdapter;
import com.elbenex.content.common.bean.UploadPictureBean;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.utils.image.BitmapDecodeUtils;
import com.elbenex.content.modulesystem.utils.image.BitmapPathUtils;

import java.util.ArrayList;
import java.util.List;

public class MineResourceAddContentActivity
        extends BaseMvpActivity<MineResourceAddContentView, MineResourceAddContentPresenter>
        implements MineResourceAddContentView {

    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_tv_right)
    TextView idTvRight;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_et_desc)
    EditText idEtDesc;
    @BindView(R.id.id_rv_picture)
    RecyclerView idRvPicture;

    private UploadPictureAdapter adapter;

    private List<UploadPictureBean> mPictures;

    private String title;
    private String desc;

    /**
     * Request code for the album pick. The permission request uses 97, which
     * onRequestPermissionsResult checks for.
     */
    private final int FROM_ALBUM = 1;

    @Override
    protected MineResourceAddContentPresenter createPresenter() {
        return new MineResourceAddContentPresenter();
    }

    @Override
    public void initData() {

        title = getIntent().getStringExtra("title");
        desc = getIntent().getStringExtra("desc");

        // For example, paths "a,b" give two entries flagged true plus a trailing null, size 3,
        // while five paths give five entries and no null.
        mPictures = new ArrayList<>();
        String paths = getIntent().getStringExtra("paths");
        if (!TextUtils.isEmpty(paths)) {
            String[] pic = paths.split(",");
            for (String item : pic) {
                UploadPictureBean bean = new UploadPictureBean(item, true);
                mPictures.add(bean);
            }
        }

        if (mPictures.size() < 5) {
            mPictures.add(null);
        }
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_manage_resource_add_content;
    }

    @Override
    public void initListener() {

        //图片点击事件
        adapter.setOnItemClickListener(new UploadPictureAdapter.OnItemClickListener() {
            @Override
            public void addPicture() {

                // Without storage permission the album opens only after the user grants it,
                // through onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //请求该权限
                    ActivityCompat.requestPermissions(MineResourceAddContentActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 97);
                } else {
                    openAlbum();
                }
            }

            @Override
            public void delete(int pos) {
                // After a removal, a null entry is appended whenever the last element is a
                // picture, so a full list of five that loses one gets its trailing null back.
                mPictures.remove(pos);

                //防止添加空对象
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

        // The presenter gets this activity as its view so it can call uploadPictureSuccess.
        presenter.init(context, this);
        initToolbar(this, idRlToolbar);

        idTvTitle.setText(title);
        idTvRight.setText("确定");
        idTvRight.setVisibility(View.VISIBLE);
        idTvRight.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));

        idEtDesc.setHint("请输入" + title + "描述");
        idEtDesc.setText(desc);

        // The adapter shares the mPictures instance, so later changes to the list need only
        // notifyDataSetChanged.
        idRvPicture.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new UploadPictureAdapter(context, mPictures);
        idRvPicture.setAdapter(adapter);
    }

    @OnClick({R.id.id_img_back, R.id.id_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;

            case R.id.id_tv_right:
                // Reads the current field text; the desc passed in only prefilled the field.
                String desc = idEtDesc.getText().toString();
                presenter.uploadPictures(desc, title, mPictures);
                break;

            default:
                break;
        }
    }

    @Override
    public void uploadPictureSuccess(String desc, String paths) {
        Intent intent = new Intent();
        intent.putExtra("desc", desc);
        intent.putExtra("paths", paths);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The caller's request code comes back unchanged to its onActivityResult.
     */
    public static void openAction(Activity activity, String title, String desc, String paths, int requestCode){

        Intent intent = new Intent(activity, MineResourceAddContentActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("desc", desc);
        intent.putExtra("paths", paths);
        activity.startActivityForResult(intent, requestCode);
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, FROM_ALBUM);
    }

    /**
     * While the list has fewer than five entries, the new picture goes just before the last
     * element; at five, the last element is dropped and the picture appended. For example, 3
     * pictures plus null (size 4) become 4 pictures plus null, and one more pick gives 5 pictures
     * with no null.
     */
    private void displayImage(String imagePath) {

        if (imagePath != null) {
            Bitmap bitmap = BitmapDecodeUtils.decodeBitmapFromFile(imagePath, 200, 200);

            UploadPictureBean bean = new UploadPictureBean(imagePath, bitmap);
            if (mPictures.size() < 5) {
                mPictures.add(mPictures.size() - 1, bean);
            } else {
                //列表已满时，用新图片替换最后一项
                mPictures.remove(mPictures.size() - 1);
                mPictures.add(bean);
            }

            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.show("获取照片失败");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 97) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openAlbum();
            } else {
                ToastUtils.show("权限被拒绝");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FROM_ALBUM:
                if (resultCode == RESULT_OK) {
                    // The content URI is turned into a file path, and a null path ends in a toast
                    // inside displayImage.
                    String path = BitmapPathUtils.getRealPathFromUri(context, data.getData());
                    displayImage(path);
                }
                break;

            default:
                break;
        }
    }
}
