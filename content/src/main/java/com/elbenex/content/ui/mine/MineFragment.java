/*
 * The "mine" tab screen shows the user's profile, counters, application statuses and a grid of
 * task types, and routes taps to the matching screens. Each load goes through onRefresh. It first
 * resets every view to a logged-out default. If a user is logged in, it asks the presenter for
 * data, which comes back through initUserInfo, initUserFunction or onRequestError. A bus event
 * with key 1 and a specific wallet result both trigger the same reload. The task list field is
 * filled in place, so the adapter and the fragment keep pointing at one list.
 */
package com.elbenex.content.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.elbenex.content.R;
import com.elbenex.content.common.MyApp;
import com.elbenex.content.common.bean.IdentityRoleBean;
import com.elbenex.content.modulesystem.bean.UserInfoBean;
import com.elbenex.content.modulesystem.manager.LoginManager;
import com.elbenex.content.modulesystem.mvp.BaseMvpFragment;
import com.elbenex.content.modulesystem.rx.RxBus;
import com.elbenex.content.modulesystem.utils.BaseMathUtils;
import com.elbenex.content.modulesystem.utils.glide.GlideLoadUtils;
import com.elbenex.content.modulesystem.widget.image.RoundImageView;
import com.elbenex.content.ui.home.talent.detail.TalentDetailActivity;
import com.elbenex.content.ui.mine.account.login.LoginActivity;
import com.elbenex.content.ui.mine.apply.resource.MineApplyResourceActivity;
import com.elbenex.content.ui.mine.apply.resource.info.MineApplyResourceInfoActivity;
import com.elbenex.content.ui.mine.apply.talent.MineApplyTalentActivity;
import com.elbenex.content.ui.mine.apply.talent.info.MineApplyTalentInfoActivity;
import com.elbenex.content.ui.mine.community.MineCommunityActivity;
import com.elbenex.content.ui.mine.contact.MineContactActivity;
import com.elbenex.content.ui.mine.info.attention.MineAttentionActivity;
import com.elbenex.content.ui.mine.info.fans.MineFansActivity;
import com.elbenex.content.ui.mine.info.wallet.MineWalletActivity;
import com.elbenex.content.ui.mine.manage.course.MineCourseActivity;
import com.elbenex.content.ui.mine.manage.resource.MineResourceActivity;
import com.elbenex.content.ui.mine.manage.travels.MineTravelsActivity;
import com.elbenex.content.ui.mine.manage.works.MineWorksActivity;
import com.elbenex.content.ui.mine.setting.SettingActivity;
import com.elbenex.content.ui.mine.task.MineTaskActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the MVP view and the pull-to-refresh listener, so a swipe gesture and a
 * programmatic reload share the onRefresh path.
 */
