/*
 * Shows one photo from a URL with an editable remark and returns the edited remark to the caller.
 * Every exit, whether the back key or a tap on the container, goes through onBackPressed. That
 * method hands the current text and the original text to the presenter, and the activity stays
 * open until the presenter answers. remarkSuccess closes the screen with RESULT_OK plus the remark
 * and the list position. remarkFail closes it without setting a result.
 */
package com.elbenex.content.ui.mine.community.detail.preview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elbenex.content.R;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;

/**
 * 照片预览
 */
public class CommunityDetailPreviewActivity extends BaseMvpActivity<CommunityDetailPreviewView, CommunityDetailPreviewPresenter>
        implements CommunityDetailPreviewView {

    /**
     * Filled by initLoad once Glide delivers the bitmap.
     */
    @BindView(R.id.id_Img)
    ImageView idImg;
    /**
     * Prefilled with oldRemark in initView; its text is what gets submitted on exit.
     */
    @BindView(R.id.id_et_remark)
    EditText idEtRemark;
    /**
     * Container view; tapping it behaves like the back key.
     */
    @BindView(R.id.id_ll)
    LinearLayout idLl;
    private String url;
    private String id;
    /**
     * Echoed back unchanged in the result so the caller knows which list item to update.
     */
    private int pos;
    /**
     * Compared against the edited text so an unchanged remark skips the network request.
     */
    private String oldRemark;

    /**
     * Starts the screen for a result. The caller receives "remark" and "pos" extras only with
     * RESULT_OK, which happens when the remark was saved.
     */
    public static void openAction(Activity context, String id, String url, String remark, int pos, int requestCode) {
        Intent intent = new Intent(context, CommunityDetailPreviewActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("url", url);
        intent.putExtra("pos", pos);
        intent.putExtra("remark", remark);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        url = getIntent().getStringExtra("url");
        // Falls back to -1 when the extra is missing, and that -1 is then returned as-is.
        pos = getIntent().getIntExtra("pos", -1);
        oldRemark = getIntent().getStringExtra("remark");
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_community_detail_preview;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initLoad() {
        // Loads the URL as a Bitmap into a plain target and sets it on the view by hand. Only
        // onResourceReady is overridden, so a failed load leaves the view empty.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        idImg.setImageBitmap(resource);
                    }
                });
    }

    @Override
    public void initView() {
        // The presenter must receive the photo id here, before any submitRemark call, because the
        // request body uses it.
        presenter.init(context, this, id);
        idEtRemark.setText(oldRemark);
    }

    @Override
    protected CommunityDetailPreviewPresenter createPresenter() {
        return new CommunityDetailPreviewPresenter();
    }

    @OnClick({R.id.id_ll})
    public void onViewClicked() {
        // Delegates to onBackPressed so both exits share the same save path.
        onBackPressed();
    }

    /**
     * super is not called, so the back key never closes the screen directly. Closing happens only
     * through remarkSuccess or remarkFail.
     */
    @Override
    public void onBackPressed() {
        presenter.submitRemark(idEtRemark.getText().toString(), oldRemark);
    }

    /**
     * Returns RESULT_OK with the saved text and the original position, then closes.
     */
    @Override
    public void remarkSuccess(String remark) {
        Intent intent = new Intent();
        intent.putExtra("remark", remark);
        intent.putExtra("pos", pos);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Closes without setResult, so the caller sees the default RESULT_CANCELED and keeps its old
     * remark.
     */
    @Override
    public void remarkFail() {
        finish();
    }
}
