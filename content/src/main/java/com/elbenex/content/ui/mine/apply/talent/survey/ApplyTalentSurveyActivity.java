/*
 * Screen where the user ticks which course-design and course-execution tasks they are willing to
 * do, then submits or skips. initData builds two fixed lists of SurveyBean options. initView wraps
 * each list in a SurveyAdapter that shares the same list object, and initListener toggles a bean's
 * checked flag on tap and redraws that list. The adapters need the lists from initData, and the
 * listeners need the adapters from initView, so that order must hold. Confirm passes both lists to
 * the presenter, which calls confirmSuccess to close the screen after a successful submit.
 */
package com.elbenex.content.ui.mine.apply.talent.survey;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.rx.RxBus;

import java.util.ArrayList;

public class ApplyTalentSurveyActivity extends BaseMvpActivity<ApplyTalentSurveyView, ApplyTalentSurveyPresenter> implements ApplyTalentSurveyView {


    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_tv_right)
    TextView idTvRight;
    @BindView(R.id.id_v_line)
    View idVLine;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_rv_design)
    RecyclerView idRvDesign;
    @BindView(R.id.id_rv_execute)
    RecyclerView idRvExecute;
    @BindView(R.id.id_btn_confirm)
    Button idBtnConfirm;
    /**
     * Option lists owned by this screen. The adapters render these same list instances, so a bean
     * toggled here is exactly what the adapter draws and what the presenter later reads.
     */
    private ArrayList<SurveyBean> designData;
    private ArrayList<SurveyBean> executeData;

    /**
     * Starts the screen with no extras, since every option is built locally.
     */
    public static void openAction(Context context) {
        Intent intent = new Intent(context, ApplyTalentSurveyActivity.class);
        context.startActivity(intent);
    }

    private SurveyAdapter designAdapter;
    private SurveyAdapter executeAdapter;

    @Override
    public void confirmSuccess() {
        finish();
    }

    @Override
    public void initData() {
        designData = new ArrayList<>();
        designData.add(new SurveyBean("基于资源点的教案设计"));
        designData.add(new SurveyBean("基于学科知识的教案设计"));
        designData.add(new SurveyBean("研究性学习课程/课题设计"));
        executeData = new ArrayList<>();
        executeData.add(new SurveyBean("线上执行：研学前、研学后课程辅导"));
        executeData.add(new SurveyBean("线下执行：线下带团+课程讲解"));
        executeData.add(new SurveyBean("线下执行：主题讲座/课题设计"));
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_apply_talent_survey;
    }

    @Override
    public void initListener() {
        designAdapter.setOnItemClickListener(new SurveyAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String name, int position) {
                // Flips the tapped bean in place, then redraws the whole list so its highlight
                // updates. For example, an unchecked second design option becomes checked.
                boolean isCheck = designData.get(position).isChecked();
                designData.get(position).setChecked(!isCheck);
                designAdapter.notifyDataSetChanged();
            }
        });
        executeAdapter.setOnItemClickListener(new SurveyAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String name, int position) {
                boolean isCheck = executeData.get(position).isChecked();
                executeData.get(position).setChecked(!isCheck);
                executeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initLoad() {
    }

    @Override
    public void initView() {
        // Registers this activity as the presenter's view, which submitSurvey later uses to call
        // confirmSuccess.
        presenter.init(context, this);
        initToolbar(this, idRlToolbar);
        idTvTitle.setText("愿意做什么");
        idTvRight.setVisibility(View.VISIBLE);
        idTvRight.setText("跳过");
        // Nested scrolling is turned off for both lists, so they do not take part in a parent's
        // nested scroll.
        idRvDesign.setNestedScrollingEnabled(false);
        idRvDesign.setLayoutManager(new LinearLayoutManager(context));
        designAdapter = new SurveyAdapter(context, designData);
        idRvDesign.setAdapter(designAdapter);
        idRvExecute.setNestedScrollingEnabled(false);
        idRvExecute.setLayoutManager(new LinearLayoutManager(context));
        executeAdapter = new SurveyAdapter(context, executeData);
        idRvExecute.setAdapter(executeAdapter);
    }

    @Override
    protected ApplyTalentSurveyPresenter createPresenter() {
        return new ApplyTalentSurveyPresenter();
    }

    @OnClick({R.id.id_img_back, R.id.id_tv_right, R.id.id_btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and skip share one path: both post 1 on RxBus and finish without sending any
            // answers.
            case R.id.id_img_back:
            case R.id.id_tv_right:
                RxBus.$().post(1);
                finish();
                break;
            // Confirm submits even when nothing is ticked; the presenter then sends an empty
            // array.
            case R.id.id_btn_confirm:
                presenter.submitSurvey(designData, executeData);
                break;
        }
    }
}
