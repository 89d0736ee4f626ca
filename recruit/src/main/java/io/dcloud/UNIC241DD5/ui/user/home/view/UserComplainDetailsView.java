/*
 * Runs a complaint form. It loads complaint types for the `id` passed in the bundle, lets the user
 * attach up to nine images and checks that every field is filled in. The images are uploaded
 * first, and the complaint is sent from `uploadSuccess` with the returned URLs and the chosen
 * type. `onClick` opens the loading dialog before the upload, and `complain` closes it once the
 * server replies. Each callback relies on the widgets and adapters that `initView` assigns.
 */
package io.dcloud.UNIC241DD5.ui.user.home.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.model.IdModel;
import io.dcloud.UNIC241DD5.model.UploadModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.station.adapter.ComplainAdp;
import io.dcloud.UNIC241DD5.ui.recruit.station.adapter.ImgAddAdp;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IComplainView;
import io.dcloud.UNIC241DD5.ui.user.home.presenter.ComplainPre;
import io.dcloud.UNIC241DD5.utils.PicSelectUtils;

import java.util.List;

public class UserComplainDetailsView extends BaseView<ComplainPre> implements IComplainView {
    private String id;

    @Override
    public void initView(Bundle bundle) {
        // No default is given, so a bundle without "id" leaves `id` null, and `requestData` passes
        // that null on to `complainList`.
        this.id = bundle.getString("id");
        // The title subview is added before the next three lines look up `ITitleView` through the
        // presenter.
        addSubView(new TitleView(), bundle, 0);
        presenter.getView(ITitleView.class).setTitle(getString(R.string.complain));
        presenter.getView(ITitleView.class).setShareVisible(false);
        presenter.getView(ITitleView.class).setStarVisible(false);
        recyclerViewImg = (RecyclerView) getView(R.id.complain_rv_img);
        recyclerView = (RecyclerView) getView(R.id.complain_rv);
        editText1 = (EditText) getView(R.id.complain_et1);
        editText2 = (EditText) getView(R.id.complain_et2);
        editText3 = (EditText) getView(R.id.complain_et3);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adp = new ComplainAdp();
        recyclerView.setAdapter(adp);

        // Picked images are shown three per row.
        recyclerViewImg.setLayoutManager(new GridLayoutManager(mActivity, 3));
        imgAdp = new ImgAddAdp();
        recyclerViewImg.setAdapter(imgAdp);

        initListener();
    }

    private void initListener() {
        setOnClickListener(this, R.id.complain_add, R.id.complain_ok);
    }

    @Override
    public void requestData() {
        presenter.complainList(id);
    }

    @Override
    public void lazyData(Bundle bundle) {
        requestData();
    }

    /**
     * These fields are assigned in `initView`, and every handler below assumes that it has already
     * run.
     */
    RecyclerView recyclerView;
    RecyclerView recyclerViewImg;
    ComplainAdp adp;
    ImgAddAdp imgAdp;
    EditText editText1, editText2, editText3;

    @Override
    public void setData(List<IdModel> list) {
        adp.setList(list);
    }

    @Override
    public void uploadSuccess(List<UploadModel> list) {
        // Joins the uploaded URLs with commas and drops the trailing one, then sends the complaint
        StringBuffer stringBuffer = new StringBuffer();
        for (UploadModel uploadModel : list) {
            stringBuffer.append(uploadModel.getUploadResultUrl() + ",");
        }
        // With the URLs a and b the buffer holds "a,b,", and this step turns it into "a,b".
        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        // The type id is read from the adapter at index `getLast()`. `onClick` refuses to submit
        // while that index is -1, so no type is taken until one is chosen.
        presenter.complain(adp.getData().get(adp.getLast()).getId(), editText1.getText().toString(),
                editText2.getText().toString(), editText3.getText().toString(), stringBuffer.toString());
    }

    @Override
    public void complain(boolean isSuc) {
        // The dialog opened in `onClick` before the upload is closed here on both success and
        // failure.
        dismissLoadingDialog();
        if (isSuc) {
            ToastUtils.show(mActivity, "投诉成功");
            // Only a success leaves the screen. On failure the inputs stay in place so the user
            // can submit again.
            popBackView();
        } else ToastUtils.show(mActivity, "投诉失败");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.complain_add:
                // Once nine images are attached, the picker is not opened again.
                if (imgAdp.getData().size() >= 9) {
                    ToastUtils.show(mActivity, "最多选择9张图片");
                    return;
                }
                // The picker is limited to the remaining slots. For example, with 4 images already
                // attached it allows at most 5 more.
                PicSelectUtils.selectPicList(mActivity, 9 - imgAdp.getData().size(), new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // An empty result adds nothing, and a cancel leaves the list unchanged.
                        if (!result.isEmpty()) {
                            imgAdp.addData(result);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.complain_ok:
                // The checks run in order, and the first failure shows its toast and returns, so
                // the user sees only one message at a time.
                if (adp.getLast() == -1) {
                    ToastUtils.show(mActivity, "请选择投诉类型");
                    return;
                }
                if (TextUtils.isEmpty(editText1.getText())) {
                    ToastUtils.show(mActivity, "请输入应付工资");
                    return;
                }
                if (TextUtils.isEmpty(editText2.getText())) {
                    ToastUtils.show(mActivity, "请输入已付工资");
                    return;
                }
                if (TextUtils.isEmpty(editText3.getText())) {
                    ToastUtils.show(mActivity, "请输入相关描述");
                    return;
                }
                if (imgAdp.getData().isEmpty()) {
                    ToastUtils.show(mActivity, "请上传凭证图片");
                    return;
                }
                // The loading dialog stays open through both the upload and the complaint request,
                // and only `complain` closes it.
                showLoadingDialog();
                // Only the images are uploaded here. The text fields are read later, in
                // `uploadSuccess`, so edits made during the upload are the ones that get sent.
                presenter.updateImgList(imgAdp.getData());
                break;
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_user_complain_details;
    }
}
