/*
 * Renders the personal-center screen: a profile header, social and job-status counts, and three
 * 4-column menu grids. lazyData first fills every field from values cached in the user MMKV store,
 * using defaults when none are stored. When a token exists, it also asks the presenter for fresh
 * data. The presenter answers through setMineInfo and setUserInfo, which overwrite the views and
 * write the same values back under the keys lazyData reads, so the next visit shows them at once.
 * Every grid or header click first checks for a token and sends the user to login when it is
 * empty.
 */
package io.dcloud.UNIC241DD5.ui.user.main.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldalix.base.network.cache.UserInfoCache;
import com.eldalix.base.network.model.UserInfo;
import com.eldalix.base.utils.GlideUtil;
import com.eldalix.base.utils.PhoneUtils;
import com.tencent.mmkv.MMKV;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.configs.MineConfigs;
import io.dcloud.UNIC241DD5.configs.model.MenuSetting;
import io.dcloud.UNIC241DD5.model.UserInfoModel;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.MineAdp;
import io.dcloud.UNIC241DD5.ui.user.main.presenter.MinePre;
import io.dcloud.UNIC241DD5.ui.user.main.view.iface.IMainView;
import io.dcloud.UNIC241DD5.ui.user.main.view.iface.IMineView;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;
import io.dcloud.UNIC241DD5.utils.StartActivityUtils;

/**
 * 个人中心页面
 */

public class MineView extends BaseView<MinePre> implements IMineView {

    /**
     * Header texts, filled from the cache in lazyData and from the server result in setMineInfo.
     */
    TextView nameText, roleText, fansText, focusText, collectionText;

    /**
     * Job counts for all, waiting, successful and closed jobs; clicking one opens the job list
     * with index 0 to 3.
     */
    TextView totalJobText, waitJobText, successJobText, closedJobText;

    /**
     * replaceBg and replace form the role-switch control, visible only when the stored or returned
     * store state is non-zero.
     */
    View replaceBg;
    View replace;
    /**
     * Shown only while logged out; both lazyData with a token and setMineInfo hide it.
     */
    Group group;
    ImageView img;
    /**
     * Each grid has its own adapter, and each click listener reads the item from the adapter of
     * its own grid.
     */
    MineAdp adapter, adapter2, adapter3;

    RecyclerView rvDd, rvDd2, rvDd3;

    @Override
    public void initView(Bundle savedInstanceState) {
        nameText = (TextView) getView(R.id.tv_mine1);
        roleText = (TextView) getView(R.id.tv_mine2);
        fansText = (TextView) getView(R.id.tv_mine3);
        focusText = (TextView) getView(R.id.tv_mine4);
        collectionText = (TextView) getView(R.id.tv_mine5);

        totalJobText = (TextView) getView(R.id.tv_mine6);
        waitJobText = (TextView) getView(R.id.tv_mine7);
        successJobText = (TextView) getView(R.id.tv_mine8);
        closedJobText = (TextView) getView(R.id.tv_mine9);

        replaceBg = getView(R.id.view_setting);
        replace = getView(R.id.replace_user);
        group = (Group) getView(R.id.group_mine);
        img = (ImageView) getView(R.id.iv_mine_icon);

        rvDd = (RecyclerView) getView(R.id.rv_dd);
        rvDd2 = (RecyclerView) getView(R.id.rv_dd2);
        rvDd3 = (RecyclerView) getView(R.id.rv_dd3);

        // Four spans per row, so a list of 8 menu items lays out as two rows of 4.
        rvDd.setLayoutManager(new GridLayoutManager(mActivity, 4));
        adapter = new MineAdp();
        rvDd.setAdapter(adapter);

        rvDd2.setLayoutManager(new GridLayoutManager(mActivity, 4));
        adapter2 = new MineAdp();
        rvDd2.setAdapter(adapter2);
        rvDd3.setLayoutManager(new GridLayoutManager(mActivity, 4));
        adapter3 = new MineAdp();
        rvDd3.setAdapter(adapter3);

        // The lists are static fields of MineConfigs, so they are shared by every instance of this
        // view.
        adapter.setList(MineConfigs.MINE_LIST1);
        adapter2.setList(MineConfigs.MINE_LIST2);
        adapter3.setList(MineConfigs.MINE_LIST3);

        // This must run after the adapters are created, because initListener dereferences all
        // three adapter fields.
        initListener();
    }

