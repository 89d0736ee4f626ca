/*
 * Shows the recruiter's profile header and a menu list built from RMineConfigs.MINE_LIST. On lazy
 * load it fills the menu, asks the presenter for user info and job counts, and paints the name and
 * avatar from the MMKV user store when a token is present. setUserInfo writes fresh values back to
 * that store, so later loads can show them before the network answers. Taps act on menu ids,
 * switch the user type, or open login when there is no token.
 */
package io.dcloud.UNIC241DD5.ui.recruit.home.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldalix.base.network.cache.UserInfoCache;
import com.eldalix.base.utils.GlideUtil;
import com.eldalix.base.utils.PhoneUtils;
import com.tencent.mmkv.MMKV;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.configs.RMineConfigs;
import io.dcloud.UNIC241DD5.configs.model.MenuSetting;
import io.dcloud.UNIC241DD5.model.UserInfoModel;
import io.dcloud.UNIC241DD5.ui.recruit.home.adapter.RMineAdp;
import io.dcloud.UNIC241DD5.ui.recruit.home.presenter.RMessagePre;
import io.dcloud.UNIC241DD5.ui.recruit.home.view.iface.IRMineView;
import io.dcloud.UNIC241DD5.ui.user.main.view.iface.IMainView;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;
import io.dcloud.UNIC241DD5.utils.StartActivityUtils;

public class RMineView extends BaseView<RMessagePre> implements IRMineView {
    ImageView img;
    TextView name;
    RecyclerView recyclerView;
    RMineAdp adp;

    @Override
    public void initView(Bundle savedInstanceState) {
        name = getView(R.id.tv_name);
        img = getView(R.id.iv_icon);
        recyclerView = getView(R.id.rv_menu);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adp = new RMineAdp();
        recyclerView.setAdapter(adp);

        adp.setOnItemClickListener((adapter, view, position) -> {
            MenuSetting model = adp.getData().get(position);
            // Only menu ids 5, 17 and 19 act; any other row does nothing.
            switch (model.getId()) {
                case 5:
                    StartActivityUtils.startStationActivity(mActivity, null, Constants.FRAG_MONEY);
                    break;
                case 17:
                    PhoneUtils.callPhone(mActivity, "000-0000000");
                    break;
                case 19:
                    activityView(IMainView.class).replacePosition(1);
                    break;
            }
        });

        setOnClickListener(this, R.id.tv_name, R.id.iv_icon, R.id.tv_replace_user);
    }

    @Override
    public void requestData() {
        presenter.getUserInfo();
        presenter.getJobNumbers();
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        adp.setList(RMineConfigs.MINE_LIST);
        requestData();
        MMKV user = MMKVUtils.getUser();
        // Cached values are read only when a token exists; if no name is cached, "登陆/注册" is shown.
        if (!TextUtils.isEmpty(UserInfoCache.getInstance().getToken())) {
            GlideUtil.loadRoundImage(mActivity, user.getString("mine_img", ""), img);
            name.setText(user.getString("mine_name", "登陆/注册"));
        } else {
            name.setText("登陆/注册");
        }
    }

    @Override
    public void setNumber(int number) {
        // Writes the count into row 0, so the menu must already be filled by lazyData; 3 becomes
        // "3" followed by the string resource.
        adp.getData().get(0).setContent((number + mActivity.getResources().getString(R.string.recruit_mine_content)));
        adp.notifyItemChanged(0);
    }

    @Override
    public void setUserInfo(UserInfoModel data) {
        // The header shows the role name, but the nickname is cached under "mine_name", so later
        // lazy loads show the nickname until this runs again.
        name.setText(data.getRoleName());
        GlideUtil.loadRoundImage(mActivity, data.getHeadImgUrl(), img);
        MMKV user = MMKVUtils.getUser();
        user.putString("mine_name", data.getNickname());
        user.putString("mine_role", data.getRoleName());
        user.putInt("mine_fans", data.getFansNumber());
        user.putInt("mine_focus", data.getFocusOnNumber());
        user.putInt("mine_collection", data.getCollectionNumber());
        user.putInt("mine_all", data.getTotalJobNumber());
        user.putInt("mine_wait", data.getState1JobNumber());
        user.putInt("mine_success", data.getState2JobNumber());
        user.putInt("mine_close", data.getState3JobNumber());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_replace_user:
                // Passes true unless the current type is 1, stores the resulting int under "type"
                // in MMKV, then tells the main view to switch modes.
                UserInfoCache.getInstance().setUserType(UserInfoCache.getInstance().getUserType() != 1);
                MMKVUtils.getUser().putInt("type", UserInfoCache.getInstance().getUserType());
                activityView(IMainView.class).switchRecruitOrUser();
                break;
            case R.id.tv_name:
            case R.id.iv_icon:
                // 未登录时跳转登录
                if (checkLogin()) {
                    StartActivityUtils.startLoginActivity(mActivity);
                }
                break;
        }
    }

    /**
     * Returns true when the token is empty, so callers open login on true.
     */
    private boolean checkLogin() {
        return TextUtils.isEmpty(UserInfoCache.getInstance().getToken());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_rmine;
    }
}