public class MineFragment extends BaseMvpFragment<MineView, MinePresenter> implements MineView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.id_swipe)
    SwipeRefreshLayout idSwipe;
    @BindView(R.id.id_img_avatar)
    RoundImageView idImgAvatar;
    @BindView(R.id.id_tv_nickname)
    TextView idTvNickname;
    @BindView(R.id.id_img_sex)
    ImageView idImgSex;
    @BindView(R.id.id_tv_role)
    TextView idTvRole;
    @BindView(R.id.id_tv_fans)
    TextView idTvFans;
    @BindView(R.id.id_tv_attention)
    TextView idTvAttention;
    @BindView(R.id.id_tv_virtual_coin)
    TextView idTvVirtualCoin;
    @BindView(R.id.id_tv_prestige)
    TextView idTvPrestige;
    @BindView(R.id.id_rl_userinfo)
    RelativeLayout idRlUserinfo;
    @BindView(R.id.id_ll_fans)
    LinearLayout idLlFans;
    @BindView(R.id.id_ll_attention)
    LinearLayout idLlAttention;
    @BindView(R.id.id_ll_virtual_coin)
    LinearLayout idLlVirtualCoin;
    @BindView(R.id.id_ll_prestige)
    LinearLayout idLlPrestige;
    @BindView(R.id.id_rv_task)
    RecyclerView idRvTask;
    @BindView(R.id.id_tv_task)
    TextView idTvTask;
    @BindView(R.id.id_ll_apply_talent)
    LinearLayout idLlApplyTalent;
    @BindView(R.id.id_tv_apply_talent_status)
    TextView idTvApplyTalentStatus;
    @BindView(R.id.id_ll_apply_resource)
    LinearLayout idLlApplyResource;
    @BindView(R.id.id_tv_apply_resource_status)
    TextView idTvApplyResourceStatus;
    @BindView(R.id.id_ll_works_manage)
    LinearLayout idLlWorksManage;
    @BindView(R.id.id_ll_resource_manage)
    LinearLayout idLlResourceManage;
    @BindView(R.id.id_ll_course_mode)
    LinearLayout idLlCourseMode;
    @BindView(R.id.id_ll_my_travals)
    LinearLayout idLlMyTravals;
    @BindView(R.id.id_ll_community)
    LinearLayout idLlCommunity;
    @BindView(R.id.id_ll_contact_us)
    LinearLayout idLlContactUs;
    @BindView(R.id.id_ll_setting)
    LinearLayout idLlSetting;

    /**
     * Created in initView and wired in initListener, so initListener depends on initView having
     * run first.
     */
    private MineTaskAdapter taskAdapter;
    /**
     * Created once in initData and never reassigned. initUserFunction clears and refills it rather
     * than replacing it, so the list given to the adapter keeps receiving updates.
     */
    private List<IdentityRoleBean.IdentityRoleDemandTypesBean> mTaskData;
    /**
     * Holds the single RxBus subscription, so it can be disposed before resubscribing and again
     * when the fragment is destroyed.
     */
    private Disposable busDisposable;

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {
        // Disposing any earlier subscription means a repeated initData call leaves one listener,
        // not two that would each reload the screen.
        if (busDisposable != null) busDisposable.dispose();
        busDisposable = RxBus.$().register(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                // Events can arrive after the fragment's view is gone. Skipping them keeps
                // initLoad from touching views that no longer exist.
                if (getView() == null) return;
                initLoad();
            }
        });
        // Must exist before initView builds the adapter, which is handed this list.
        mTaskData = new ArrayList<>();
    }

    @Override
    public void initListener() {
        taskAdapter.setOnItemClickListener(new MineTaskAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String title, String level) {
                // The adapter supplies the tapped item's title and level, which are passed
                // straight to the task screen.
                MineTaskActivity.openAction(activity, title, level);
            }
        });
    }

    @Override
    public void initLoad() {
        // Setting the spinner programmatically does not fire the refresh listener, so onRefresh is
        // called directly to actually start the load.
        idSwipe.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void initUserFunction(List<IdentityRoleBean.IdentityRoleDemandTypesBean> list) {
        // On a null or empty list nothing changes, so the placeholder text stays visible and the
        // grid stays hidden, as onRefresh left them.
        if (list == null || list.isEmpty()) return;
        idRvTask.setVisibility(View.VISIBLE);
        idTvTask.setVisibility(View.GONE);
        mTaskData.clear();
        mTaskData.addAll(list);
        taskAdapter.notifyDataSetChanged();
    }

    @Override
    public void initUserInfo(UserInfoBean userInfo) {
        // Receiving user info ends the refresh and turns pull-to-refresh on. onRefresh keeps it
        // off while the user is logged out.
        idSwipe.setRefreshing(false);
        idSwipe.setEnabled(true);

        idImgSex.setVisibility(View.VISIBLE);
        idTvRole.setVisibility(View.VISIBLE);
        GlideLoadUtils.getInstance().glideLoadAvatar(activity, userInfo.getHeadImgUrl(), idImgAvatar);
        // Falls back to the username when the nickname is null or empty.
        idTvNickname.setText(TextUtils.isEmpty(userInfo.getNickname()) ? userInfo.getUsername() : userInfo.getNickname());
        // Sex 1 shows the female icon and 0 the male icon. Any other value keeps whatever drawable
        // the view already had.
        if (userInfo.getSex() == 1) {
            idImgSex.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_sex_female));
        } else if (userInfo.getSex() == 0) {
            idImgSex.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_sex_male));
        }
        idTvRole.setText(userInfo.getIdentityRoleName());
        idTvFans.setText(userInfo.getFocusMeCount() + "");
        idTvAttention.setText(userInfo.getFocusOnCount() + "");
        // Total revenue is passed to BaseMathUtils.div with a divisor of 100 and a last argument
        // of 2, and the result is shown as text.
        idTvVirtualCoin.setText(BaseMathUtils.div(userInfo.getTotalRevenue(), 100d, 2) + "");
        idTvPrestige.setText(userInfo.getTotalIntegral() + "");

        // Codes "1", "2" and "3" map to awaiting review, joined and review failed. A null or
        // unknown code keeps the "apply now" text that onRefresh set.
        if (userInfo.getUserProvideStatus() != null) {
            if (userInfo.getUserProvideStatus().equals("1")) {
                idTvApplyTalentStatus.setText("等待审核");
            } else if (userInfo.getUserProvideStatus().equals("2")) {
                idTvApplyTalentStatus.setText("已加入");
            } else if (userInfo.getUserProvideStatus().equals("3")) {
                idTvApplyTalentStatus.setText("审核失败");
            }
        }
        // Same mapping as the talent status, except that "2" reads as certified. Unmatched values
        // leave the "apply now" default.
        if (userInfo.getResourceAuthenticationRecordStatus() != null) {
            if (userInfo.getResourceAuthenticationRecordStatus().equals("1")) {
                idTvApplyResourceStatus.setText("等待审核");
            } else if (userInfo.getResourceAuthenticationRecordStatus().equals("2")) {
                idTvApplyResourceStatus.setText("已认证");
            } else if (userInfo.getResourceAuthenticationRecordStatus().equals("3")) {
                idTvApplyResourceStatus.setText("审核失败");
            }
        }
    }

    @Override
    public void initView() {
        // The presenter is bound to this view here, before any refresh can call
        // presenter.getUserInfo.
        presenter.init(activity, this);
        // Pull-to-refresh starts disabled and is only enabled once a request finishes, with either
        // data or an error.
        idSwipe.setEnabled(false);
        idSwipe.setColorSchemeResources(R.color.colorTheme);
        idSwipe.setOnRefreshListener(this);

        // Task types are laid out four per row.
        idRvTask.setLayoutManager(new GridLayoutManager(activity, 4));
        taskAdapter = new MineTaskAdapter(activity, mTaskData);
        idRvTask.setAdapter(taskAdapter);

    }

    @Override
    public void onDestroy() {
        // Stops bus events from reaching initLoad after the fragment is destroyed.
        if (busDisposable != null) busDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 98 is the request code used to open the wallet screen
        if (resultCode == 99 && requestCode == 98) {
            // Only a result of 99 for request 98 reloads. Any other result leaves the screen as it
            // is.
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Every field is reset first, so a logout or failed request never leaves the previous
        // user's numbers, statuses or task grid visible.
        idTvFans.setText("0");
        idTvAttention.setText("0");
        idTvVirtualCoin.setText("0");
        idTvPrestige.setText("0");

        idTvApplyTalentStatus.setText("立即申请");
        idTvApplyResourceStatus.setText("立即申请");

        idTvNickname.setText("登录/注册");
        // The placeholder is shown and the grid hidden until initUserFunction receives a non-empty
        // list.
        idTvTask.setVisibility(View.VISIBLE);
        idRvTask.setVisibility(View.GONE);
        // When logged out, no request is made and the swipe is disabled, so the screen shows only
        // the defaults.
        if (!LoginManager.getInstance().isLogin()) {
            idImgAvatar.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.img_avatar_default));
            idTvNickname.setText("登录/注册");
            idImgSex.setVisibility(View.GONE);
            idTvRole.setVisibility(View.GONE);
            idSwipe.setEnabled(false);
        } else {
            // The spinner stays on until initUserInfo or onRequestError turns it off.
            presenter.getUserInfo();
        }
    }

    @Override
    public void onRequestError() {
        // On failure, the reset defaults from onRefresh stay on screen. Pull-to-refresh is enabled
        // so the user can retry.
        idSwipe.setRefreshing(false);
        idSwipe.setEnabled(true);
    }

    @OnClick({R.id.id_rl_userinfo
            , R.id.id_ll_apply_talent
            , R.id.id_ll_works_manage
            , R.id.id_ll_resource_manage
            , R.id.id_ll_course_mode
            , R.id.id_ll_apply_resource
            , R.id.id_ll_my_travals
            , R.id.id_ll_community
            , R.id.id_ll_setting
            , R.id.id_ll_fans
            , R.id.id_ll_attention
            , R.id.id_ll_virtual_coin
            , R.id.id_ll_prestige
            , R.id.id_ll_contact_us})
    public void onViewClicked(View view) {
        // Every listed tap requires a login. When logged out, all of them open the login screen
        // instead.
        if (!LoginManager.getInstance().isLogin()) {
            LoginActivity.openAction(activity);
            return;
        }
        // Collects a toast message for branches that refuse to navigate. It is shown once after
        // the switch, only if non-empty.
        String msg = "";
        switch (view.getId()) {
            case R.id.id_ll_course_mode:
                MineCourseActivity.openAction(activity);
                break;
            case R.id.id_rl_userinfo:
                // The profile card opens the user's talent detail only when a provider id exists.
                // Otherwise a toast asks the user to join the talent pool first.
                if (TextUtils.isEmpty(MyApp.getInstance().user.getUserProvideId())) {
                    msg = "请先加入人才库";
                } else {
                    TalentDetailActivity.openAction(activity, MyApp.getInstance().user.getUserProvideId(), true);
                }
                break;
            case R.id.id_ll_apply_resource:
                // With no resource record id, the application form opens. With one, the existing
                // application's info screen opens.
                if (TextUtils.isEmpty(MyApp.getInstance().user.getResourceAuthenticationRecordId())) {
                    MineApplyResourceActivity.openAction(activity);
                } else {
                    MineApplyResourceInfoActivity.openAction(activity);
                }
                break;
            case R.id.id_ll_apply_talent:
                // With no provider id, the talent application form opens. Otherwise the submitted
                // application's info screen opens.
                if (TextUtils.isEmpty(MyApp.getInstance().user.getUserProvideId())) {
                    MineApplyTalentActivity.openAction(activity);
                } else {
                    MineApplyTalentInfoActivity.openAction(activity);
                }
                break;
            case R.id.id_ll_works_manage:
                MineWorksActivity.openAction(activity);
                break;
            case R.id.id_ll_resource_manage:
                // Resource management needs both a resource record id and status "2". Without an
                // id, the toast asks the user to become a resource provider first. Any other
                // status gives a "waiting for approval" toast.
                if (TextUtils.isEmpty(MyApp.getInstance().user.getResourceAuthenticationRecordId())) {
                    msg = "请先成为资源方";
                } else {
                    if (MyApp.getInstance().user.getResourceAuthenticationRecordStatus().equals("2")) {
                        MineResourceActivity.openAction(activity);
                    } else {
                        msg = "等待审核通过";
                    }
                }
                break;
            case R.id.id_ll_my_travals:
                MineTravelsActivity.opeanAction(activity);
                break;
            case R.id.id_ll_community:
                MineCommunityActivity.openAction(activity);
                break;
            case R.id.id_ll_setting:
                SettingActivity.openAction(activity);
                break;
            case R.id.id_ll_fans:
                MineFansActivity.openAction(activity);
                break;
            case R.id.id_ll_attention:
                MineAttentionActivity.openAction(activity);
                break;
            case R.id.id_ll_prestige:
                // Tapping the prestige counter does nothing beyond the login check.
                break;
            case R.id.id_ll_virtual_coin:
                // Opened with the fragment and request code 98, so the wallet's result comes back
                // to this fragment's onActivityResult.
                MineWalletActivity.openAction(this, 98);
                break;
            case R.id.id_ll_contact_us:
                MineContactActivity.openAction(activity);
                break;
        }
        // Branches that navigate leave msg empty, so no toast appears for them.
        if (!TextUtils.isEmpty(msg)) ToastUtils.show(msg);
    }
}
