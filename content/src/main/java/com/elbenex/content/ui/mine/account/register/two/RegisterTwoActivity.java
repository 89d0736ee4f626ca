/*
 * Second registration screen, where the user can pick a square avatar before leaving for the main
 * screen. It receives the phone, code and password from openAction as intent extras. A returned
 * photo is cropped to 360 by 360, scaled by the presenter and uploaded, and the presenter calls
 * showAvatar when the upload succeeds. The confirm, back and skip controls each open the main
 * screen and finish this one.
 */
package com.elbenex.content.ui.mine.account.register.two;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.ui.main.MainActivity;

public class RegisterTwoActivity extends BaseMvpActivity<RegisterTwoView, RegisterTwoPresenter> implements RegisterTwoView {

    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_img_avatar)
    ImageView idImgAvatar;
    @BindView(R.id.id_et_nickname)
    EditText idEtNickname;
    @BindView(R.id.id_btn_confirm)
    Button idBtnConfirm;

    private String phone;
    private String code;
    private String pwd;

    /**
     * The extra keys phone, code and pwd must match the ones initData reads.
     */
    public static void openAction(Context context, String phone, String smsCode, String pwd) {
        Intent intent = new Intent(context, RegisterTwoActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", smsCode);
        intent.putExtra("pwd", pwd);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        pwd = getIntent().getStringExtra("pwd");
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_account_register_two;
    }

    @Override
    public void initView() {
        // The presenter needs the context and view before any upload, so init runs during view
        // setup.
        presenter.init(context, this);
        initToolbar(this, idRlToolbar);
    }

    @Override
    public void initLoad() {

    }

    @Override
    public void initListener() {
        // confirm is handled in onViewClicked (bound with the other views)
    }

    @Override
    protected RegisterTwoPresenter createPresenter() {
        return new RegisterTwoPresenter();
    }

    private final int OPEN_ALBUM = 1;
    private final int GET_PHOTO = 2;
    private final int CUT_PHOTO = 3;

    /*
     * 裁剪照片
     * */
    public void CutPic(Uri uri) {
        // Asks a crop activity for a 1:1 crop returned as a 360 by 360 JPEG. return-data makes the
        // result arrive as the data extra that onActivityResult reads for CUT_PHOTO.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 360);
        intent.putExtra("outputY", 360);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CUT_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of -1 continues, so any other code, such as a cancelled pick or crop,
        // is ignored.
        if (resultCode != -1) {
            return;
        }
        // A picked photo goes to the crop step. The cropped bitmap is then scaled to 360 by 360
        // and handed to the presenter to save and upload.
        if (requestCode == GET_PHOTO) {
            CutPic(data.getData());
        } else if (requestCode == CUT_PHOTO) {
            if (data != null) {
                Bitmap bitmap = data.getParcelableExtra("data");
                Bitmap scaleBitmap = presenter.scaleBitmap(bitmap, 360, 360);
                presenter.uploadAvatar(scaleBitmap);
            }
        }

    }

    @Override
    public void showAvatar(Bitmap scaleBitmap) {
        idImgAvatar.setImageBitmap(scaleBitmap);

    }

    @OnClick({R.id.id_btn_confirm, R.id.id_img_back, R.id.id_img_avatar, R.id.id_tv_skip})
    public void onViewClicked(View view) {
        // The avatar view is also bound to this method but has no case, so tapping it does nothing
        // here.
        switch (view.getId()) {
            case R.id.id_btn_confirm:
            case R.id.id_img_back:
            case R.id.id_tv_skip:
                MainActivity.openAction(context);
                finish();
                break;
        }
    }
}
