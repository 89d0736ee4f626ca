/*
 * Hosts the recruitment page: a title bar, a tab bar and a ViewPager2 of list fragments, one per
 * configured tab, inside a single swipe-to-refresh layout. Tab i holds a sub list of type i+1, so
 * sub lists address their slot in refreshState with type minus one. Sub lists drive the shared
 * spinner through setRefresh and read or write the per-tab flags through setRefreshState,
 * needOtherRefresh and isNeedRefresh. Selecting a tab renames the title after it, and a pull-down
 * refresh is forwarded to the sub list view.
 */
package io.dcloud.UNIC241DD5.ui.recruit.home.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.configs.RecruitConfigs;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.home.adapter.VpJobUserAdp;
import io.dcloud.UNIC241DD5.ui.recruit.home.fragment.RStationSubFrag;
import io.dcloud.UNIC241DD5.ui.recruit.home.presenter.RStationPre;
import io.dcloud.UNIC241DD5.ui.recruit.home.view.iface.IRStationSubView;
import io.dcloud.UNIC241DD5.ui.recruit.home.view.iface.IRStationView;
import io.dcloud.UNIC241DD5.utils.StartActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 招聘列表布局
 */
public class RStationView extends BaseView<RStationPre> implements IRStationView{

    SwipeRefreshLayout swipeRefreshLayout;ViewPager2 viewPager;
    TabLayout tabLayout;VpJobUserAdp vpAdapter;
    // 0 代表不需要刷新，1 代表需要刷新
    private int[] refreshState;
    /**
     * Fragments in tab order; index i matches refreshState[i] and the tab title at i.
     */
    private final List<Fragment> data=new ArrayList<>();

    @Override
    public int getRootLayoutId() {
        return R.layout.view_rhome;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_title_right:
                // 跳转到招聘信息提交
                StartActivityUtils.startStationActivity(mActivity);
        }
    }

    @Override
    public void initView(Bundle bundle) {
        // 标题栏处理
        addSubView(new TitleView(),bundle,0);
        // The title starts as the first tab's name, matching the page the pager opens on.
        presenter.getView(ITitleView.class).setTitle(RecruitConfigs.RECRUIT_STATION_TABS.get(0));
        presenter.getView(ITitleView.class).setBackVisible(false);
        presenter.getView(ITitleView.class).setRightImg(R.mipmap.ic_station_post);

        viewPager=getView(R.id.vp2_rhome);
        tabLayout=getView(R.id.tab_rhome);
        swipeRefreshLayout=getView(R.id.sw_rhome);
        // One flag per tab, all set to 1 so each tab initially counts as needing refresh.
        refreshState=new int[RecruitConfigs.RECRUIT_STATION_TABS.size()];
        for (int i=0;i<RecruitConfigs.RECRUIT_STATION_TABS.size();i++){
            data.add(RStationSubFrag.newInstance(i+1));
            refreshState[i]=1;
        }
        vpAdapter=new VpJobUserAdp(fragment,data);
        viewPager.setAdapter(vpAdapter);
        // The spinner is on from the start; a sub list turns it off when its first reply or
        // failure arrives.
        swipeRefreshLayout.setRefreshing(true);
        initListener();
    }

    private void initListener() {
        // The true argument lets the mediator rebuild tabs when the adapter's data changes; tab
        // texts come from the same config list as the fragments.
        TabLayoutMediator mediator=new TabLayoutMediator(tabLayout, viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(RecruitConfigs.RECRUIT_STATION_TABS.get(position));
            }
        });
        mediator.attach();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos=tabLayout.getSelectedTabPosition();
                presenter.getView(ITitleView.class).setTitle(RecruitConfigs.RECRUIT_STATION_TABS.get(pos));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
        setOnClickListener(this,R.id.iv_title_right);
    }

    @Override
    public void lazyData(Bundle bundle) {}

    @Override
    public void setRefresh(boolean flag) {
        swipeRefreshLayout.setRefreshing(flag);
    }

    @Override
    public void refresh() {
        swipeRefreshLayout.setRefreshing(true);
        // Which sub list reloads depends on how activityView resolves IRStationSubView.
        activityView(IRStationSubView.class).refresh();
    }

    @Override
    public void setRefreshState(int position,int state) {
        // A position of -1, or one at or past the array length, is ignored.
        if (position!=-1&&position<refreshState.length){
            refreshState[position]=state;
        }
    }

    @Override
    public void needOtherRefresh(int position) {
        // Sets the given tab to 1 and every other tab to 0; with three tabs and position 1 the
        // flags become [0, 1, 0]. A position outside the array clears all flags.
        for (int i=0;i<refreshState.length;i++){
            if (position==i){
                refreshState[i]=1;
            }else {
                refreshState[i]=0;
            }
        }
    }

    @Override
    public boolean isNeedRefresh(int position) {
        // A position outside the array counts as needing refresh. Otherwise state 0
        // means no refresh and any other value means refresh.
        if (position<0||position>=refreshState.length){
            return true;
        }
        if (refreshState[position]==0){
            return false;
        }
        return true;
    }
}
