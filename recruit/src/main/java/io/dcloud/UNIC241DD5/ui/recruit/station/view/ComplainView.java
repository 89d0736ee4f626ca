/*
 * Builds and sends a complaint about a demand job. The presenter loads complaint types into a
 * single-choice list, and up to 9 evidence images go into a three-column grid. Submitting takes
 * two steps: onClick validates the form, shows a loading dialog and asks the presenter to upload
 * the images. uploadSuccess then joins the returned URLs and sends the complaint with the chosen
 * type id and text. complain() closes the dialog and pops back on success.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view;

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
import io.dcloud.UNIC241DD5.ui.recruit.station.presenter.RResumePre;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IComplainView;
import io.dcloud.UNIC241DD5.utils.PicSelectUtils;

import java.util.List;

public class ComplainView extends BaseView<RResumePre> implements IComplainView {
    RecyclerView recyclerView;
    RecyclerView recyclerViewImg;
    EditText editText;
    /**
     * Read from the bundle keys "demandId", "userID" and "demandUserID" and passed unchanged to
     * presenter.complain.
     */
    private String demandJobId, userId, demandUserId;
    ComplainAdp adp;
    ImgAddAdp imgAdp;

    @Override
    public void initView(Bundle savedInstanceState) {
        demandJobId = savedInstanceState.getString("demandId");
        userId = savedInstanceState.getString("userID");
        demandUserId = savedInstanceState.getString("demandUserID");
        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setTitle(getString(R.string.complaint));
        presenter.getView(ITitleView.class).setShareVisible(false);
        presenter.getView(ITitleView.class).setStarVisible(false);

        recyclerViewImg = getView(R.id.complain_rv_img);
        recyclerView = getView(R.id.complain_rv);
        editText = getView(R.id.complain_et);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adp = new ComplainAdp();
        recyclerView.setAdapter(adp);
        recyclerViewImg.setLayoutManager(new GridLayoutManager(mActivity, 3));
        imgAdp = new ImgAddAdp();
        recyclerViewImg.setAdapter(imgAdp);

        initListener();
    }

    private void initListener() {
        // Both the add-image and submit buttons are routed to onClick.
        setOnClickListener(this, R.id.complain_add, R.id.complain_ok);
    }

    @Override
    public void requestData() {
        presenter.complainList();
    }


    @Override
    public void lazyData(Bundle savedInstanceState) {
        requestData();
    }

    @Override
    public void setData(List<IdModel> list) {
        // Receives the complaint types requested by complainList().
        adp.setList(list);
    }

    @Override
    public void uploadSuccess(List<UploadModel> list) {
        // Joins the upload URLs with commas, then deletes the trailing comma, so "a" and "b" give
        // "a,b". This expects at least one entry.
        StringBuffer stringBuffer = new StringBuffer();
        for (UploadModel s : list) {
            stringBuffer.append(s.getUploadResultUrl() + ",");
        }
        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        // The selected type is read when the upload returns, not when submit was tapped.
        presenter.complain(demandJobId, userId, demandUserId, adp.getData().get(adp.getLast()).getId(), editText.getText().toString(), stringBuffer.toString());
    }

    @Override
    public void complain(boolean success) {
        // Closes the dialog opened before the upload, whatever the outcome.
        dismissLoadingDialog();
        if (success) {
            ToastUtils.show(mActivity, "投诉成功");
            popBackView();
        } else {
            ToastUtils.show(mActivity, "投诉失败");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.complain_add:
                // The cap is 9 in total; with 4 images attached, the picker is limited to 9 - 4 =
                // 5 more.
                if (imgAdp.getData().size() >= 9) {
                    ToastUtils.show(mActivity, "最多选择9张图片");
                } else {
                    PicSelectUtils.selectPicList(mActivity, 9 - imgAdp.getData().size(), new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // An empty pick is ignored, and onCancel does nothing.
                            if (!result.isEmpty())
                                imgAdp.addData(result);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
            case R.id.complain_ok:
                // Checks the type, then the reason text, then at least one image; the first one
                // missing stops the submit with a toast.
                if (adp.getLast() == -1) {
                    ToastUtils.show(mActivity, "请选择投诉类型");
                    return;
                }
                if (TextUtils.isEmpty(editText.getText())) {
                    ToastUtils.show(mActivity, "请输入投诉原因");
                    return;
                }
                if (imgAdp.getData().isEmpty()) {
                    ToastUtils.show(mActivity, "请上传凭证图片");
                    return;
                }
                // The dialog stays up until complain() reports back.
                showLoadingDialog();
                presenter.updateImgList(imgAdp.getData());
                break;
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_recruit_complain;
    }
}
