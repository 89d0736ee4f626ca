/*
 * Shows the current user's certification record. The screen loads by asking the presenter to fetch
 * the record; the presenter then calls showContent on the main thread. showContent fills the text
 * fields, picks a status message, colour and optional reason line, and lists licence images in a
 * three-column grid. The last record shown is kept so the resubmit button can pass it on to
 * MineApplyResourceActivity.
 */
package com.elbenex.content.ui.mine.apply.resource.info;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.ui.mine.apply.resource.MineApplyResourceActivity;
import com.elbenex.content.ui.mine.apply.talent.info.ApplyTalentInfoImageAdapter;

import java.util.Arrays;
import java.util.List;

public class MineApplyResourceInfoActivity extends BaseMvpActivity<MineApplyResourceInfoView, MineApplyResourceInfoPresenter> implements MineApplyResourceInfoView {

    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_v_line)
    View idVLine;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_tv_realname)
    TextView idTvRealname;
    @BindView(R.id.id_tv_phone)
    TextView idTvPhone;
    @BindView(R.id.id_tv_city)
    TextView idTvCity;
    @BindView(R.id.id_tv_company)
    TextView idTvCompany;
    @BindView(R.id.id_rv_picture)
    RecyclerView idRvPicture;
    @BindView(R.id.id_btn_re_confirm)
    Button idBtnReConfirm;
    @BindView(R.id.id_tv_status)
    TextView idTvStatus;
    @BindView(R.id.id_tv_reason)
    TextView idTvReason;
    private ApplyTalentInfoImageAdapter imageAdapter;
    /**
     * Last record given to showContent; it stays null until the first successful load and is what
     * the resubmit button hands on.
     */
    private ApplyResourceInfoBean edit;

    public MineApplyResourceInfoActivity() {
    }

    /**
     * Starts this screen with no extras; the record is fetched by the logged-in user's id rather
     * than passed in.
     */
    public static void openAction(Context context) {
        Intent intent = new Intent(context, MineApplyResourceInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_apply_resource_info;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initLoad() {
        // Starts the network fetch. The result arrives later through showContent, not as a return
        // value.
        presenter.loadResourceInfo();
    }

    @Override
    public void initView() {
        // Gives the presenter its context and view first, because the presenter's load reads both
        // fields.
        presenter.init(context, this);
        initToolbar(this, idRlToolbar);
        idTvTitle.setText("认证信息");
        // Lays out licence images three per row.
        idRvPicture.setLayoutManager(new GridLayoutManager(context, 3));
    }

    @OnClick({R.id.id_img_back, R.id.id_btn_re_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_btn_re_confirm:
                //重新提交信息
                MineApplyResourceActivity.openAction(context,edit);
            case R.id.id_img_back:
                finish();
                break;
        }
    }

    @Override
    protected MineApplyResourceInfoPresenter createPresenter() {
        return new MineApplyResourceInfoPresenter();
    }
    @Override
    public void showContent(ApplyResourceInfoBean edit) {
        this.edit=edit;
        // Both optional widgets are hidden first, so a repeat call never keeps the button or
        // reason line from an earlier status.
        idBtnReConfirm.setVisibility(View.GONE);
        idTvReason.setVisibility(View.GONE);
        // Status 1 (under review) uses the theme colour and shows a note about the 1-3 working day
        // review. Status 2 (approved) shows only the message. Any other value besides 3 leaves the
        // status text as it was.
        if (edit.getStatus()==1){
            //处理中
            idTvStatus.setTextColor(ContextCompat.getColor(context,R.color.colorTheme));
            idTvStatus.setText("已提交，正在审核您的信息");
            idTvReason.setVisibility(View.VISIBLE);
            idTvReason.setText("审核需1-3个工作日");
        }else if (edit.getStatus()==2){
            idTvStatus.setTextColor(ContextCompat.getColor(context,R.color.colorTheme));
            idTvStatus.setText("恭喜您！已通过审核。");
        }else if (edit.getStatus()==3){
            // Status 3 (rejected) is the only case that shows the orange colour, the server's
            // reason after a "原因：" prefix, and the resubmit button.
            idTvStatus.setTextColor(ContextCompat.getColor(context,R.color.colorTextOrange));
            idTvStatus.setText("抱歉，您的信息未通过审核");
            idTvReason.setVisibility(View.VISIBLE);
            idTvReason.setText("原因："+edit.getReason());
            idBtnReConfirm.setVisibility(View.VISIBLE);
        }
        //显示内容
        idTvRealname.setText(edit.getRealName());
        idTvPhone.setText(edit.getContactPhone());
        // Joins province and city with no separator, so province "A" and city "B" show as "AB".
        idTvCity.setText(edit.getProvinceName()+edit.getCityName());
        idTvCompany.setText(edit.getEducationalServicesName());
        // Splits on commas, so "x.jpg,y.jpg" gives two entries; String.split drops trailing empty
        // pieces. Arrays.asList returns a fixed-size list.
        List<String> mList = Arrays.asList(edit.getLicenseUrl().split(","));
        // Builds a new adapter on each call, replacing any earlier one.
        imageAdapter = new ApplyTalentInfoImageAdapter(context,mList);
        idRvPicture.setAdapter(imageAdapter);
    }
}