    private void initListener() {
        // The lambda parameter is named adapter1, so this.adapter below refers to the field for
        // the first grid.
        adapter.setOnItemClickListener((adapter1, view, position) -> {

            if (checkLogin()) {
                StartActivityUtils.startLoginActivity(mActivity);
                return;
            }
            MenuSetting menuSetting = this.adapter.getData().get(position);
            // Every item of the first grid opens the same fragment and passes its own menu id as
            // an argument.
            StartActivityUtils.startMineActivity(mActivity, Constants.FRAG_MINE_ODER, menuSetting.getId(),
                    false);
        });
        adapter2.setOnItemClickListener((adapter1, view, position) -> {

            if (checkLogin()) {
                StartActivityUtils.startLoginActivity(mActivity);
                return;
            }
            MenuSetting menuSetting = adapter2.getData().get(position);
            // Only ids 5, 6 and 16 are mapped to a screen; a tap on any other id does nothing.
            switch (menuSetting.getId()) {
                case 5:
                    StartActivityUtils.startMineActivity(mActivity, Constants.FRAG_MINE_MONEY);
                    break;
                case 6:
                    StartActivityUtils.startMineActivity(mActivity, Constants.FRAG_MINE_BOUGHT);
                    break;
                case 16:
                    StartActivityUtils.startMineActivity(mActivity, Constants.FRAG_MINE_EXAM);
                    break;
            }
        });
        adapter3.setOnItemClickListener((adapter1, view, position) -> {

            if (checkLogin()) {
                StartActivityUtils.startLoginActivity(mActivity);
                return;
            }
            MenuSetting menuSetting = adapter3.getData().get(position);
            // Id 17 dials a fixed number through PhoneUtils and id 18 opens feedback; other ids
            // are ignored.
            switch (menuSetting.getId()) {
                case 17:
                    PhoneUtils.callPhone(mActivity, "000-0000000");
                    break;
                case 18:
                    StartActivityUtils.startMineActivity(mActivity, Constants.FRAG_MINE_FEEDBACK);
                    break;
            }
        });

        // A single onClick handles the header, the counts and their labels; each tv_labelN is
        // paired with tv_mine(N+1) in the switch.
        setOnClickListener(this, R.id.iv_mine_icon, R.id.tv_mine1, R.id.replace_user, R.id.iv_mine_setting, R.id
                .tv_mine6, R.id.tv_mine7, R.id.tv_mine8, R.id.tv_mine9
                , R.id.tv_label5, R.id.tv_label6, R.id.tv_label7, R.id.tv_label8, R.id.view_setting, R.id.con_line);
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        super.lazyData(savedInstanceState);

        MMKV mmkv = MMKVUtils.getUser();

        // Logged in means a non-empty token, the inverse of checkLogin.
        boolean isLogin = !TextUtils.isEmpty(UserInfoCache.getInstance().getToken());
        if (isLogin) {
            group.setVisibility(View.GONE);
            GlideUtil.loadRoundImage(mActivity, mmkv.getString("mine_img", ""), img);
            // Both requests are asynchronous; their results come back through setMineInfo and
            // setUserInfo and replace the cached text set below.
            presenter.getUserMineInfo();
            presenter.getUserInfo();
            // The default of 0 keeps the switch hidden when no state has been stored yet.
            int type = mmkv.getInt("mine_role_state", 0);
            replaceBg.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
            replace.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        } else {
            replace.setVisibility(View.GONE);
            replaceBg.setVisibility(View.GONE);
            group.setVisibility(View.VISIBLE);
            GlideUtil.loadRoundImage(mActivity, R.mipmap.ic_mine, img);
        }

        // These values are read whether or not the user is logged in, so any stored earlier still
        // appear; with nothing stored, the name shows "登录/注册" and every count shows 0.
        nameText.setText(mmkv.getString("mine_name", "登录/注册"));
        roleText.setText(mmkv.getString("mine_role", ""));
        // The int is concatenated to a string because TextView.setText(int) would treat it as a
        // string resource id.
        fansText.setText("" + mmkv.getInt("mine_fans", 0));
        focusText.setText("" + mmkv.getInt("mine_focus", 0));
        collectionText.setText("" + mmkv.getInt("mine_collection", 0));
        totalJobText.setText("" + mmkv.getInt("mine_all", 0));
        waitJobText.setText("" + mmkv.getInt("mine_wait", 0));
        successJobText.setText("" + mmkv.getInt("mine_success", 0));
        closedJobText.setText("" + mmkv.getInt("mine_close", 0));
    }

