/*
 * Collects a problem description, an 11-character phone number and up to 9 images, then submits
 * them in two steps. The submit button checks the form, shows a loading dialog and asks SettingPre
 * to upload the images. uploadSuccess then maps the upload results to URLs and posts them, with
 * the text and phone, through postFeedback. feedback and failed close the dialog, and a true
 * result shows a toast and leaves the screen. The image count label is refreshed after each pick
 * and through updatePicNumber.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.model.UploadModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.station.adapter.ImgAddAdp;
import io.dcloud.UNIC241DD5.ui.user.mine.presenter.SettingPre;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IFeedbackView;
import io.dcloud.UNIC241DD5.utils.PicSelectUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedbackView extends BaseView<SettingPre> implements IFeedbackView {
    TextView number1;
    TextView number2;
    EditText et1;
    EditText phone;

    RecyclerView recyclerView;

    /**
     * Holds the picked images. Its data size is the count checked against the 9-image limit and
     * shown as "n/9".
     */
    ImgAddAdp imgAdp;

    @Override
    public int getRootLayoutId() {
        return R.layout.view_feedback;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        addSubView(new TitleView(),savedInstanceState,0,R.id.content);
        presenter.getView(ITitleView.class).setTitle(getString(R.string.mine_img12));

        number1=getView(R.id.feedback_edit_number);
        number2=getView(R.id.feedback_pic_number);
        et1=getView(R.id.feedback_edit);
        phone=getView(R.id.feedback_phone);
        recyclerView=getView(R.id.feedback_rv_img);

        // Images are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity,3));
        imgAdp=new ImgAddAdp();
        recyclerView.setAdapter(imgAdp);

        initListener();
    }

    private void initListener(){
        et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter is recomputed from the whole text on every change. Example: 57
                // characters shows "57/200".
                number1.setText(editable.length()+"/200");
            }
        });
        setOnClickListener(this,R.id.feedback_add,R.id.feedback_ok);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.feedback_add:
                // At 9 images or more the picker is not opened at all.
                if(imgAdp.getData().size()>=9){
                    ToastUtils.show(mActivity,"最多选择9张图片");
                    return;
                }
                // The picker is capped at the slots still free. Example: with 4 images added, at
                // most 5 more can be picked, so the total stays at 9 or fewer.
                PicSelectUtils.selectPicList(mActivity, 9 - imgAdp.getData().size(),new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if(!result.isEmpty()){
                            imgAdp.addData(result);
                            number2.setText(imgAdp.getData().size()+"/9");
                        }
                    }
                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.feedback_ok:
                if(TextUtils.isEmpty(et1.getText())){
                    ToastUtils.show(mActivity,"请输入问题描述");
                    return;
                }

                // Only the length is checked: the phone must be exactly 11 characters, and its
                // digits are not inspected.
                if(TextUtils.isEmpty(phone.getText())||phone.getText().length()!=11){
                    ToastUtils.show(mActivity,"请输入正确的手机号");
                    return;
                }

                // At least one image is required before anything is sent.
                if(imgAdp.getData().isEmpty()){
                    ToastUtils.show(mActivity,"请上传凭证图片");
                    return;
                }
                showLoadingDialog();
                // Only the images go out here. The feedback itself is posted later from
                // uploadSuccess, so the loading dialog stays open across both requests.
                presenter.updateImgList(imgAdp.getData());
                break;
        }
    }

    @Override
    public void uploadSuccess(List<UploadModel> list) {
        List<String> urlList=new ArrayList<>();
        // Upload results are mapped to their result URLs in list order.
        for(UploadModel model:list){
            urlList.add(model.getUploadResultUrl());
        }
        // The text and phone are read again at this point, so whatever the fields hold once the
        // upload finishes is what gets posted.
        presenter.postFeedback(urlList,et1.getText().toString(),phone.getText().toString());
    }

    @Override
    public void feedback(Boolean aBoolean) {
        dismissLoadingDialog();
        if(aBoolean){
            ToastUtils.show(mActivity,"提交反馈成功");
            popBackView();
        }
    }

    @Override
    protected void failed(HttpThrowable httpThrowable) {
        // A failed request only closes the dialog; the text, phone and images stay in place for
        // another try.
        dismissLoadingDialog();
    }

    @Override
    public void updatePicNumber() {
        // Recomputes the label from the adapter's current size.
        number2.setText(imgAdp.getData().size()+"/9");
    }
}
