/*
 * Shows a task hall for one identity role picked from a list passed in the launch intent, with a
 * spinner to switch roles and a tab strip over a pager of task lists. initData reads the roles and
 * builds the spinner adapter, initView binds the presenter and applies that adapter and the
 * starting selection, and initLoad asks the presenter for the demand-type filter list. Tabs are
 * built once that list arrives in getFilterDataSuccess, and again on each later role change,
 * always from the selected role's demand types matched against mFilterData.
 */
package com.elbenex.content.ui.home.task.hall;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.elbenex.content.R;
import com.elbenex.content.common.bean.IdentityRoleBean;
import com.elbenex.content.common.bean.ReleaseDemandTypeDropDownBean;
import com.elbenex.content.modulesystem.adapter.MyFragmentPagerAdapter;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.utils.glide.GlideLoadUtils;
import com.elbenex.content.modulesystem.widget.image.ScaleImageView;
import com.elbenex.content.ui.home.task.hall.search.TaskHallSearchActivity;
import com.elbenex.content.ui.home.task.hall.tab.TaskHallTabFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务大厅界面
 */
public class TaskHallActivity extends BaseMvpActivity<TaskHallView, TaskHallPresenter> implements TaskHallView {
    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_ll_role)
    LinearLayout idLlRole;
    @BindView(R.id.id_tv_role)
    TextView idTvRole;
    @BindView(R.id.id_spinner)
    Spinner idSpinner;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_scale_img)
    ScaleImageView idScaleImg;
    @BindView(R.id.id_ll_search)
    LinearLayout idLlSeach;
    @BindView(R.id.id_tablayout)
    TabLayout idTablayout;
    @BindView(R.id.id_vp_content)
    ViewPager idVpContent;

    /**
     * Roles from the "data" extra, indexed by typeIndex, which is also the spinner position.
     */
    private List<IdentityRoleBean> mTypeDatas;
    /**
     * Demand-type filter entries from the presenter; empty until getFilterDataSuccess fills it,
     * and a tab build before then would give no pages.
     */
    private List<ReleaseDemandTypeDropDownBean> mFilterData;
    private ArrayAdapter<String> typeAdapter;
    private int typeIndex;
    /**
     * Set in initData and cleared by the first spinner selection callback.
     */
    private boolean isCreate;

    @Override
    protected TaskHallPresenter createPresenter() {
        return new TaskHallPresenter();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_home_task_hall_unscroll;
    }

    @Override
    public void initListener() {
        idSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                typeIndex = position;
                //更换界面背景，还有更换tab
                idTvRole.setText(mTypeDatas.get(typeIndex).getRoleName());
                GlideLoadUtils.getInstance().glideLoad(context, mTypeDatas.get(typeIndex).getRoleAdImage(), idScaleImg.getImageView());
                // The first selection after creation skips the tab rebuild because the filter list
                // is still loading then; every later pick rebuilds the tabs directly.
                if (isCreate) {
                    isCreate = false;
                } else {
                    initTabData(mTypeDatas.get(typeIndex).getIdentityRoleDemandTypes());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The tab listener and the page listener drive each other, so the selected tab and the
        // visible page stay in step whether the user taps a tab or swipes.
        idTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                idVpContent.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        idVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                idTablayout.getTabAt(i).select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void initLoad() {
        presenter.loadFilterData();
    }

    @Override
    public void initView() {
        presenter.init(context, this);
        initToolbar(this, idRlToolbar);
        // typeAdapter must already exist here, so initData has to run before initView;
        // presenter.init must also come before initLoad, because loadFilterData uses the stored
        // context and view.
        idSpinner.setAdapter(typeAdapter);
        idSpinner.setSelection(typeIndex);

    }

    @Override
    public void initData() {
        isCreate = true;
        // Needs the "data" extra that openAction supplies; typeIndex falls back to 0 when
        // "position" is absent.
        mTypeDatas = getIntent().getParcelableArrayListExtra("data");
        typeIndex = getIntent().getIntExtra("position", 0);
        mFilterData = new ArrayList<>();
        //角色名称
        String[] types = new String[mTypeDatas.size()];
        for (int i = 0; i < mTypeDatas.size(); i++) {
            types[i] = mTypeDatas.get(i).getRoleName();
        }
        //类型适配器
        typeAdapter = new ArrayAdapter<String>(this, R.layout.simple_list_item, types);
    }

    /**
     * Each call clears all tabs and gives the pager a new adapter, so it fully replaces the
     * previous role's pages. Every demand type gets a tab, but it gets a page only when its id
     * equals a filter entry's id, and the first match's param1 is used. For types A, B and C with
     * filter entries for A and C, the result is three tabs and two pages.
     */
    private void initTabData(List<IdentityRoleBean.IdentityRoleDemandTypesBean> types) {
        List<Fragment> fragments = new ArrayList<>();
        idTablayout.removeAllTabs();
        for (IdentityRoleBean.IdentityRoleDemandTypesBean type : types) {
            idTablayout.addTab(idTablayout.newTab().setText(type.getDemandTypeName()));
            //根据不同的ID找到对应的fragment
            for (ReleaseDemandTypeDropDownBean bean : mFilterData) {
                if (type.getDemandTypeId().equals(bean.getId())) {
                    fragments.add(TaskHallTabFragment.newInstance(type.getDemandTypeId(),bean.getParam1()));
                    break;
                }
            }
        }
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        idVpContent.setAdapter(adapter);
        // Keeps one page on each side of the current one alive, then shows the first page of the
        // new set.
        idVpContent.setOffscreenPageLimit(1);
        idVpContent.setCurrentItem(0);
    }

    @OnClick({R.id.id_img_back, R.id.id_ll_role, R.id.id_ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_ll_role:
                // Tapping the role row opens the spinner's dropdown, as if the spinner itself had
                // been tapped.
                idSpinner.performClick();
                break;
            case R.id.id_ll_search://搜索
                TaskHallSearchActivity.openAction(context);
                break;
        }
    }

    @Override
    public void getFilterDataSuccess(List<ReleaseDemandTypeDropDownBean> data) {
        // Replaces any earlier entries instead of appending, then builds tabs for whichever role
        // is selected now.
        mFilterData.clear();
        mFilterData.addAll(data);
        //这一步是因为该方法是在请求之后执行
        initTabData(mTypeDatas.get(typeIndex).getIdentityRoleDemandTypes());
    }

    /**
     * 启动加载到新的页面
     */
    public static void openAction(Context context, List<IdentityRoleBean> data, int position) {
        // The list is cast to ArrayList for the Parcelable extra, so callers must pass an
        // ArrayList; position selects the starting role.
        Intent intent = new Intent(context, TaskHallActivity.class);
        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) data);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
}