    @Override
    public void setMineInfo(UserInfoModel data) {
        // A server result implies a logged-in user, so the logged-out group is hidden here too.
        group.setVisibility(View.GONE);
        GlideUtil.loadRoundImage(mActivity, data.getHeadImgUrl(), img);

        nameText.setText(data.getNickname());
        roleText.setText(data.getRoleName());
        fansText.setText("" + data.getFansNumber());
        focusText.setText("" + data.getFocusOnNumber());
        collectionText.setText("" + data.getCollectionNumber());
        totalJobText.setText("" + data.getTotalJobNumber());
        waitJobText.setText("" + data.getState1JobNumber());
        successJobText.setText("" + data.getState2JobNumber());
        closedJobText.setText("" + data.getState3JobNumber());

        // The keys must match the ones lazyData reads, or the cached display would fall back to
        // its defaults.
        MMKV mmkv = MMKVUtils.getUser();
        mmkv.putString("mine_name", data.getNickname());
        mmkv.putString("mine_role", data.getRoleName());
        mmkv.putInt("mine_fans", data.getFansNumber());
        mmkv.putInt("mine_focus", data.getFocusOnNumber());
        mmkv.putInt("mine_collection", data.getCollectionNumber());
        mmkv.putInt("mine_all", data.getTotalJobNumber());
        mmkv.putInt("mine_wait", data.getState1JobNumber());
        mmkv.putInt("mine_success", data.getState2JobNumber());
        mmkv.putInt("mine_close", data.getState3JobNumber());

    }

    @Override
    public void setUserInfo(UserInfo data) {
        MMKV mmkv = MMKVUtils.getUser();

        // The gender and store state are persisted, so lazyData can restore the switch visibility
        // before the next response arrives.
        int gen = data.getGender();
        int type = data.getStoreState();
        mmkv.putInt("mine_role_gen", gen);
        mmkv.putInt("mine_role_state", type);
        replaceBg.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        replace.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        // The global UserInfoCache is updated, so other screens see this user info.
        UserInfoCache.getInstance().setUserInfo(data);
        // This mutates the shared static MINE_SETTING_SAFE list, which needs at least three
        // entries. Entries 1 and 2 are only ever set to the bound text here; an empty id leaves
        // them as they were.
        if (!TextUtils.isEmpty(data.getWxUniqueId())) {
            MineConfigs.MINE_SETTING_SAFE.get(1).setContent(mActivity.getResources().getString(R.string
                    .mine_setting_bind));
        }
        if (!TextUtils.isEmpty(data.getQqUniqueId())) {
            MineConfigs.MINE_SETTING_SAFE.get(2).setContent(mActivity.getResources().getString(R.string.mine_setting_bind
            ));
        }
    }

    @Override
    public void onClick(View v) {
        // Every id in the switch below is reachable only with a token.
        if (checkLogin()) {
            StartActivityUtils.startLoginActivity(mActivity);
            return;
        }
        switch (v.getId()) {
            // This opens the login screen even though the login check above has already passed.
            case R.id.con_line:
                StartActivityUtils.startLoginActivity(mActivity);
                break;
            case R.id.iv_mine_icon:
                StartActivityUtils.startMineActivity(mActivity, Constants.FRAG_MINE_EDIT);
                break;
            case R.id.iv_mine_setting:
                StartActivityUtils.startMineActivity(mActivity);
                break;
            case R.id.view_setting:
            case R.id.replace_user:
                // Toggles the user type: 1 becomes 0, and any other value becomes 1. For example,
                // 0 becomes 1.
                UserInfoCache.getInstance().setUserType(UserInfoCache.getInstance().getUserType() == 1 ? 0 : 1);
                // The new type is persisted under "type" before the host view is asked to swap the
                // recruit and user UI.
                MMKVUtils.getUser().putInt("type", UserInfoCache.getInstance().getUserType());
                activityView(IMainView.class).switchRecruitOrUser();
                break;
            case R.id.tv_label5:
            case R.id.tv_mine6:
                // The third argument selects the job list: total 0, waiting 1, success 2, closed
                // 3.
                StartActivityUtils.startMineActivity(mActivity, Constants.FRAG_MINE_JOB, 0);
                break;
            case R.id.tv_label6:
            case R.id.tv_mine7:
                StartActivityUtils.startMineActivity(mActivity, Constants.FRAG_MINE_JOB, 1);
                break;
            case R.id.tv_label7:
            case R.id.tv_mine8:
                StartActivityUtils.startMineActivity(mActivity, Constants.FRAG_MINE_JOB, 2);
                break;
            case R.id.tv_label8:
            case R.id.tv_mine9:
                StartActivityUtils.startMineActivity(mActivity, Constants.FRAG_MINE_JOB, 3);
                break;
        }
    }

    /**
     * Returns true when there is no token, so callers redirect to login when it returns true.
     */
    private boolean checkLogin() {
        return TextUtils.isEmpty(UserInfoCache.getInstance().getToken());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_mine;
    }


    @Override
    protected boolean isNeedStatus() {
        return true;
    }
}
