/*
 * Shows one talent's profile screen. The launching intent carries the talent id and an isMine
 * flag: initData reads them, initView hides the follow button on one's own profile, and initLoad
 * asks the presenter for details by talent id. When showHeaderInfo receives a TalentDetailBean, it
 * fills the header, records the follow state and owner user id, and builds a two-page ViewPager,
 * with page 0 for works and page 1 for completed cases. Tab headers and pager stay in sync both
 * ways: tapping a header calls selectTab and moves the pager, and swiping calls selectTab from
 * onPageSelected.
 */
package com.elbenex.content.ui.home.talent.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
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

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.adapter.MyFragmentPagerAdapter;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.utils.glide.GlideLoadUtils;
import com.elbenex.content.modulesystem.widget.image.RoundImageView;
import com.elbenex.content.ui.home.talent.detail.complete.TalentCompleteFragment;
import com.elbenex.content.ui.home.talent.detail.works.TalentDetailWorksFragment;
import com.elbenex.content.utils.dialog.TextViewDialog;

import java.util.ArrayList;

/**
 * 人才详情
 */
public class TalentDetailActivity extends BaseMvpActivity<TalentDetailView, TalentDetailPresenter> implements TalentDetailView {

    @BindView(R.id.id_img_avatar)
    RoundImageView idImgAvatar;
    @BindView(R.id.id_tv_complete_case)
    TextView idTvCompleteCase;
    @BindView(R.id.id_tv_works)
    TextView idTvWorks;
    @BindView(R.id.id_tv_fans)
    TextView idTvFans;
    @BindView(R.id.id_tv_attention)
    TextView idTvAttention;
    @BindView(R.id.id_tv_identity)
    TextView idTvIdentity;
    @BindView(R.id.id_tv_sign)
    TextView idTvSign;
    @BindView(R.id.id_vp_content)
    ViewPager idVpContent;
    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_tv_title_end)
    TextView idTvTitleEnd;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_tv_release)
    TextView idTvRelease;
    @BindView(R.id.id_v_indicator_release)
    View idVIndicatorRelease;
    @BindView(R.id.id_ll_release)
    LinearLayout idLlRelease;
    @BindView(R.id.id_tv_complete)
    TextView idTvComplete;
    @BindView(R.id.id_v_indicator_complete)
    View idVIndicatorComplete;
    @BindView(R.id.id_ll_complete)
    LinearLayout idLlComplete;
    /**
     * Id taken from the intent; it goes to the presenter and to both page fragments.
     */
    private String talentId;
    /**
     * Owner's user id, set only by showHeaderInfo; it stays null until the header has loaded, yet
     * the follow request sends it.
     */
    private String userId;
    /**
     * Starts false in initData, then is replaced by the bean value and by each confirmed follow
     * change.
     */
    private boolean isFocus;//是否关注
    /**
     * Read from the intent; true hides the follow button in initView.
     */
    private boolean isMine;//是否是用户自己的信息

    /**
     * Opens someone else's profile; it behaves like the three-argument form with isMine false.
     */
    public static void openAction(Context context, String id) {
        Intent intent = new Intent(context, TalentDetailActivity.class);
        intent.putExtra("talentId", id);
        intent.putExtra("isMine", false);
        context.startActivity(intent);
    }

    /**
     * The extra keys here must match the ones initData reads.
     */
    public static void openAction(Context context, String id, boolean isMine) {
        Intent intent = new Intent(context, TalentDetailActivity.class);
        intent.putExtra("talentId", id);
        intent.putExtra("isMine", isMine);
        context.startActivity(intent);
    }

    /**
     * Resets both tab headers to the unselected look, then highlights the one at selectIndex: 0 is
     * the release tab and 1 the complete tab, matching the page order built in showHeaderInfo; any
     * other index leaves both unselected.
     */
    private void selectTab(int selectIndex) {
        idVIndicatorComplete.setVisibility(View.INVISIBLE);
        idVIndicatorRelease.setVisibility(View.INVISIBLE);
        idTvComplete.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray66));
        idTvRelease.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray66));
        idTvComplete.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        idTvRelease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // Unselected tabs get 14sp normal gray text; the selected one becomes 16sp bold black with
        // its indicator shown.
        idTvComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        idTvRelease.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        switch (selectIndex) {
            case 0:
                idVIndicatorRelease.setVisibility(View.VISIBLE);
                idTvRelease.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack));
                idTvRelease.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                idTvRelease.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                break;
            case 1:
                idVIndicatorComplete.setVisibility(View.VISIBLE);
                idTvComplete.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack));
                idTvComplete.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                idTvComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // A missing isMine extra defaults to false, so the follow button stays visible.
        talentId = getIntent().getStringExtra("talentId");
        isMine = getIntent().getBooleanExtra("isMine", false);
        // Holds until showHeaderInfo supplies the server's state.
        isFocus = false;
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_home_talent_detail_unscroll;
    }

    @Override
    public void initListener() {
        // Keeps the tab headers in step when the user swipes between pages instead of tapping
        // them.
        idVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initLoad() {
        // Only the talent id is sent; until showHeaderInfo runs, the pager has no adapter and
        // userId is null.
        presenter.loadTalentDetail(talentId);
    }

    @Override
    public void initView() {
        presenter.init(context, this);
        initToolbar(TalentDetailActivity.this, idRlToolbar);
        // Depends on initData having set isMine first; GONE removes the button from the layout
        // entirely.
        idTvAttention.setVisibility(isMine ? View.GONE : View.VISIBLE);
    }

    @Override
    protected TalentDetailPresenter createPresenter() {
        return new TalentDetailPresenter();
    }

    @OnClick({R.id.id_tv_attention, R.id.id_tv_sign, R.id.id_img_back,
            R.id.id_ll_release, R.id.id_ll_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_attention:
                // Requests the opposite of the current state; isFocus itself changes only in
                // setAttentionSuccess, so the button keeps its look until a change is confirmed.
                presenter.updateAttention(userId, !isFocus);
                break;
            case R.id.id_tv_sign:
                // Opens the full signature in a dialog, and nothing happens when it is empty.
                String content = idTvSign.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    TextViewDialog.newInstance(content).show(getSupportFragmentManager(), "TalentDetailActivity");
                }
                break;
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_ll_release:
                // selectTab is called directly because ViewPager fires onPageSelected only when
                // the page actually changes, so tapping the current tab would otherwise get no
                // restyle.
                selectTab(0);
                idVpContent.setCurrentItem(0);
                break;
            case R.id.id_ll_complete:
                selectTab(1);
                idVpContent.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void setAttentionSuccess(boolean isFocus) {
        // Stores the confirmed state so the next tap sends its inverse.
        this.isFocus = isFocus;
        setAttentionView(isFocus);
    }

    @Override
    public void showHeaderInfo(TalentDetailBean bean) {
        idTvTitle.setText(bean.getRealName());
        idTvTitleEnd.setVisibility(View.VISIBLE);
        GlideLoadUtils.getInstance().glideLoadAvatar(context, bean.getHeadImgUrl(), idImgAvatar);
        idTvIdentity.setText(bean.getIdentityRoleName());
        // Counts arrive as Strings and are shown as they are.
        idTvCompleteCase.setText(bean.getExecuteCount());
        idTvWorks.setText(bean.getPublishRecord());
        idTvFans.setText(bean.getFocusMeCount());
        idTvSign.setText(bean.getDes());
        // Follow state and owner id from the bean replace the local values.
        isFocus = bean.isFocus();
        userId = bean.getUserId();
        setAttentionView(isFocus);
        // A new adapter is built on each call; the order here fixes the page indices used by
        // selectTab and by the tab clicks.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(TalentDetailWorksFragment.newInstance(talentId));
        fragments.add(TalentCompleteFragment.newInstance(bean.getSumGroupByReleaseDemandType(), talentId));
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        idVpContent.setAdapter(adapter);
        // With only two pages, a limit of one keeps both fragments alive while switching.
        idVpContent.setOffscreenPageLimit(1);
        idVpContent.setCurrentItem(0);
    }

    /**
     * Followed shows a gray background with "已关注"; not followed shows orange with "关注".
     */
    private void setAttentionView(boolean isFocus) {
        if (isFocus) {
            idTvAttention.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_bg_circle_gray));
            idTvAttention.setText("已关注");
        } else {
            idTvAttention.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_bg_circle_orange));
            idTvAttention.setText("关注");
        }
    }
}
