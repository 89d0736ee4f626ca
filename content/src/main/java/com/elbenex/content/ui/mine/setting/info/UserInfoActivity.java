/*
 * Shows and edits the user's profile: avatar, nickname and sex. initLoad asks the presenter for
 * the profile, and initUserInfo fills the views and remembers the server avatar URL. Tapping a row
 * opens a picker or dialog, and each change updates the view and sets isEdit. Save submits the
 * displayed nickname and sex together with the server URL and the locally cropped bitmap, and it
 * does so only when isEdit is true. An avatar change takes two activity results: the gallery pick
 * returns a Uri that goes to the system crop action, and the crop returns a bitmap that is scaled
 * to 360 by 360.
 */
package com.elbenex.content.ui.mine.setting.info;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.bean.UserInfoBean;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.utils.glide.GlideLoadUtils;
import com.elbenex.content.modulesystem.utils.image.BitmapOptionsUtils;
import com.elbenex.content.modulesystem.widget.image.RoundImageView;
import com.elbenex.content.ui.mine.setting.info.dialog.UserInfoNicknameDialog;
import com.elbenex.content.ui.mine.setting.info.dialog.UserInfoSexDialog;

public class UserInfoActivity extends BaseMvpActivity<UserInfoView, UserInfoPresenter> implements UserInfoView {

