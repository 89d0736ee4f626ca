/*
 * Runs the main screen: a four-tab bottom bar over four fragments that share one container.
 * initView copies the stored user type and token into UserInfoCache, then setFrags builds either
 * the user set or the recruit set of fragments from that type. Only the fragment for the selected
 * tab is shown and resumed. A tap goes through setNewBv, which restyles the old and new tab and
 * calls setFrag to swap fragments. lastClick is the shared selected index, and switchRecruitOrUser
 * rebuilds both the fragments and the bar after the type changes.
 */
package io.dcloud.UNIC241DD5.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;
import com.eldalix.base.network.cache.UserInfoCache;
import com.eldalix.base.utils.RxTimerUtil;
import com.tencent.mmkv.MMKV;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.configs.MainConfigs;
import io.dcloud.UNIC241DD5.ui.recruit.home.fragment.RHomeFrag;
import io.dcloud.UNIC241DD5.ui.recruit.home.fragment.RMessageFrag;
import io.dcloud.UNIC241DD5.ui.recruit.home.fragment.RMineFrag;
import io.dcloud.UNIC241DD5.ui.recruit.home.fragment.RStationFrag;
import io.dcloud.UNIC241DD5.ui.user.main.fragment.HomeFrag;
import io.dcloud.UNIC241DD5.ui.user.main.fragment.MessageFrag;
import io.dcloud.UNIC241DD5.ui.user.main.fragment.MineFrag;
import io.dcloud.UNIC241DD5.ui.user.main.fragment.StudyFrag;
import io.dcloud.UNIC241DD5.ui.user.main.presenter.MainPre;
import io.dcloud.UNIC241DD5.ui.user.main.view.iface.IMainView;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;

import java.util.ArrayList;
import java.util.List;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;

public class MainView extends BaseView<MainPre> implements IMainView, View.OnClickListener {

    View v1, v2, v3, v4, bottomBg;
    RadioButton r1, r2, r3, r4;
    CheckedTextView t1, t2, t3, t4;
    ConstraintLayout bnv;

    /**
     * User store from MMKVUtils, read once in initView for the account type and token.
     */
    MMKV user;

    ThatBaseFragment homeFrag;
    ThatBaseFragment studyFrag;
    ThatBaseFragment messageFrag;
    ThatBaseFragment mineFrag;

    /**
     * Index 0..3 of the selected tab; setLastClickSize and setFrag read it as the old tab, so it
     * must change only after both have run.
     */
    private int lastClick = 0;
    /**
     * Current fragments in tab order, so list.get(i) is the fragment for bottom tab i.
     */
    private List<ThatBaseFragment> list = new ArrayList<>();

    @Override
    public int getRootLayoutId() {
        return R.layout.view_main;
    }

    @Override
    public void initView(Bundle saveInstance) {
        user = MMKVUtils.getUser();
        // Type defaults to 1 (user set) and token to an empty string when nothing is stored; this
        // must happen before initFrag because setFrags chooses its fragment set from this type.
        UserInfoCache.getInstance().setUserType(user.getInt("type", 1));
        UserInfoCache.getInstance().setToken(user.getString("token", ""));
        v1 = getView(R.id.view_bg1);
        v2 = getView(R.id.view_bg2);
        v3 = getView(R.id.view_bg3);
        v4 = getView(R.id.view_bg4);
        r1 = getView(R.id.rb_b1);
        r2 = getView(R.id.rb_b2);
        r3 = getView(R.id.rb_b3);
        r4 = getView(R.id.rb_b4);
        t1 = getView(R.id.tv_b1);
        t2 = getView(R.id.tv_b2);
        t3 = getView(R.id.tv_b3);
        t4 = getView(R.id.tv_b4);
        bnv = getView(R.id.bottom_navigation);
        bottomBg = getView(R.id.view_bottom_bg);
        // Clicks are taken on the cl_b1..cl_b4 containers, and onClick maps them to positions
        // 0..3.
        setOnClickListener(this, R.id.cl_b1, R.id.cl_b2, R.id.cl_b3, R.id.cl_b4);
        initFrag();

        // A null or empty URL does nothing; a non-empty one starts presenter.downLoad 5000 ms
        // later.
        presenter.downLoadUrl.observe(mActivity, s -> {
            if (!TextUtils.isEmpty(s))
                RxTimerUtil.timer(5000, new RxTimerUtil.IRxNext() {
                    @Override
                    public void doNext(long number) {
                        presenter.downLoad(mActivity);
                    }
                });
        });
        presenter.update();
    }

    private void initFrag() {
        // A non-null homeFrag means a fragment set already exists, so a repeated call returns
        // before a second set is added to the container.
        if (homeFrag != null) return;
        setFrags();
        switchBottom();

    }

