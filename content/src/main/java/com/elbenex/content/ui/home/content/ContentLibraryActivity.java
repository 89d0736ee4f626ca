/*
 * Hosts the content library screen, a two-page ViewPager holding a course list fragment and a case
 * list fragment under a pair of tappable tab headers. openAction starts it with a tab index extra.
 * initData builds the pager and reads that index, and initLoad then applies it to both the headers
 * and the pager. Header taps and pager page changes both route through selectTab, so the
 * highlighted header follows the visible page.
 */
package com.elbenex.content.ui.home.content;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.adapter.MyFragmentPagerAdapter;
import com.elbenex.content.modulesystem.base.BaseActivity;
import com.elbenex.content.ui.home.content.cases.ContentLibraryCaseFragment;
import com.elbenex.content.ui.home.content.course.ContentLibraryCourseFragment;

import java.util.ArrayList;

/**
 * 内容库
 */
public class ContentLibraryActivity extends BaseActivity {
    /**
     * Starts the screen on the given tab: 0 for courses and 1 for cases, matching the fragment
     * order set up in initData. Any other value reaches the default branch of selectTab, which
     * leaves no header highlighted.
     */
    public static void openAction(Context context, int toTab) {
        Intent intent = new Intent(context, ContentLibraryActivity.class);
        intent.putExtra("toTab", toTab);
        context.startActivity(intent);
    }


    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_v_line)
    View idVLine;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_tv_course)
    TextView idTvCourse;
    @BindView(R.id.id_v_indicator_course)
    View idVIndicatorCourse;
    @BindView(R.id.id_ll_course)
    LinearLayout idLlCourse;
    @BindView(R.id.id_tv_case)
    TextView idTvCase;
    @BindView(R.id.id_v_indicator_case)
    View idVIndicatorCase;
    @BindView(R.id.id_ll_case)
    LinearLayout idLlCase;
    @BindView(R.id.id_vp_content)
    ViewPager idVpContent;
    /**
     * Tab index from the launching intent, or 0 when the extra is absent. It is kept in a field so
     * initLoad can apply it once the pager has its adapter.
     */
    private int toTab;

    @Override
    public int initLayoutResID() {
        return R.layout.activity_content_library;
    }

    @Override
    public void initData() {
        initStatusBar();
        toTab = getIntent().getIntExtra("toTab", 0);
        // The order of these adds fixes the tab indices used everywhere else: position 0 is the
        // course list and position 1 is the case list.
        ArrayList mFragments = new ArrayList<>();
        mFragments.add(new ContentLibraryCourseFragment());
        mFragments.add(new ContentLibraryCaseFragment());
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        idVpContent.setAdapter(adapter);
        // With only two pages, a limit of 1 keeps the page that is not visible alive, so switching
        // tabs does not rebuild either list.
        idVpContent.setOffscreenPageLimit(1);
        // Starts on page 0 here. initLoad later moves the pager to toTab.
        idVpContent.setCurrentItem(0);
    }

    @Override
    public void initView() {
        initToolbar(this, idRlToolbar);
        idTvTitle.setText("内容库");

    }

    @Override
    public void initListener() {
        // Only page selection is handled. When the pager lands on a new page, by a swipe or by
        // setCurrentItem, the headers are restyled to match.
        idVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectTab(i);
            }
        });
    }

    @Override
    public void initLoad() {
        // The headers are styled directly because onPageSelected fires only when the page actually
        // changes. For toTab 0 the pager is already on page 0, so no callback would arrive.
        selectTab(toTab);
        idVpContent.setCurrentItem(toTab);
    }

    @OnClick({R.id.id_img_back, R.id.id_ll_course, R.id.id_ll_case})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_ll_course:
                // Each header tap restyles first and then moves the pager. The pager's own
                // callback may call selectTab again, which gives the same result because selectTab
                // resets both headers before highlighting one.
                selectTab(0);
                idVpContent.setCurrentItem(0);
                break;
            case R.id.id_ll_case:
                selectTab(1);
                idVpContent.setCurrentItem(1);
                break;
        }
    }

    /**
     * Resets both headers to the unselected look (hidden indicator, gray text, normal weight,
     * 14sp), then gives the chosen header a visible indicator and black bold 16sp text. For tab 1,
     * both headers are reset, idVIndicatorCase is shown and idTvCase turns black, bold and 16sp.
     * Any index other than 0 or 1 returns after the reset, so nothing is highlighted.
     */
    private void selectTab(int tab) {
        idVIndicatorCourse.setVisibility(View.INVISIBLE);
        idVIndicatorCase.setVisibility(View.INVISIBLE);

        idTvCourse.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray66));
        idTvCase.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray66));

        idTvCourse.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        idTvCase.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        idTvCourse.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        idTvCase.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);


        TextView temp;
        switch (tab) {
            case 0:
                idVIndicatorCourse.setVisibility(View.VISIBLE);
                temp = idTvCourse;
                break;
            case 1:
                idVIndicatorCase.setVisibility(View.VISIBLE);
                temp = idTvCase;
                break;
            default:
                return;
        }

        temp.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack));
        temp.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        temp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }
}
