/*
 * Lets the user change their nickname and avatar and open the apply dialogs, with the form
 * pre-filled from UserInfoCache. A newly picked image path is held in headPath. The title-bar save
 * button compares the form with the cache. It then pops back with no request, sends only the
 * nickname with the cached avatar URL, or shows a loading dialog and hands the local image path
 * and nickname to MinePre.uploadImg. updateResult and failed close that dialog. On success the
 * view flags the IMineView found in MainActivity for refresh and pops back.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.view;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.eldalix.base.network.cache.UserInfoCache;
import com.eldalix.base.network.throwable.HttpThrowable;
import com.eldalix.base.utils.GlideUtil;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.List;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.ui.MainActivity;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.user.main.presenter.MinePre;
import io.dcloud.UNIC241DD5.ui.user.main.view.iface.IMineView;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IEditInfoView;
import io.dcloud.UNIC241DD5.ui.user.mine.widget.ApplyDialog;
import io.dcloud.UNIC241DD5.ui.user.mine.widget.ApplyInfoDialog;
import io.dcloud.UNIC241DD5.utils.PicSelectUtils;

public class EditInfoView extends BaseView<MinePre>  implements IEditInfoView {
    ImageView head;
    EditText name;

    /**
     * Local path of a newly picked avatar. Only the picker callback sets it. While it is empty,
     * save treats the avatar as unchanged and skips the image upload.
     */
    String headPath="";

    @Override
    public int getRootLayoutId() {
        return R.layout.user_view_edit_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The title bar is added before the presenter is asked for ITitleView in the lines below.
        addSubView(new TitleView(),savedInstanceState,0);
        presenter.getView(ITitleView.class).setTitle(getString(R.string.edit_info));

        presenter.getView(ITitleView.class).setRightTextColor(R.color.tab_select);
        presenter.getView(ITitleView.class).setRightText(getString(R.string.save));

        head = getView(R.id.user_info_iv);
        name = getView(R.id.user_info_name);

        // An empty cached nickname or avatar leaves the field or image at its layout default.
        if(!TextUtils.isEmpty(UserInfoCache.getInstance().getUserInfo().getNickname())){
            name.setText(UserInfoCache.getInstance().getUserInfo().getNickname());
        }

        if(!TextUtils.isEmpty(UserInfoCache.getInstance().getUserInfo().getHeadImgUrl())){
            GlideUtil.loadBackground(mActivity,UserInfoCache.getInstance().getUserInfo().getHeadImgUrl(),head);
        }

        // The avatar image and the picture row share one picker branch in onClick; tv_title_right
        // is the save action.
        setOnClickListener(this,R.id.user_info_iv,R.id.user_info_pic,R.id.user_info_apply,
                R.id.tv_title_right);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_title_right:
                // With no new image and an unchanged nickname there is nothing to send. Example:
                // cached nickname "A", field still "A", headPath empty → pop back with no request.
                if(TextUtils.isEmpty(headPath) &&name.getText().toString().equals(UserInfoCache.getInstance().getUserInfo().getNickname())){
                    popBackView();
                    return;
                }
                if(TextUtils.isEmpty(headPath)){
                    // The cached avatar URL is sent back unchanged, so only the nickname differs
                    // in this request.
                    presenter.updateNickname(UserInfoCache.getInstance().getUserInfo().getHeadImgUrl(),
                            name.getText().toString());
                }else {
                    showLoadingDialog();
                    // The local file path is passed here, not a URL, together with the current
                    // field text.
                    presenter.uploadImg(headPath,name.getText().toString());
                }
                break;
            case R.id.user_info_apply:
                // A resume state of 0 opens ApplyDialog; any other value opens ApplyInfoDialog
                // under the same tag.
                if (UserInfoCache.getInstance().getUserInfo().getResumeState()==0){
                    new ApplyDialog().show(fragment.getChildFragmentManager(), "applyDialog");
                }else {
                    //查看投递简历
                    new ApplyInfoDialog().show(fragment.getChildFragmentManager(), "applyDialog");
                }
                break;
            case R.id.user_info_iv:
            case R.id.user_info_pic:
                RxPermissions rxPermissions = new RxPermissions(fragment);
                // RxPermissions combines the three requests into one boolean, so the picker opens
                // only when all are granted.
                rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE)
                        .subscribe(granted -> {
                            if (granted) {
                                PicSelectUtils.selectPic(mActivity, new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        if(!result.isEmpty()){
                                            // Only the first selected item is used. The compressed
                                            // file is preferred, with the raw path as the fallback
                                            // when no compressed path exists.
                                            headPath =result.get(0).getCompressPath();
                                            if(TextUtils.isEmpty(headPath)){
                                                headPath =result.get(0).getPath();
                                            }
                                            // The preview loads from the local path straight away;
                                            // nothing is sent until save is tapped.
                                            GlideUtil.loadBackground(mActivity,headPath,head);

                                        }
                                    }
                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else {
                                // 处理权限被拒绝的情况
                                Toast.makeText(mActivity, "请授权文件读写权限", Toast.LENGTH_SHORT).show();
                            }
                        });

                break;
        }

    }

    @Override
    public void updateResult(boolean b, String msg) {
        // When b is false the screen stays open with the edits intact.
        dismissLoadingDialog();
        if(b){
            // The lookup can return null, so the refresh flag is set only when that view is found.
            IMineView iMineView=otherActivityView(MainActivity.class, IMineView.class);
            if(iMineView!=null){
                iMineView.setViewRefresh(true);
            }
            popBackView();
        }
    }

    @Override
    public void showEdit() {
        // Opens the same ApplyDialog the apply row shows for resume state 0.
        new ApplyDialog().show(fragment.getChildFragmentManager(), "applyDialog");
    }

    @Override
    protected void failed(HttpThrowable throwable) {
        // Only the dialog is closed; headPath and the typed nickname are kept, so save can be
        // tried again.
        dismissLoadingDialog();
    }
}
