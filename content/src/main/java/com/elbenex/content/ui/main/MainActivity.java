/*
 * Hosts five bottom-navigation tabs as fragments sharing one container, switching by hiding every
 * fragment and then showing the chosen one or adding it the first time it is needed. Taps on the
 * bar and bus events both lead to setTabSelection, which restyles the bar through resetBtn and
 * then commits one fragment transaction. setTabSelection needs initView to have run first, because
 * initView sets the FragmentManager and recovers fragments already attached under their class-name
 * tags. On first entry an agreement dialog is shown, and two back presses within two seconds close
 * every activity.
 */
package com.elbenex.content.ui.main;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.elbenex.content.R;
import com.elbenex.content.common.MyApp;
import com.elbenex.content.modulesystem.manager.LoginManager;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.rx.RxBus;
import com.elbenex.content.ui.home.HomeFragment;
import com.elbenex.content.ui.mine.MineFragment;
import com.elbenex.content.ui.mine.account.login.LoginActivity;
import com.elbenex.content.ui.release.ReleaseFragment;
import com.elbenex.content.ui.travels.TravelsFragment;
import com.elbenex.content.ui.works.UserWorksFragment;
import com.elbenex.content.utils.dialog.AppAgreementDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MainActivity extends BaseMvpActivity<MainView, MainPresenter> implements MainView {

    private final String TAG = "MainActivity";

    /**
     * Set in initView and used by every tab switch; setTabSelection would fail with a null pointer
     * if called before initView.
     */
    private FragmentManager fm;
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;
    /**
     * Each tab fragment stays null until its tab is first opened or it is found by tag in
     * initView. hideFragment and setTabSelection both branch on null.
     */
    private HomeFragment homeFragment;
    private TravelsFragment travelsFragment;
    private ReleaseFragment releaseFragment;
    private UserWorksFragment userWorksFragment;
    private MineFragment mineFragment;

    /**
     * setTabSelection adds every tab fragment into the container with this id.
     */
    @BindView(R.id.id_fy_content)
    FrameLayout idFyContent;
    /**
     * 首页
     */
    @BindView(R.id.id_img_home)
    ImageView idImgHome;
    @BindView(R.id.id_tv_home)
    TextView idTvHome;
    @BindView(R.id.id_ly_home)
    LinearLayout idLyHome;
    @BindView(R.id.id_img_info)
    ImageView idImgInfo;
    @BindView(R.id.id_tv_info)
    TextView idTvInfo;
    @BindView(R.id.id_ly_info)
    LinearLayout idLyInfo;
    /**
     * The release button has no label and is absent from resetBtn, so it never changes appearance.
     */
    @BindView(R.id.id_img_release)
    ImageView idImgRelease;
    @BindView(R.id.id_img_works)
    ImageView idImgWorks;
    @BindView(R.id.id_tv_works)
    TextView idTvWorks;
    @BindView(R.id.id_ly_works)
    LinearLayout idLyWorks;
    /**
     * 我的
     */
    @BindView(R.id.id_img_mine)
    ImageView idImgMine;
    @BindView(R.id.id_tv_mine)
    TextView idTvMine;
    @BindView(R.id.id_ly_mine)
    LinearLayout idLyMine;


    @Override
    public void initData() {
        // Events registered under key 2 open the login screen; the emitted value itself is
        // ignored.
        RxBus.$().register(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        LoginActivity.openAction(context);
                    }
                });

        // Events under key 3 carry a tab index that goes straight to setTabSelection. A value
        // outside 0 to 4 turns every tab off and only hides fragments, leaving the container
        // blank.
        RxBus.$().register(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        setTabSelection(integer);
                    }
                });
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initLoad() {
        // Opens the home tab on entry, which adds the home fragment unless initView already
        // recovered it.
        setTabSelection(0);

        //首次进入首页显示我们的用户协议和隐私政策的弹窗，必须要点同意才能进行后续操作
        if (!LoginManager.getInstance().hasShowedAppAgreementDialog()) {
            AppAgreementDialog mAppAgreementDialog = AppAgreementDialog.newInstance();
            mAppAgreementDialog.setOnClickListener(new AppAgreementDialog.OnClickListener() {
                @Override
                public void positive() {
                    //同意了之后保存状态、下次不再显示
                    LoginManager.getInstance().setAppAgreementDialog(true);
                }

                @Override
                public void negative() {
                    //不同意，直接退出App
                    MyApp.getInstance().getActivityManager().finishAllActivity();
                }
            });

            // The dialog is attached under this activity's TAG and is shown only while the flag
            // read above is unset.
            mAppAgreementDialog.show(getSupportFragmentManager(), TAG);
        }
    }

    @Override
    public void initView() {
        fm = getSupportFragmentManager();
        // Looks up fragments already attached under their class-name tags, for example after the
        // activity is recreated. setTabSelection then shows those fragments instead of adding
        // duplicates over them.
        homeFragment = (HomeFragment) fm.findFragmentByTag(HomeFragment.class.getName());
        travelsFragment = (TravelsFragment) fm.findFragmentByTag(TravelsFragment.class.getName());
        releaseFragment = (ReleaseFragment) fm.findFragmentByTag(ReleaseFragment.class.getName());
        userWorksFragment = (UserWorksFragment) fm.findFragmentByTag(UserWorksFragment.class.getName());
        mineFragment = (MineFragment) fm.findFragmentByTag(MineFragment.class.getName());
        // Hands the context and this view to the presenter.
        presenter.init(context, this);
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bus registrations after base-class teardown, the counterpart to the
        // subscriptions made in initData.
        RxBus.$().unregisterAll();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: the first press at 10000 ms differs from 0 by more than 2000, so the hint
            // shows and mExitTime becomes 10000. A second press at 11500 gives a difference of
            // 1500, which closes every activity. A press at 12500 would instead show the hint
            // again.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtils.show("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                MyApp.getInstance().getActivityManager().finishAllActivity();
            }
            // Consumes the back key in both branches, so a single press never reaches the default
            // handling that would finish the activity.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    //隐藏所有fragment
    private void hideFragment(FragmentTransaction ft) {
        // Fragments not yet created are skipped; only attached ones can be hidden.
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (travelsFragment != null) {
            ft.hide(travelsFragment);
        }
        if (releaseFragment != null) {
            ft.hide(releaseFragment);
        }
        if (userWorksFragment != null) {
            ft.hide(userWorksFragment);
        }
        if (mineFragment != null) {
            ft.hide(mineFragment);
        }

    }


    //重置底部导航栏状态
    private void resetBtn(int index) {

        // All four labelled tabs are first set to the off icon and color, and the switch then
        // turns one on. Index 2 and any value outside 0 to 4 leave all four off.
        idImgHome.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_nav_home_off));
        idTvHome.setTextColor(ContextCompat.getColor(context, R.color.colorNavTextOff));

        idImgInfo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_nav_info_off));
        idTvInfo.setTextColor(ContextCompat.getColor(context, R.color.colorNavTextOff));

        idImgWorks.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_nav_works_off));
        idTvWorks.setTextColor(ContextCompat.getColor(context, R.color.colorNavTextOff));

        idImgMine.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_nav_mine_off));
        idTvMine.setTextColor(ContextCompat.getColor(context, R.color.colorNavTextOff));

        switch (index) {
            case 0:
                idImgHome.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_nav_home_on));
                idTvHome.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;

            case 1:
                idImgInfo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_nav_info_on));
                idTvInfo.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;

            case 3:
                idImgWorks.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_nav_works_on));
                idTvWorks.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;

            case 4:
                idImgMine.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_nav_mine_on));
                idTvMine.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;

            default:
                break;

        }

    }

    //切换后fragment逻辑
    private void setTabSelection(int index) {
        // The bar is restyled before any fragment changes. The same index drives both switches, so
        // they must keep the same numbering: 0 home, 1 info, 2 release, 3 works, 4 mine.
        resetBtn(index);
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding everything first leaves only the chosen fragment visible in the shared container.
        hideFragment(transaction);
        switch (index) {
            case 0:
                // An existing fragment is shown again with its state kept. A missing one is
                // created and added under its class-name tag, which is the tag initView searches
                // for on recreation.
                if (homeFragment != null) {
                    transaction.show(homeFragment);
                } else {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.id_fy_content, homeFragment, HomeFragment.class.getName());
                }
                break;
            case 1:
                if (travelsFragment != null) {
                    transaction.show(travelsFragment);
                } else {
                    travelsFragment = new TravelsFragment();
                    transaction.add(R.id.id_fy_content, travelsFragment, TravelsFragment.class.getName());
                }
                break;
            case 2:
                if (releaseFragment != null) {
                    transaction.show(releaseFragment);
                } else {
                    releaseFragment = new ReleaseFragment();
                    transaction.add(R.id.id_fy_content, releaseFragment, ReleaseFragment.class.getName());
                }
                break;
            case 3:
                if (userWorksFragment != null) {
                    transaction.show(userWorksFragment);
                } else {
                    userWorksFragment = new UserWorksFragment();
                    transaction.add(R.id.id_fy_content, userWorksFragment, UserWorksFragment.class.getName());
                }
                break;
            case 4:
                if (mineFragment != null) {
                    transaction.show(mineFragment);
                } else {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.id_fy_content, mineFragment, MineFragment.class.getName());
                }
                break;
            default:
                break;
        }
        // Commits even after the activity state has been saved, avoiding the exception a plain
        // commit throws then; the switch may simply be lost on restore.
        transaction.commitAllowingStateLoss();
    }


    @OnClick({R.id.id_ly_home, R.id.id_ly_info, R.id.id_img_release, R.id.id_ly_works, R.id.id_ly_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_ly_home:
                setTabSelection(0);
                break;
            case R.id.id_ly_info:
                setTabSelection(1);
                break;
            case R.id.id_img_release:
                // The release and works tabs need a logged-in user, or the login screen opens and
                // the current tab stays. A logged-in user whose provide id is empty gets a toast
                // instead, and the tab does not switch.
                if (!LoginManager.getInstance().isLogin()) {
                    LoginActivity.openAction(context);
                    return;
                }
                if (TextUtils.isEmpty(MyApp.getInstance().user.getUserProvideId())) {
                    ToastUtils.show("请先加入人才库");
                    return;
                }
                setTabSelection(2);
                break;
            case R.id.id_ly_works:
                if (!LoginManager.getInstance().isLogin()) {
                    LoginActivity.openAction(context);
                    return;
                }
                if (TextUtils.isEmpty(MyApp.getInstance().user.getUserProvideId())) {
                    ToastUtils.show("请先加入人才库");
                    return;
                }
                setTabSelection(3);
                break;
            case R.id.id_ly_mine:
                setTabSelection(4);
                break;
            default:
                break;
        }
    }

    /**
     * Starts this activity with an explicit intent carrying no extras or flags.
     */
    public static void openAction(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }
}
