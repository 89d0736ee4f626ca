/*
 * Second step of the job-posting form: it collects the experience and gender requirements,
 * settlement method, fixed or range salary, keywords, welfare, contact phone and SMS code, and
 * writes them into the JobCacheUtils singleton, which is the shared store this view both reads and
 * writes. initView binds the views, builds three 3-column grids and registers clicks, then
 * initData adds the two salary tabs and, in edit mode, refills fields from the cache. Choices made
 * in dialogs come back through setExp, setGen, setUnit, addWelfare and addKeyword. Posting runs
 * checkAllData, which validates, saves to the cache, and then either uploads the image or posts
 * the job, ending in postJobSuccess.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.eldalix.base.utils.RxTimerUtil;
import com.eldalix.base.weiget.GridItem;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.configs.JobPushConfigs;
import io.dcloud.UNIC241DD5.model.WelfLevelModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.station.adapter.JobKeywordAdp;
import io.dcloud.UNIC241DD5.ui.recruit.station.adapter.JobQueryAdp;
import io.dcloud.UNIC241DD5.ui.recruit.station.adapter.JobWelfareAdp;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.JobSuccessFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.presenter.PublishJobPre;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IPubJobS2View;
import io.dcloud.UNIC241DD5.ui.recruit.station.widget.JobCheckDialog;
import io.dcloud.UNIC241DD5.ui.recruit.station.widget.JobWelfareDialog;
import io.dcloud.UNIC241DD5.utils.JobCacheUtils;

import java.util.ArrayList;
import java.util.List;

import pers.nchz.thatmvp.utils.AndroidBug5497Workaround;

public class PubJobS2View extends BaseView<PublishJobPre> implements IPubJobS2View {

    /**
     * fix holds the fixed-salary input and moneyScrollGroup holds the min/max inputs; the tab
     * listener shows exactly one of them.
     */
    Group fix, moneyScrollGroup;
    EditText money, etCode, phone, min, max;
    TextView genderText, experienceText, moneyUnit1, moneyUnit2;
    CheckedTextView code;
    /**
     * Seconds left on the SMS countdown; smsCode resets it on each start and the timer callback
     * decrements it.
     */
    int codeTimeDown = 60;
    JobWelfareAdp welfareAdp;
    /**
     * Tab order carries meaning: position 0 is fixed salary and position 1 is range salary, and
     * both the tab listener and checkAllData test for position 0.
     */
    String[] titles = {"固定薪资", "范围薪资"};
    TabLayout tabLayout;
    RecyclerView keyword, rvQuery, rvWelfare;
    JobKeywordAdp keywordAdp;
    JobQueryAdp queryAdp;
    NestedScrollView scroll;
    SwitchCompat switchCompat;

    @Override
    public void initView(Bundle savedInstanceState) {

        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setTitle(getString(R.string.post_job));

        experienceText = getView(R.id.publish_job_tv_c1);
        genderText = getView(R.id.publish_job_tv_c2);
        money = getView(R.id.et_money_fix);
        code = getView(R.id.cv_code);
        phone = getView(R.id.et_phone);
        switchCompat = getView(R.id.toggle_message);
        rvQuery = getView(R.id.rv_js);
        etCode = getView(R.id.et_code);
        rvWelfare = getView(R.id.rv_fl);
        scroll = getView(R.id.scroll);
        keyword = getView(R.id.rv_keyword);
        tabLayout = getView(R.id.s2_tab);
        fix = getView(R.id.group_money_fix);
        moneyScrollGroup = getView(R.id.group_money_scroll);
        moneyUnit1 = getView(R.id.tv_label_money);
        moneyUnit2 = getView(R.id.tv_label_money2);
        min = getView(R.id.et_money_min);
        max = getView(R.id.et_money_max);

        // All three grids use 3 columns with the same 17.5f spacing; only the keyword and welfare
        // adapters turn off setNeedEmpty.
        keyword.setLayoutManager(new GridLayoutManager(mActivity, 3));
        keywordAdp = new JobKeywordAdp();
        keywordAdp.setNeedEmpty(false);
        keyword.setAdapter(keywordAdp);
        keyword.addItemDecoration(new GridItem(mActivity, 17.5f));

        rvQuery.setLayoutManager(new GridLayoutManager(mActivity, 3));
        queryAdp = new JobQueryAdp();
        rvQuery.setAdapter(queryAdp);
        rvQuery.addItemDecoration(new GridItem(mActivity, 17.5f));

        rvWelfare.setLayoutManager(new GridLayoutManager(mActivity, 3));
        welfareAdp = new JobWelfareAdp();
        welfareAdp.setNeedEmpty(false);
        rvWelfare.setAdapter(welfareAdp);
        rvWelfare.addItemDecoration(new GridItem(mActivity, 17.5f));

        setListener();

        AndroidBug5497Workaround.assistView(this);
        initData();
    }

    private void initData() {
        // Tabs and the listener are added only while the TabLayout has no tabs, so running
        // initData again on the same layout does not duplicate them.
        int tabCount = tabLayout.getTabCount();
        // 0不是范围薪资 1是范围薪资
        if (tabCount == 0) {
            for (String title : titles) {
                tabLayout.addTab(tabLayout.newTab().setText(title));
            }
            // The first tab added is selected before this listener exists, so the listener never
            // fires for that initial fixed-salary selection; the draft's salary type starts as 1.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    System.out.println("onTabSelected");
                    int selectedTabPosition = tabLayout.getSelectedTabPosition();
                    // state is true for fixed salary, which is stored as salary type 1, and false
                    // for range, stored as 2; selecting tab 1 hides the fixed group, shows the
                    // range group and stores 2.
                    boolean state = selectedTabPosition == 0;
                    fix.setVisibility(state ? View.VISIBLE : View.GONE);
                    moneyScrollGroup.setVisibility(state ? View.GONE : View.VISIBLE);
                    JobCacheUtils.getInstance().setSalaryType(state ? 1 : 2);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }

        // Only edit mode prefills from the cache; a new posting leaves the fields empty.
        if (!JobCacheUtils.getInstance().isEdit()) return;

        JobCacheUtils jobCacheUtils = JobCacheUtils.getInstance();
        experienceText.setText(jobCacheUtils.getExperienceRequireName());
        // JOB_JS_LIST is ordered by id "2", "0", "1", so the stored gender requirement is looked up by id.
        for (WelfLevelModel gender : JobPushConfigs.JOB_JS_LIST) {
            // The stored gender requirement is turned into a string so it can match the string ids
            // of the list entries, e.g. 1 becomes "1".
            if (String.valueOf(jobCacheUtils.getGenderRequire()).equals(gender.getId())) genderText.setText(gender.getName());
        }
        // Any salary type other than 1 is treated as range salary.
        if (jobCacheUtils.getSalaryType() == 1) {
            // 固定薪资
            money.setText(jobCacheUtils.getSalary());
        } else {
            // Selecting tab 1 fires the listener added above, which swaps to the range inputs and
            // writes salary type 2 back to the cache; the tab exists because two titles are always
            // added.
            tabLayout.getTabAt(1).select();
            min.setText(jobCacheUtils.getMinSalary());
            max.setText(jobCacheUtils.getMaxSalary());
        }

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_publish_job_step2;
    }

    @Override
    public void requestData() {
        // Results come back through setListQuery for the settlement grid and setWelfare for the
        // welfare grid.
        presenter.getQuery();
        presenter.getWelfare();
    }

    private void setListener() {
        switchCompat.setOnCheckedChangeListener((compoundButton, b) -> {
            // SMS notification state is stored as 1 when the switch is on and 0 when it is off.
            JobCacheUtils.getInstance().setSmsState(b ? 1 : 0);
        });
        setOnClickListener(this, R.id.publish_job_tv_c1, R.id.publish_job_tv_c2, R.id.cv_code, R.id.tv_fl, R.id.tv_post,R.id.tv_add_keyword,R.id.tv_label_money,R.id.tv_label_money2);
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        requestData();
    }

    @Override
    public void showJustPan(boolean b) {
    }

    @Override
    public void setWelfare(List<WelfLevelModel> result) {
        // This replaces the whole welfare list, while addWelfare appends to it one item at a time.
        welfareAdp.setList(result);
    }

    @Override
    public void setLevel(List<WelfLevelModel> exp) {
    }

    @Override
    public void setListQuery(List<WelfLevelModel> result) {
        queryAdp.setList(result);
    }

    @Override
    public void setUnit(String name) {
        // The chosen unit labels both the fixed and the range salary rows.
        moneyUnit1.setText(name);
        moneyUnit2.setText(name);
    }

    @Override
    public void setExp(String name) {
        experienceText.setText(name);
    }

    @Override
    public void setGen(String name) {
        genderText.setText(name);
    }

    @Override
    public void smsCode(boolean isStart) {
        // A false argument resets the button to its send state; checked is the state onClick
        // requires before it sends a code.
        if (!isStart) {
            code.setText("发送验证码");
            code.setChecked(true);
            return;
        }
        // The countdown shows 59s at once and then one lower value per second; after the tick that
        // shows 1s, codeTimeDown reaches 0, so the button resets and the timer is cancelled about
        // 58 seconds after the start.
        codeTimeDown = 60 - 1;
        code.setText(codeTimeDown-- + "s");
        code.setChecked(false);
        RxTimerUtil.interval(1000L, number -> {
            code.setText(codeTimeDown-- + "s");
            if (codeTimeDown <= 0) {
                code.setText("发送验证码");
                code.setChecked(true);
                RxTimerUtil.cancel();
            }
        });
    }

    @Override
    public void addWelfare(String welfare) {
        // Both welfare and keywords are capped at 8 items, and further additions are silently
        // dropped; custom welfare is created with true as its third argument, while keywords get
        // false.
        if (welfareAdp.getData().size() >= 8) return;
        welfareAdp.addData(new WelfLevelModel("", welfare,true));
        welfareAdp.notifyItemInserted(welfareAdp.getData().size() - 1);
    }

    @Override
    public void addKeyword(String keyword) {
        if (keywordAdp.getData().size() >= 8) return;
        keywordAdp.addData(new WelfLevelModel("", keyword,false));
        keywordAdp.notifyItemInserted(keywordAdp.getData().size() - 1);
    }

    @Override
    public void postJobSuccess(String data) {
        // This closes the loading dialog that checkAllData opened before the request.
        dismissLoadingDialog();
        ToastUtils.show(mActivity, "发布岗位成功");
        activityView(IAcBaseView.class).replaceFragment(JobSuccessFrag.newInstance(data));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.publish_job_tv_c1:
                // The int passed to JobCheckDialog picks the list it shows: 2 for experience, 1
                // for gender, 3 for salary unit.
                JobCheckDialog.newInstance(2).show(fragment.getChildFragmentManager(), "levelDialog");
                break;
            case R.id.publish_job_tv_c2:
                JobCheckDialog.newInstance(1).show(fragment.getChildFragmentManager(), "genDialog");
                break;
            case R.id.cv_code:
                // The phone must be exactly 11 characters before a code is requested; a
                // 10-character entry gets the toast.
                if (TextUtils.isEmpty(phone.getText()) || phone.getText().toString().length() != 11) {
                    ToastUtils.show(mActivity, "请输入正确的手机号码");
                    break;
                }
                // The button stays unchecked while the countdown runs, so taps during it are
                // ignored.
                if (!code.isChecked()) return;
                presenter.smsCode(phone.getText().toString());
                break;
            case R.id.tv_fl: {
                // isShowDialog stays true while the welfare or keyword dialog is open and is
                // cleared by its dismiss callback.
                isShowDialog = true;
                JobWelfareDialog instance = JobWelfareDialog.newInstance(1);
                instance.setDismiss(() -> isShowDialog = false);
                instance.show(fragment.getChildFragmentManager(), "welfareDialog");
                break;
            }
            case R.id.tv_add_keyword: {
                isShowDialog = true;
                JobWelfareDialog instance = JobWelfareDialog.newInstance(2);
                instance.setDismiss(() -> isShowDialog = false);
                instance.show(fragment.getChildFragmentManager(), "keywordDialog");
                break;
            }
            case R.id.tv_label_money:
            case R.id.tv_label_money2:
                JobCheckDialog.newInstance(3).show(fragment.getChildFragmentManager(), "unitDialog");
                break;
            case R.id.tv_post:
                checkAllData();

                break;
        }
    }

    private void checkAllData() {
        // Checks run in form order: experience, gender, settlement, salary for the selected tab,
        // phone, then code. The first failure shows a toast and stops.
        if (TextUtils.isEmpty(experienceText.getText())) {
            ToastUtils.show(mActivity, "请选择经验要求");
            return;
        }
        if (TextUtils.isEmpty(genderText.getText())) {
            ToastUtils.show(mActivity, "请选择性别要求");
            return;
        }
        // getLast returns -1 when no settlement option is chosen; otherwise it is the index used
        // at the settlement-id step below.
        if (queryAdp.getLast() == -1) {
            ToastUtils.show(mActivity, "请选择结算方式");
            return;
        }
        boolean salaryIsFixed = tabLayout.getSelectedTabPosition() == 0;
        if (salaryIsFixed && TextUtils.isEmpty(money.getText())) {
            ToastUtils.show(mActivity, "请输入薪资");
            return;
        }
        if (!salaryIsFixed && TextUtils.isEmpty(min.getText())) {
            ToastUtils.show(mActivity, "请输入最小薪资");
            return;
        }
        if (!salaryIsFixed && TextUtils.isEmpty(max.getText())) {
            ToastUtils.show(mActivity, "请输入最大薪资");
            return;
        }
        try {
            // Max must be strictly greater than min, so min 3000 and max 3000 is rejected. Text
            // that is not a number makes new Double throw, and the catch shows the salary toast.
            if (!salaryIsFixed && new Double(max.getText().toString()) <= new Double(min.getText().toString())) {
                ToastUtils.show(mActivity, "最大薪资不能小于或者最小薪资");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtils.show(mActivity, "请输入薪资");
            return;
        }
        // Only emptiness is checked here; the 11-character phone rule applies only when a code is
        // requested.
        if (TextUtils.isEmpty(phone.getText())) {
            ToastUtils.show(mActivity, "请输入联系方式");
            return;
        }
        if (TextUtils.isEmpty(etCode.getText())) {
            ToastUtils.show(mActivity, "请输入验证码");
            return;
        }

        JobCacheUtils instance = JobCacheUtils.getInstance();
        // The id of the settlement item at the selected index is stored, not its name.
        instance.setSettlementTypeId(queryAdp.getData().get(queryAdp.getLast()).getId());

        // All three salary fields are written whatever tab is selected.
        instance.setSalary(money.getText().toString());
        instance.setMinSalary(min.getText().toString());
        instance.setMaxSalary(max.getText().toString());
        instance.setContactPhone(phone.getText().toString());
        instance.setSmsCode(etCode.getText().toString());


        // Every keyword is sent, but only welfare items whose isCheck is true.
        List<String> keywordList = new ArrayList<>();
        for (WelfLevelModel keyword : keywordAdp.getData()) {
            keywordList.add(keyword.getName());
        }
        instance.setKeyList(keywordList);

        List<String> welfareList = new ArrayList<>();
        for (WelfLevelModel welfare : welfareAdp.getData()) {
            if (welfare.isCheck()) {
                welfareList.add(welfare.getName());
            }
        }

        instance.setWelfareList(welfareList);

        showLoadingDialog();
        // With no uploaded image URL in the cache, the local image path is uploaded; otherwise the
        // job is posted directly.
        if (TextUtils.isEmpty(JobCacheUtils.getInstance().getImgHttpUrl())) {
            presenter.uploadImg(JobCacheUtils.getInstance().getImgPath());
        } else {
            presenter.postJob();
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancelling the timer stops the countdown callback from touching the button after detach.
        RxTimerUtil.cancel();
        // 防止下次进入页面仍然存在图片地址，重新编辑后需要再次提交
        JobCacheUtils.getInstance().setImgHttpUrl("");

    }
}
