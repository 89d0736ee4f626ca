/*
 * Shows the detail of one feedback record. The screen is started through openAction, which puts
 * the record id into the launch Intent. initData reads that id, initLoad asks the presenter to
 * load it, and the presenter later calls showContent, which fills the text fields, the picture
 * grid and the status list. initData must run before initLoad, because initLoad passes on the
 * stored id. initView must give the presenter this activity through init before any result can be
 * delivered.
 */
package com.elbenex.content.ui.mine.contact.suggestion.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.utils.BaseDateUtils;
import com.elbenex.content.ui.travels.adapter.TravelsItemImageAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @describe: 意见与反馈详情
 */
public class MineSuggestionDetailActivity extends BaseMvpActivity<MineSuggestionDetailView, MineSuggestionDetailPresenter> implements MineSuggestionDetailView {

    /**
     * This is the record id taken from the launch Intent. It is null if the activity was started
     * without the "id" extra.
     */
    private String id;

    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_tv_time_create)
    TextView idTvTimeCreate;
    @BindView(R.id.id_tv_content)
    TextView idTvContent;
    @BindView(R.id.id_rv_picture)
    RecyclerView idRvPicture;
    @BindView(R.id.id_tv_phone)
    TextView idTvPhone;
    @BindView(R.id.id_rv_status)
    RecyclerView idRvStatus;

    /**
     * Starts this screen for the record with the given id. The extra key "id" must match the key
     * that initData reads.
     */
    public static void openAction(Context context, String id) {
        Intent intent = new Intent(context, MineSuggestionDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_contact_suggestion_detail;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initLoad() {
        presenter.loadDetail(id);
    }

    @Override
    public void initView() {
        // The presenter stores this activity as its context and also as the view whose showContent
        // and onRequestError it calls.
        presenter.init(this, this);
        initToolbar(this, idRlToolbar);
        idTvTitle.setText("详情");
    }

    @Override
    protected MineSuggestionDetailPresenter createPresenter() {
        return new MineSuggestionDetailPresenter();
    }

    @Override
    public void showContent(SuggestionDetailEntity suggestionDetailEntity) {
        // createTime is a boxed Long, and it is passed unchanged to BaseDateUtils for formatting.
        // The comment and the phone number are appended to fixed labels exactly as received.
        idTvTimeCreate.setText("创建时间：" + BaseDateUtils.getDateMinuteFormate(suggestionDetailEntity.getCreateTime()));
        idTvContent.setText("问题描述：" + suggestionDetailEntity.getComment());
        // Image URLs arrive as one comma-separated string. For example, "a.jpg,b.jpg" gives two
        // grid items. split drops trailing empty entries, so "a.jpg," gives one item; an empty or
        // absent string gives none.
        String pictures = suggestionDetailEntity.getReportImageUrls();
        List<String> pictureList = TextUtils.isEmpty(pictures) ? new ArrayList<>() : Arrays.asList(pictures.split(","));
        // Nested scrolling is turned off so that the grid's scrolling is not nested inside an
        // enclosing scrolling parent. The grid has three columns, and the same 3 is passed to the
        // image adapter.
        idRvPicture.setNestedScrollingEnabled(false);
        idRvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        TravelsItemImageAdapter travelItemImageAdapter = new TravelsItemImageAdapter(context, pictureList, 3);
        idRvPicture.setAdapter(travelItemImageAdapter);
        idTvPhone.setText("预留手机号：" + suggestionDetailEntity.getContactPhone());

        // Status changes are listed top to bottom in the order given by the entity's
        // recordChanges. The adapter holds that same list rather than a copy.
        idRvStatus.setNestedScrollingEnabled(false);
        idRvStatus.setLayoutManager(new LinearLayoutManager(this));
        MineSuggestionDetailStatusAdapter mineSuggestionStatusAdapter = new MineSuggestionDetailStatusAdapter(context, suggestionDetailEntity.getRecordChanges());
        idRvStatus.setAdapter(mineSuggestionStatusAdapter);
    }
}
