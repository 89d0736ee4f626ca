/*
 * Hosts a two-page ViewPager with a WorksFragment at index 0 and a TaskFragment at index 1. Above
 * it sits a tab header row whose look follows the selected page, plus a search row that opens
 * WorksSearchActivity. The views come from the binding class, and initLoad builds the pager
 * adapter. A swipe (through the listener added in initListener) and a tap on a tab header both go
 * through selectTab, so the header style and the pager position stay in step.
 */
package com.elbenex.content.ui.works;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.adapter.MyFragmentPagerAdapter;
import com.elbenex.content.modulesystem.mvp.BaseMvpFragment;
import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;
import com.elbenex.content.ui.works.search.WorksSearchActivity;
import com.elbenex.content.ui.works.task.TaskFragment;
import com.elbenex.content.ui.works.works.WorksFragment;

import java.util.ArrayList;
import java.util.List;

public class UserWorksFragment extends BaseMvpFragment {
    @BindView(R.id.id_ll_search)
    LinearLayout idLlSearch;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;

    @BindView(R.id.id_tv_works)
    TextView idTvWorks;
    @BindView(R.id.id_v_indicator_works)
    View idVIndicatorWorks;
    @BindView(R.id.id_ll_works)
    LinearLayout idLlWorks;

    @BindView(R.id.id_tv_complete)
    TextView idTvComplete;
    @BindView(R.id.id_v_indicator_complete)
    View idVIndicatorComplete;
    @BindView(R.id.id_ll_complete)
    LinearLayout idLlComplete;
    @BindView(R.id.id_vp_content)
    ViewPager idVpContent;

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_works;

    }

    /**
     * No presenter is created, because nothing in this fragment makes requests of its own.
     */
    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        initToolbar(getActivity(), idRlToolbar);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Only onPageSelected does any work, and it fires after a swipe settles on a new page and
        // after setCurrentItem changes the page. The header is therefore restyled however the page
        // changes.
        idVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    @Override
    public void initLoad() {
        // The order of this list fixes the page indices: works is 0 and task is 1, matching the
        // cases in selectTab and the mapping in onViewClicked.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(WorksFragment.newInstance());
        fragmentList.add(TaskFragment.newInstance());
        // The child fragment manager ties the page fragments' lifecycle to this fragment rather
        // than to the activity.
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
        idVpContent.setAdapter(fragmentPagerAdapter);
        idVpContent.setOffscreenPageLimit(0);
        // Opens on index 0, the works page.
        idVpContent.setCurrentItem(0);
    }


    /**
     * Resets both tabs to the unselected style first: hidden indicator, gray text, normal weight
     * and 14sp. It then gives the tab at the position the selected style: visible indicator, black
     * text, bold and 16sp. Because of the reset, each case only needs to style one tab, and a
     * position other than 0 or 1 leaves both tabs unselected.
     */
    private void selectTab(int position) {
        idVIndicatorWorks.setVisibility(View.INVISIBLE);
        idVIndicatorComplete.setVisibility(View.INVISIBLE);

        idTvWorks.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGray66));
        idTvComplete.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGray66));

        idTvComplete.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//定义字体
        idTvWorks.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//定义字体

        idTvWorks.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        idTvComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        switch (position) {
            case 0:
                idVIndicatorWorks.setVisibility(View.VISIBLE);
                idTvWorks.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextBlack));
                idTvWorks.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//定义字体
                idTvWorks.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                break;
            case 1:
                idVIndicatorComplete.setVisibility(View.VISIBLE);
                idTvComplete.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextBlack));
                idTvComplete.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//定义字体
                idTvComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                break;
        }
    }

    @OnClick({R.id.id_ll_works, R.id.id_ll_complete, R.id.id_ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_ll_works:
            case R.id.id_ll_complete:
                // Both tab rows share this branch: the works row maps to 0 and the complete row to
                // 1. selectTab styles the header at once, and setCurrentItem then moves the pager;
                // if the page changes, onPageSelected applies the same style again.
                int position = view.getId() == R.id.id_ll_works ? 0 : 1;
                selectTab(position);
                idVpContent.setCurrentItem(position);
                break;
            case R.id.id_ll_search:
                // The search row only launches the search screen; it does not change the tab
                // state.
                WorksSearchActivity.openAction(mContext);
                break;
        }
    }
}
