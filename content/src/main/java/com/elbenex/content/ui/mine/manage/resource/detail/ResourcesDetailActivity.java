/*
 * Shows one resource's detail: its name, its address, and a tab strip over a ViewPager of
 * photo-and-introduction pages. The caller passes an id and an isMine flag as extras. initData
 * reads them, initLoad asks the presenter to load that id, and the loaded bean arrives in
 * showContent. showContent builds the tabs and, for the owner, a colored review-status line and an
 * edit bar. Two listeners keep the selected tab and the current page in step.
 */
package com.elbenex.content.ui.mine.manage.resource.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.elbenex.content.R;
import com.elbenex.content.modulesystem.adapter.MyFragmentPagerAdapter;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.ui.mine.manage.resource.add.MineResourceAddActivity;
import com.elbenex.content.widget.text.MarqueeTextView;

import java.util.ArrayList;

public class ResourcesDetailActivity extends BaseMvpActivity<ResourcesDetailView, ResourcesDetailPresenter> implements ResourcesDetailView {
    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_share)
    ImageView idTvShare;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_tv_address)
    TextView idTvAddress;
    @BindView(R.id.id_tablayout)
    TabLayout idTablayout;
    @BindView(R.id.id_vp_content)
    ViewPager idVpContent;
    @BindView(R.id.id_tv_edit)
    TextView idTvEdit;
    @BindView(R.id.id_ll_edit)
    LinearLayout idLlEdit;
    @BindView(R.id.id_mtv_feedback)
    MarqueeTextView idMtvFeedback;
    private String detailId;
    /**
     * Kept from showContent so the edit button can pass the loaded bean on; it is null before
     * then, while the edit bar is still hidden.
     */
    private ResourcesDetailBean mData;
    /**
     * Controls whether the review-status line and the edit bar can appear; initData sets it from
     * the intent.
     */
    private boolean isMine;

    /**
     * The extra keys must match the ones read in initData; isMine falls back to false there when
     * the extra is absent.
     */
    public static void openAction(Context context, String id, boolean isMine) {
        Intent intent = new Intent(context, ResourcesDetailActivity.class);
        intent.putExtra("detailId", id);
        intent.putExtra("isMine", isMine);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        detailId = getIntent().getStringExtra("detailId");
        isMine = getIntent().getBooleanExtra("isMine", false);
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_resources_detail;
    }

    @Override
    public void initListener() {
        // A swipe selects the matching tab, and the tab listener below moves the page on a tap.
        // The indexes line up because showContent adds tabs and fragments in the same order.
        idVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                idTablayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        idTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                idVpContent.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initLoad() {
        presenter.loadDetail(detailId);
    }

    @Override
    public void initView() {
        presenter.init(context, this);
        initToolbar(this, idRlToolbar);
        // Share, the edit bar and the feedback line start hidden; only showContent can reveal the
        // last two, and nothing in this class shows share.
        idTvShare.setVisibility(View.GONE);
        idLlEdit.setVisibility(View.GONE);
        idMtvFeedback.setVisibility(View.GONE);
    }

    @Override
    protected ResourcesDetailPresenter createPresenter() {
        return new ResourcesDetailPresenter();
    }

    @Override
    public void showContent(ResourcesDetailBean data) {
        this.mData = data;
        idTvTitle.setText(data.getResourceManagementName());
        idTvAddress.setText(data.getProvinceName() + data.getCityName() + data.getAreaName() + data.getAddressDetail());
        // Reset to hidden first, so the edit bar ends up visible only for the owner with status 1
        // or 3.
        idLlEdit.setVisibility(View.GONE);
        if (isMine) {
            idMtvFeedback.setVisibility(View.VISIBLE);
            // The server's status name is the default text; only status 3 replaces it, with a
            // prefix and the failure reason.
            String message = data.getResourceManagementStatusName();
            // Statuses 1 and 3 use orange, 2 the theme color and 4 gray, while any other value
            // keeps the current text color. Example: status 3 with reason r shows "审核失败：r" in
            // orange, together with the edit bar.
            switch (data.getResourceManagementStatus()) {
                case 1:
                    idMtvFeedback.setTextColor(ContextCompat.getColor(this.context, R.color.colorTextOrange));
                    idLlEdit.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    idMtvFeedback.setTextColor(ContextCompat.getColor(this.context, R.color.colorTheme));
                    break;
                case 3:
                    idMtvFeedback.setTextColor(ContextCompat.getColor(this.context, R.color.colorTextOrange));
                    message = "审核失败：" + data.getFailReason();
                    idLlEdit.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    idMtvFeedback.setTextColor(ContextCompat.getColor(this.context, R.color.colorTextGray99));
                    break;
                default:
                    break;
            }
            idMtvFeedback.setText(message);
        }
        // The site tab and page are always added; each later section is added only when its photo
        // or its introduction is non-empty.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(ResourcesDetailTabFragment.newInstance(data.getSitePhoto(), data.getSiteIntroduction()));
        idTablayout.addTab(idTablayout.newTab().setText("场地"));
        // Example: empty accommodation fields and a restaurant photo give the tabs 场地 and 餐厅 at
        // positions 0 and 1, matching fragments 0 and 1.
        if (!TextUtils.isEmpty(data.getAccommodationIntroduction()) || !TextUtils.isEmpty(data.getAccommodationPhoto())) {
            idTablayout.addTab(idTablayout.newTab().setText("住所"));
            fragments.add(ResourcesDetailTabFragment.newInstance(data.getAccommodationPhoto(), data.getAccommodationIntroduction()));
        }

        if (!TextUtils.isEmpty(data.getRestaurantIntroduction()) || !TextUtils.isEmpty(data.getRestaurantPhoto())) {
            idTablayout.addTab(idTablayout.newTab().setText("餐厅"));
            fragments.add(ResourcesDetailTabFragment.newInstance(data.getRestaurantPhoto(), data.getRestaurantIntroduction()));
        }

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        idVpContent.setAdapter(adapter);
        // Keeps one page on each side of the current page alive.
        idVpContent.setOffscreenPageLimit(1);
        idVpContent.setCurrentItem(0);
    }

    @OnClick({R.id.id_img_back, R.id.id_tv_share, R.id.id_tv_edit})
    public void onViewClicked(View view) {
        // The share id is routed to this handler but has no case here, so a share click does
        // nothing.
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_tv_edit:
                // Passes the loaded bean and the value 98 to the add screen; the button becomes
                // visible only after showContent has set mData.
                MineResourceAddActivity.opeanAction(this, mData, 98);
                break;
        }
    }
}
