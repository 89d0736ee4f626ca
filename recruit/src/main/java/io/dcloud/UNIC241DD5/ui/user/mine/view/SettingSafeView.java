/*
 * Account-security screen built from the static MineConfigs.MINE_SETTING_SAFE list, with item
 * clicks dispatched by item id: change password, bind or unbind two third-party logins, and
 * account cancellation. Whether a login is bound is read from the cached user's unique id: an
 * empty id starts a login through OtherLoginPayUtils, and otherwise an unbind dialog opens. The
 * presenter reports back through the *Result methods, which update UserInfoCache and rewrite rows
 * 1 and 2 of the static list. A loading dialog is shown before each bind or unbind request, and it
 * is dismissed in the result callbacks and in failed(). Activity results are forwarded to the
 * login helper.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;
import com.eldalix.base.network.cache.UserInfoCache;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.App;
import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.base.widget.TextDialog;
import io.dcloud.UNIC241DD5.configs.MineConfigs;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.user.mine.adapter.SettingAdp;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.SettingSmsFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.presenter.SettingPre;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.ISettingSafeView;
import io.dcloud.UNIC241DD5.ui.user.mine.widget.UnbindDialog;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;
import io.dcloud.UNIC241DD5.utils.OtherLoginPayUtils;

import java.util.List;

import pers.nchz.thatmvp.delegate.ThatBaseActivity;

public class SettingSafeView extends BaseView<SettingPre> implements ISettingSafeView {
    RecyclerView recyclerView;
    /**
     * updateVx and updateQQ edit the static config list and then notify this adapter at the same
     * position, so the list and adapter rows must stay in step.
     */
    SettingAdp settingAdp;

    @Override
    public void initView(Bundle savedInstanceState) {
        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setTitle(getString(R.string.mine_setting1));
        recyclerView = (RecyclerView) getView(R.id.setting_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        settingAdp = new SettingAdp();
        recyclerView.setAdapter(settingAdp);
        settingAdp.setOnItemClickListener((adapter, view, position) -> {
            // Dispatches on the item's id, not its position, so reordering the config list does
            // not change what each row does.
            switch (settingAdp.getData().get(position).getId()) {
                case 7://修改密码
                    activityView(IAcBaseView.class).replaceFragment(SettingSmsFrag.newInstance(2));
                    break;
                case 8://绑定微信
                    // TextUtils.isEmpty treats both null and "" as unbound, which starts a login.
                    // A stored id instead opens the unbind confirmation.
                    if (TextUtils.isEmpty(UserInfoCache.getInstance().getUserInfo().getWxUniqueId())) {
                        showLoadingDialog();
                        OtherLoginPayUtils.getInstance().wxLogin(mActivity, model -> {
                            // A null model means the login produced nothing; the loading dialog
                            // shown just before is closed here because no request will follow to
                            // close it.
                            if (model == null) {
                                dismissLoadingDialog();
                                return;
                            }
                            // When this request finishes, bindWxResult or failed closes the
                            // loading dialog.
                            presenter.bindWx(model.getOpenid(), model.getUnionid());
                        });
                    } else {
                        //需要解绑
                        new UnbindDialog().setListener(view1 -> {
                            // Only the unbind_ok button sends the request; any other view id does
                            // nothing here.
                            if (view1.getId() == R.id.unbind_ok) {
                                showLoadingDialog();
                                presenter.unbindWx();
                            }
                        }).show(fragment.getChildFragmentManager(), "unbindDialog");
                    }
                    break;
                case 9://绑定QQ
                    if (TextUtils.isEmpty(UserInfoCache.getInstance().getUserInfo().getQqUniqueId())) {
                        showLoadingDialog();
                        OtherLoginPayUtils.getInstance().qqLogin(mActivity, qqWxModel -> {
                            if (qqWxModel == null) {
                                dismissLoadingDialog();
                                return;
                            }
                            // Only the unionid is sent for QQ binding, while the other login sends
                            // both openid and unionid.
                            presenter.bindQQ(qqWxModel.getUnionid());
                        });
                    } else {
                        //需要解绑
                        new UnbindDialog().setListener(view1 -> {
                            if (view1.getId() == R.id.unbind_ok) {
                                showLoadingDialog();
                                presenter.unbindQq();
                            }
                        }).show(fragment.getChildFragmentManager(), "unbindDialog");
                    }
                    break;
                case 16://注销账号
                    // The confirmation only submits the request; the outcome is handled in
                    // cancelAccount(boolean).
                    TextDialog.newInstance("确定注销账号吗？\n提交之后，三天内未登录就会注销").setOk(view1 -> {
                        presenter.cancelAccount();
                    }).show(fragment.getChildFragmentManager(), "logoutDialog");
                    break;
            }
        });
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        // Filled in lazyData; the row positions used by updateVx (1) and updateQQ (2) refer to
        // this list.
        settingAdp.setList(MineConfigs.MINE_SETTING_SAFE);
    }

    @Override
    public void bindQqResult(boolean result, String unionid) {
        dismissLoadingDialog();
        if (result) {
            ToastUtils.show(mActivity, "绑定QQ成功");
            // The cache is updated so that the next tap on item 9 finds a stored id and offers to
            // unbind.
            UserInfoCache.getInstance().getUserInfo().setQqUniqueId(unionid);
            updateQQ(true);
        } else {
            // The cache is left untouched, so the row still reads as unbound and a later tap tries
            // binding again.
            ToastUtils.show(mActivity, "当前QQ已绑定其他账号");
        }
    }

    @Override
    public void unbindQqResult(boolean result) {
        dismissLoadingDialog();
        if (result) {
            ToastUtils.show(mActivity, "解绑QQ成功");
            // Setting the id back to "" makes the isEmpty check true again, so the next tap starts
            // a new bind.
            UserInfoCache.getInstance().getUserInfo().setQqUniqueId("");
            updateQQ(false);
        }
    }

    @Override
    public void bindWxResult(boolean result, String unionid) {
        dismissLoadingDialog();
        if (result) {
            ToastUtils.show(mActivity, "绑定微信成功");
            UserInfoCache.getInstance().getUserInfo().setWxUniqueId(unionid);
            updateVx(true);
        } else {
            ToastUtils.show(mActivity, "当前微信已绑定其他账号");
        }
    }

    @Override
    public void cancelAccount(boolean result) {
        // On failure the method returns after the message, keeping the token and stored user data.
        if (result) {
            ToastUtils.show(mActivity, "注销成功");
        } else {
            ToastUtils.show(mActivity, "注销失败");
            return;
        }
        // Clears the token and the user store, asks each open activity to refresh, then closes
        // this screen; both branches below end with finish().
        UserInfoCache.getInstance().setToken("");
        MMKVUtils.getUser().clearAll();
        List<ThatBaseActivity> allActivity = App.getApp().getAllActivity();
        if (allActivity.isEmpty()) {
            mActivity.finish();
        } else {
            for (ThatBaseActivity thatBaseActivity : allActivity) {
                thatBaseActivity.allFresh();
            }
            mActivity.finish();
        }
    }

    @Override
    public void unbindWxResult(boolean result) {
        dismissLoadingDialog();
        if (result) {
            ToastUtils.show(mActivity, "解绑微信成功");
            UserInfoCache.getInstance().getUserInfo().setWxUniqueId("");
            updateVx(false);
        }
    }

    private void updateVx(boolean isBind) {
        // Writes the bound or unbound label into row 1 of the static list; because the list is
        // static, the label carries over to later instances of this screen.
        MineConfigs.MINE_SETTING_SAFE.get(1).setContent(isBind ? mActivity.getResources().getString(R.string.mine_setting_bind) : mActivity.getResources().getString(R.string.mine_setting_no_bind));
        settingAdp.notifyItemChanged(1);
    }

    private void updateQQ(boolean isBind) {
        MineConfigs.MINE_SETTING_SAFE.get(2).setContent(isBind ? mActivity.getResources().getString(R.string.mine_setting_bind) : mActivity.getResources().getString(R.string.mine_setting_no_bind));
        settingAdp.notifyItemChanged(2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Login helpers started from this view receive their activity results through this call.
        OtherLoginPayUtils.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        OtherLoginPayUtils.getInstance().onDeath();
    }

    @Override
    protected void failed(HttpThrowable e) {
        // Closes the loading dialog when a request fails, since no result callback will run to
        // close it.
        dismissLoadingDialog();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_rv_nerver;
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }
}