    private final String TAG = UserInfoActivity.class.getSimpleName();

    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_v_line)
    View idVLine;
    @BindView(R.id.id_tv_right_btn)
    TextView idTvRightBtn; //右侧文字按钮
    @BindView(R.id.id_img_avatar)
    RoundImageView idImgAvatar; //头像
    @BindView(R.id.id_tv_nickname)
    TextView idTvNickname; //昵称
    @BindView(R.id.id_tv_sex)
    TextView idTvSex; //性别

    /**
     * 开启action
     *
     * @param context
     */
    public static void openAction(Context context) {
        // Starts a new instance with no extras, because the profile is fetched by the presenter.
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_setting_userinfo;
    }

    @Override
    public void initData() {
        // Resets per-screen state: no server avatar is known yet and nothing has been edited, so
        // Save does nothing until a change is made.
        serviceAvatar = "";
        isBindWx = true;
        isEdit = false;
    }


    @Override
    public void initListener() {

    }

    @Override
    public void initLoad() {
        // Fetches the profile, and the result comes back through initUserInfo.
        presenter.getUserInfo();
    }

    @Override
    public void initView() {
        presenter.init(context, this);
        initToolbar(this, idRlToolbar);
        idTvTitle.setText("个人资料");
        // Hides the divider and turns the toolbar's right-hand text button into Save.
        idVLine.setVisibility(View.GONE);
        idTvRightBtn.setVisibility(View.VISIBLE);
        idTvRightBtn.setText("保存");
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.id_img_back, R.id.id_ll_avatar, R.id.id_ll_nickname, R.id.id_ll_sex, R.id.id_tv_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_ll_avatar: //头像
                // Storage permission is checked before the gallery is opened. Without it, a
                // request with code 97 is issued and the album is not opened on this tap.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 97);
                } else {
                    openAlbum();
                }
                break;
            case R.id.id_ll_nickname: //昵称
                // The dialog is seeded with the nickname currently shown, so the user edits the
                // displayed value.
                UserInfoNicknameDialog userInfoNicknameDialog = UserInfoNicknameDialog.newInstance(idTvNickname.getText().toString());
                userInfoNicknameDialog.setOnClickListener(new UserInfoNicknameDialog.OnClickListener() {
                    @Override
                    public void OnOk(String content) {
                        // Only the label changes here; the new value reaches the server when Save
                        // reads the label text back.
                        idTvNickname.setText(content);
                        isEdit = true;
                    }
                });
                userInfoNicknameDialog.show(getSupportFragmentManager(), "UserInfoActivity");
                break;
            case R.id.id_ll_sex: //性别
                UserInfoSexDialog borrowRepaySuccessDialog = UserInfoSexDialog.newInstance();
                borrowRepaySuccessDialog.setOnClickListener(new UserInfoSexDialog.OnClickListener() {
                    @Override
                    public void OnOk(String content) {
                        // Sex is kept as the display text returned by the dialog, and Save sends
                        // that text as it is.
                        idTvSex.setText(content);
                        isEdit = true;
                    }
                });
                borrowRepaySuccessDialog.show(getSupportFragmentManager(), "UserInfoActivity");
                break;
            case R.id.id_tv_right_btn: //保存
                // Save does nothing unless something was edited. Nickname and sex are read back
                // from their TextViews. For example, after only a rename, serviceAvatar is still
                // the server URL and loacalAvatar is null; after a crop, serviceAvatar is empty
                // and loacalAvatar holds the bitmap.
                if (isEdit) {
                    presenter.submitUserInfo(idTvNickname.getText().toString(), idTvSex.getText().toString(), serviceAvatar, loacalAvatar);
                }
                break;
        }
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }


    /**
     * Server avatar URL. It is emptied once a local crop replaces the avatar, so after a crop only
     * the bitmap describes the current picture.
     */
    private String serviceAvatar; //头像
    private boolean isBindWx; //是否绑定微信
    /**
     * Set by any nickname, sex or avatar change, and checked by Save.
     */
    private boolean isEdit; //是否编辑


    /*------------------------------------------------@add 加载头像 begin------------------------------------------------*/

    /*头像文件localAvatar*/
    private Bitmap loacalAvatar;
    /*打开图库*/
    private final int OPEN_ALBUM = 1;
    /*GET PHOTO*/
    private final int GET_PHOTO = 2;
    /*CUT PHOTO*/
    private final int CUT_PHOTO = 3;

    /**
     * 图片相关回执
     *
     * @param requestCode
     * @param resultCode
     * @param data        图片数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored and leave the
        // avatar state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GET_PHOTO:
                    // The picked image is not shown directly; its Uri goes to the crop step, which
                    // produces the final bitmap.
                    Uri uri = data.getData();
                    CutPic(uri);
                    break;
                case CUT_PHOTO:
                    if (data != null) {
                        // With return-data set in CutPic, the crop activity returns the bitmap
                        // inline in the "data" extra.
                        Bitmap bitmap = data.getParcelableExtra("data");
                        // Scaled to 360 by 360, the same output size that CutPic asks the crop
                        // activity for.
                        loacalAvatar = BitmapOptionsUtils.zoomImage(bitmap, 360, 360);
                        idImgAvatar.setImageBitmap(loacalAvatar);
                        // Clearing the URL marks that the avatar now comes from the local bitmap.
                        serviceAvatar = "";
                        isEdit = true;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 打开裁剪相册
     *
     * @param uri
     */
    public void CutPic(Uri uri) {
        // Asks the system crop action for a 1:1 square at 360 by 360 in JPEG, returned inline. The
        // result arrives under CUT_PHOTO.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", true);
        // 宽高比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 设置保存后图片size
        intent.putExtra("outputX", 360);
        intent.putExtra("outputY", 360);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        // 若为false则表示不返回数据
        intent.putExtra("return-data", true);

        startActivityForResult(intent, CUT_PHOTO);
    }

    /**
     * 打开图库
     */
    protected void openAlbum() {
        // The gallery pick returns under GET_PHOTO, and onActivityResult passes the chosen Uri on
        // to CutPic.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // These extras go to the picker; the square crop itself is requested in CutPic.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 360);
        intent.putExtra("outputY", 360);
        intent.putExtra("scale", true);
        // 若为false则表示不返回数据
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, GET_PHOTO);
    }

    /*------------------------------------------------@add 加载头像 end------------------------------------------------*/

    /*-----------------------------------------------------------------回调部分-----------------------------------------------------------------*/

    @Override
    public void initUserInfo(UserInfoBean userInfoBean) {
        // The avatar and serviceAvatar change only when the server gives a non-empty URL;
        // otherwise the default image and the empty URL remain.
        if (!TextUtils.isEmpty(userInfoBean.getHeadImgUrl())) {
            GlideLoadUtils.getInstance().glideLoadAvatar(context, userInfoBean.getHeadImgUrl(), idImgAvatar);
            serviceAvatar = userInfoBean.getHeadImgUrl();
        }
        idTvNickname.setText(userInfoBean.getNickname());
        // A sex code of 1 shows female and 0 shows male; any other value leaves the label
        // unchanged.
        if (userInfoBean.getSex() == 1) {
            idTvSex.setText("女");
        } else if (userInfoBean.getSex() == 0) {
            idTvSex.setText("男");
        }
    }

    /*-----------------------------------------------------------------回调部分-----------------------------------------------------------------*/

}