    private void setFrags() {
        FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
        // On a rebuild the fragments in list are removed. On the first build, any fragments still
        // registered under the four tags, such as ones the fragment manager restored, are removed
        // so they don't stack under the new set.
        if (!list.isEmpty()) {
            for (ThatBaseFragment frag : list) {
                ft.remove(frag);
            }
            list.clear();
        } else {
            for (String tag : new String[]{"homeFrag", "studyFrag", "messageFrag", "mineFrag"}) {
                Fragment old = mActivity.getSupportFragmentManager().findFragmentByTag(tag);
                if (old != null) ft.remove(old);
            }
        }
        // Type 1 gets the user fragments and every other value gets the recruit ones; the second
        // slot is StudyFrag or RStationFrag.
        if (UserInfoCache.getInstance().getUserType() == 1) {
            homeFrag = new HomeFrag();
            studyFrag = new StudyFrag();
            messageFrag = new MessageFrag();
            mineFrag = new MineFrag();
        } else {
            homeFrag = new RHomeFrag();
            studyFrag = new RStationFrag();
            messageFrag = new RMessageFrag();
            mineFrag = new RMineFrag();
        }
        list.add(homeFrag);
        list.add(studyFrag);
        list.add(messageFrag);
        list.add(mineFrag);

        // All four are added to the same container at once, and later switches only hide and show
        // them, so each keeps its state between tab taps.
        ft.add(R.id.fcv, homeFrag, "homeFrag");
        ft.add(R.id.fcv, studyFrag, "studyFrag");
        ft.add(R.id.fcv, messageFrag, "messageFrag");
        ft.add(R.id.fcv, mineFrag, "mineFrag");

        ft.hide(studyFrag);
        ft.hide(messageFrag);
        ft.hide(mineFrag);
        // Only the visible fragment may reach RESUMED, and the hidden ones are capped at STARTED,
        // so a fragment resumes only when its tab is shown.
        ft.setMaxLifecycle(homeFrag, Lifecycle.State.RESUMED);
        ft.setMaxLifecycle(studyFrag, Lifecycle.State.STARTED);
        ft.setMaxLifecycle(messageFrag, Lifecycle.State.STARTED);
        ft.setMaxLifecycle(mineFrag, Lifecycle.State.STARTED);
        ft.commit();
    }

    private void setFrag(int position) {
        FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
        // The first switch demotes the fragment at the old index to hidden and STARTED, and the
        // second promotes the one at position; a value outside 0..3 skips its half.
        switch (lastClick) {
            case 0:
                ft.hide(list.get(0));
                ft.setMaxLifecycle(list.get(0), Lifecycle.State.STARTED);
                break;
            case 1:
                ft.hide(list.get(1));
                ft.setMaxLifecycle(list.get(1), Lifecycle.State.STARTED);
                break;
            case 2:
                ft.hide(list.get(2));
                ft.setMaxLifecycle(list.get(2), Lifecycle.State.STARTED);
                break;
            case 3:
                ft.hide(list.get(3));
                ft.setMaxLifecycle(list.get(3), Lifecycle.State.STARTED);
                break;
        }
        switch (position) {
            case 0:
                ft.show(list.get(0));
                ft.setMaxLifecycle(list.get(0), Lifecycle.State.RESUMED);
                break;
            case 1:
                ft.show(list.get(1));
                ft.setMaxLifecycle(list.get(1), Lifecycle.State.RESUMED);
                break;
            case 2:
                ft.show(list.get(2));
                ft.setMaxLifecycle(list.get(2), Lifecycle.State.RESUMED);
                break;
            case 3:
                ft.show(list.get(3));
                ft.setMaxLifecycle(list.get(3), Lifecycle.State.RESUMED);
                break;
        }
        // Hide and show go out in one commit, so both fragments change state together.
        ft.commit();
    }


    @Override
    public void switchRecruitOrUser() {
        // Expects UserInfoCache to already hold the new type. setFrags swaps the fragment set,
        // switchBottom resets the bar to tab 0, and the loading dialog closes after 500 ms
        // whatever happened.
        showLoadingDialog();
        setFrags();
        switchBottom();
        RxTimerUtil.timer(500, l -> dismissLoadingDialog());
    }

