/*
 * Hosts the recruit home: a title bar, and a TabLayout tied to a ViewPager2 that holds one
 * RHomeSubFrag per RecruitConfigs.RECRUIT_LIST entry, inside a SwipeRefreshLayout. The presenter
 * fetches per-state counts, which setTabNumber shows as tab badges. Sub views reach it through
 * IRHomeView to drive the shared spinner and the refreshState array, which records for each tab
 * whether it must reload on its next resume. Pull-to-refresh reloads the counts and asks a sub
 * view to reload.
 */
package io.dcloud.UNIC241DD5.ui.recruit.home.view;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.configs.RecruitConfigs;
import io.dcloud.UNIC241DD5.model.recruit.JobNumberModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.home.adapter.VpJobUserAdp;
import io.dcloud.UNIC241DD5.ui.recruit.home.fragment.RHomeSubFrag;
import io.dcloud.UNIC241DD5.ui.recruit.home.presenter.RHomePre;
import io.dcloud.UNIC241DD5.ui.recruit.home.view.iface.IRHomeSubView;
import io.dcloud.UNIC241DD5.ui.recruit.home.view.iface.IRHomeView;
import io.dcloud.UNIC241DD5.utils.StartActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class RHomeView extends BaseView<RHomePre> implements IRHomeView {
    TabLayout tabLayout;
    ViewPager2 viewPager;
    VpJobUserAdp vpAdapter;
    private SwipeRefreshLayout refreshLayout;

    private int[] refreshState;    //存储对应Tab页是否需要刷新，0-需要刷新，1-不需要

    private int selectPage = 0;
    private int page = 1;
    /**
     * Holds the badge counts in tab order.
     */
    private List<Integer> list = new ArrayList<>();
    private final List<Fragment> data = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setBackVisible(false);
        presenter.getView(ITitleView.class).setTitle(RecruitConfigs.RECRUIT_TABS.get(0));
        presenter.getView(ITitleView.class).setRightImg(R.mipmap.ic_search);

        tabLayout = getView(R.id.tab_rhome);
        viewPager = getView(R.id.vp2_rhome);
        refreshLayout = getView(R.id.sw_rhome);

        // Every slot starts at 1, so no tab reloads on resume until needOtherRefresh marks it 0.
        refreshState = new int[RecruitConfigs.RECRUIT_LIST.size()];
        for (int i = 0; i < RecruitConfigs.RECRUIT_LIST.size(); i++) {
            // Each page fragment gets its own index.
            data.add(RHomeSubFrag.newInstance(i));
            refreshState[i] = 1;
        }

        vpAdapter = new VpJobUserAdp(fragment, data);
        viewPager.setAdapter(vpAdapter);

        initListener();
    }

    @Override
    public void requestData() {
        presenter.getJobNumber();
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        requestData();
    }

    private void initListener() {
        // Passing true makes the tabs regenerate when the adapter changes; badges are created
        // hidden with a fixed color until setTabNumber shows them.
        new TabLayoutMediator(tabLayout, viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(RecruitConfigs.RECRUIT_TABS.get(position));
                tab.getOrCreateBadge().setBackgroundColor(mActivity.getResources().getColor(R.color.tv_524a));
                tab.getOrCreateBadge().setVisible(false);
            }
        }).attach();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The title follows the selected tab, using the same index into RECRUIT_TABS.
                int position = tabLayout.getSelectedTabPosition();
                presenter.getView(ITitleView.class).setTitle(RecruitConfigs.RECRUIT_TABS.get(position));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        refreshLayout.setOnRefreshListener(this::refresh);

        setOnClickListener(this, R.id.iv_title_right);

    }

    @Override
    public void setTabNumber(JobNumberModel model) {
        // Counts are added in the order state1, state2, state3, state0, which matches the sub
        // view's mapping of tabs 0 to 3 onto types 1, 2, 3 and 0; getTabAt(i) needs at least four
        // tabs.
        list.clear();
        list.add(model.getSignUpState1Number());
        list.add(model.getSignUpState2Number());
        list.add(model.getSignUpState3Number());
        list.add(model.getSignUpState0Number());

        for (int i = 0; i < list.size(); i++) {
            BadgeDrawable badge = tabLayout.getTabAt(i).getOrCreateBadge();
            int number = list.get(i);
            badge.setNumber(number);
            // A count of zero or less hides the badge; 5 shows as "5".
            if (number <= 0) {
                badge.setVisible(false);
            } else {
                badge.setVisible(true);
            }
        }
    }

    @Override
    public void setRefresh(boolean flag) {
        refreshLayout.setRefreshing(flag);
    }

    /**
     * With four tabs and index 1, the array becomes [0, 1, 0, 0].
     */
    @Override
    public void needOtherRefresh(int index) {
        //当前Page页标记为不需要刷新，其余Page页标记为需要刷新
        for (int i = 0; i < refreshState.length; i++) {
            if (index == i) {
                refreshState[i] = 1;
            } else {
                refreshState[i] = 0;
            }
        }
    }

    @Override
    public boolean isNeedRefresh(int index) {
        // An index outside the array is treated as stale.
        if (index < 0 || index >= refreshState.length) {
            return true;
        }
        return refreshState[index] == 0;
    }

    @Override
    public void setRefreshState(int index, int status) {
        // Only -1 and indexes at or past the length are ignored; any other negative index throws
        // ArrayIndexOutOfBoundsException.
        if (index == -1 || index >= refreshState.length) {
            return;
        }
        refreshState[index] = status;
    }

    @Override
    public void needAllRefresh() {
        // Reloads here, then marks every tab except the selected one to reload on its next resume.
        refresh();
        needOtherRefresh(tabLayout.getSelectedTabPosition());
    }

    @Override
    public void refresh() {
        refreshLayout.setRefreshing(true);
        requestData();
        // The IRHomeSubView that activityView resolves reloads its current page without resetting
        // it.
        activityView(IRHomeSubView.class).requestData();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_right:
                // Opens search with an empty keyword.
                StartActivityUtils.startStationActivity(mActivity, "", Constants.FRAG_SEARCH);
                break;
        }

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_rhome;
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }
}
