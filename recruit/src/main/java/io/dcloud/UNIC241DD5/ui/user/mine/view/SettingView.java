/*
 * Settings screen built from the static MineConfigs.MINE_SETTING list, with clicks dispatched by
 * item id to sub-pages, a version message, an about page, and confirmed cache cleanup and logout.
 * lazyData fills the list and then writes the cache size into row 2 and the version text into row
 * 3, notifying only those rows. Cache size is computed asynchronously, both on load and after
 * cleanup. Two labels below the list open the user agreement and the privacy policy.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;
import com.eldalix.base.network.NetConstants;
import com.eldalix.base.network.cache.UserInfoCache;
import com.eldalix.base.utils.CacheDataManager;
import com.eldalix.base.utils.PackageUtils;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.fragment.WebLoadFrag;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.base.widget.TextDialog;
import io.dcloud.UNIC241DD5.configs.MineConfigs;
import io.dcloud.UNIC241DD5.ui.MainActivity;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.user.main.view.iface.IMineView;
import io.dcloud.UNIC241DD5.ui.user.mine.adapter.SettingAdp;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.InformFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.SettingSafeFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.presenter.SettingPre;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.ISettingView;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;

public class SettingView extends BaseView<SettingPre> implements ISettingView {
    RecyclerView recyclerView;

    SettingAdp settingAdp;

    @Override
    public void initView(Bundle savedInstanceState) {
        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setTitle(getString(R.string.setting));
        recyclerView = (RecyclerView) getView(R.id.setting_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        settingAdp = new SettingAdp();
        recyclerView.setAdapter(settingAdp);
        // With a change duration of 0, the row updates from setSize and setVersionName redraw
        // without the default cross-fade.
        recyclerView.getItemAnimator().setChangeDuration(0);
        initListener();
    }

    private void initListener() {
        settingAdp.setOnItemClickListener((adapter, view, position) -> {
            // Item 4 only shows an "already latest version" message; no update check is made.
            switch (settingAdp.getData().get(position).getId()) {
                case 1://账号安全
                    activityView(IAcBaseView.class).replaceFragment(new SettingSafeFrag());
                    break;
                case 2://消息提醒
                    activityView(IAcBaseView.class).replaceFragment(new InformFrag());
                    break;
                case 4://版本号
                    ToastUtils.show(mActivity, "当前已经是最新版本了");
                    break;
                case 5://关于APP
                    // The page title is taken from the clicked row's own text.
                    activityView(IAcBaseView.class).replaceFragment(WebLoadFrag.newInstance(settingAdp.getData().get(position).getText(), NetConstants.ABOUT_URL));
                    break;
                case 3://清理缓存
                    //需要弹窗提示
                    TextDialog.newInstance("确定清理缓存吗")
                            .setOk(view1 -> {
                                showLoadingDialog();
                                // After cleanup finishes it shows a done message, closes the
                                // loading dialog and recomputes the size so row 2 shows the new
                                // value.
                                CacheDataManager.cleanAll(mActivity, result -> {
                                    ToastUtils.show(mActivity, "清理完成");
                                    dismissLoadingDialog();
                                    setSize();
                                });
                            })
                            .show(fragment.getChildFragmentManager(), "cacheDialog");
                    break;
                case 6://退出登陆
                    TextDialog.newInstance("确定要退出登陆吗")
                            .setOk(view1 -> {
                                // Clears the token and user store before flagging the main
                                // screen's mine view for refresh, then closes settings.
                                UserInfoCache.getInstance().setToken("");
                                MMKVUtils.getUser().clearAll();
                                otherActivityView(MainActivity.class, IMineView.class).setViewRefresh(true);
                                mActivity.finish();
                            })
                            .show(fragment.getChildFragmentManager(), "exitDialog");
                    break;
            }
        });
        setOnClickListener(this, R.id.setting_label1, R.id.setting_label2);
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        // The list must be set first, because setSize and setVersionName notify rows 2 and 3 of
        // this adapter.
        settingAdp.setList(MineConfigs.MINE_SETTING);
        setSize();
        setVersionName();
    }

    private void setVersionName() {
        // A version name of "1.2.0" produces "当前版本v1.2.0", which reads "current version v1.2.0".
        String versionName = "当前版本v" + PackageUtils.getVersionName(mActivity);
        MineConfigs.MINE_SETTING.get(3).setContent(versionName);
        settingAdp.notifyItemChanged(3);
    }

    private void setSize() {
        // The size arrives asynchronously; the callback writes the returned text into row 2 and
        // redraws only that row.
        CacheDataManager.getSize(mActivity, result -> {
            MineConfigs.MINE_SETTING.get(2).setContent(result);
            settingAdp.notifyItemChanged(2);
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each label opens a web page with a fixed title and its agreement URL from
            // NetConstants.
            case R.id.setting_label1:
                //用户协议
                activityView(IAcBaseView.class).replaceFragment(WebLoadFrag.newInstance("用户协议", NetConstants.USER_URL));
                break;
            case R.id.setting_label2:
                //隐私协议
                activityView(IAcBaseView.class).replaceFragment(WebLoadFrag.newInstance("隐私协议", NetConstants.AGREEMENT_URL));
                break;
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.user_view_setting;
    }
}