    @Override
    public void setBottomVisible(boolean visible) {
        // Picks the enter or exit animation from visible and sets the final visibility right after
        // starting it. When showing, bottomBg is visible only until the enter animation ends.
        Animation aniBottom = AnimationUtils.loadAnimation(mActivity, visible ? R.anim.app_anim_bottom_enter : R.anim.app_anim_bottom_exit);
        bnv.startAnimation(aniBottom);
        bnv.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            bottomBg.setVisibility(View.VISIBLE);
            aniBottom.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    bottomBg.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    @Override
    public void replacePosition(int position) {
        // A presenter-driven tab change takes the same path as a tap, including the fragment swap.
        setNewBv(position, true);
    }

    private void switchBottom() {
        // Only the first two tabs differ between sets. Type 1 uses MAIN_LIST entries 0 and 1,
        // other types use entries 4 and 5, and tabs 3 and 4 keep their layout labels.
        if (UserInfoCache.getInstance().getUserType() == 1) {
            r1.setBackgroundResource(R.drawable.selector_bottom_view1);
            r2.setBackgroundResource(R.drawable.selector_bottom_view2);
            t1.setText(MainConfigs.MAIN_LIST.get(0).getText());
            t2.setText(MainConfigs.MAIN_LIST.get(1).getText());
        } else {
            r1.setBackgroundResource(R.drawable.selector_bottom_view_r1);
            r2.setBackgroundResource(R.drawable.selector_bottom_view_r2);
            t1.setText(MainConfigs.MAIN_LIST.get(4).getText());
            t2.setText(MainConfigs.MAIN_LIST.get(5).getText());
        }
        // setFrags has already shown the home fragment, so no transaction is needed and lastClick
        // is forced to 0. When lastClick is already 0, as on the first build, setNewBv returns at
        // once and the bar keeps its current styling.
        setNewBv(0, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_b1:
                setNewBv(0, true);
                break;
            case R.id.cl_b2:
                setNewBv(1, true);
                break;
            case R.id.cl_b3:
                setNewBv(2, true);
                break;
            case R.id.cl_b4:
                setNewBv(3, true);
                break;
        }
    }

    /**
     * A selected icon gets iv_hw_check for both width and height, and an unselected one gets iv_hw
     * for both.
     */
    private void setWithHeight(View view, boolean isSelect) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = context.getResources().getDimensionPixelSize(isSelect ? R.dimen.iv_hw_check : R.dimen.iv_hw);
        params.height = context.getResources().getDimensionPixelSize(!isSelect ? R.dimen.iv_hw : R.dimen.iv_hw_check);
        view.setLayoutParams(params);

    }

    /**
     * Reverts the tab at lastClick to normal size, hides its indicator view and unchecks its text
     * and button.
     */
    private void setLastClickSize() {
        switch (lastClick) {
            case 0:
                setWithHeight(r1, false);
                v1.setVisibility(View.GONE);
                t1.setChecked(false);
                r1.setChecked(false);
                break;
            case 1:
                setWithHeight(r2, false);
                v2.setVisibility(View.GONE);
                t2.setChecked(false);
                r2.setChecked(false);
                break;
            case 2:
                setWithHeight(r3, false);
                v3.setVisibility(View.GONE);
                t3.setChecked(false);
                r3.setChecked(false);
                break;
            case 3:
                setWithHeight(r4, false);
                v4.setVisibility(View.GONE);
                t4.setChecked(false);
                r4.setChecked(false);

                break;
        }
    }

    private void setNewBv(int clickPosition, boolean isReplace) {
        // Tapping the current tab does nothing: no restyle and no fragment transaction.
        if (lastClick == clickPosition) return;
        setLastClickSize();
        switch (clickPosition) {
            case 0:
                r1.setChecked(true);
                t1.setChecked(true);
                setWithHeight(r1, true);
                v1.setVisibility(View.VISIBLE);
                break;
            case 1:
                r2.setChecked(true);
                t2.setChecked(true);
                setWithHeight(r2, true);
                v2.setVisibility(View.VISIBLE);
                break;
            case 2:
                r3.setChecked(true);
                t3.setChecked(true);
                setWithHeight(r3, true);
                v3.setVisibility(View.VISIBLE);
                break;
            case 3:
                r4.setChecked(true);
                t4.setChecked(true);
                setWithHeight(r4, true);
                v4.setVisibility(View.VISIBLE);
                break;
        }
        // setFrag reads lastClick as the tab being left, so lastClick is assigned only after it
        // runs.
        if (isReplace) {
            setFrag(clickPosition);
            lastClick = clickPosition;
        } else
            lastClick = 0;
    }

    /**
     * Time of the back press that last showed the toast; it starts at 0, so the first press always
     * shows the toast.
     */
    private long lastBack = 0L;

    @Override
    public boolean onBackPressed() {
        // Closes on a second press within 3000 ms. Presses at 10000 and 12000 differ by 2000, so
        // the activity finishes; a second press at 14000 instead shows the toast again and
        // restarts the window. Returns true in both cases.
        if ((System.currentTimeMillis() - lastBack) > 3 * 1000) {
            ToastUtils.show(mActivity, "再按一次推出");
            lastBack = System.currentTimeMillis();
        } else
            mActivity.finish();
        return true;
    }

}
