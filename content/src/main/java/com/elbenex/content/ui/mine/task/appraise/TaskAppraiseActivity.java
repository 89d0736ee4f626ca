/*
 * Lets the user edit a task's three evaluation texts and sends them back to the screen that opened
 * it. openAction packs the record id, the current texts and the row position into the intent.
 * initData reads them back, initView fills the fields and counters, and initListener keeps each
 * counter in step with typing. Submitting hands the id and typed texts to the presenter, which
 * gets this activity as its view in initView. success then returns the texts with result code 99.
 */
package com.elbenex.content.ui.mine.task.appraise;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;

/**
 * 任务评价
 */
public class TaskAppraiseActivity extends BaseMvpActivity<TaskAppraiseView, TaskAppraisePresenter>
        implements TaskAppraiseView {

    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_tv_right_btn)
    TextView idTvRightBtn;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_et_explain)
    EditText idEtExplain;
    @BindView(R.id.id_tv_explain_limit)
    TextView idTvExplainLimit;
    @BindView(R.id.id_et_camp)
    EditText idEtCamp;
    @BindView(R.id.id_tv_camp_limit)
    TextView idTvCampLimit;
    @BindView(R.id.id_et_course)
    EditText idEtCourse;
    @BindView(R.id.id_tv_course_limit)
    TextView idTvCourseLimit;
    /**
     * Filled from the launching intent in initData; id goes out with each submit, while the three
     * texts only seed the edit fields in initView.
     */
    private String id, explain, camp, course;
    private int pos;

    /**
     * Started for result. The caller must check result code 99 from success, which sends back the
     * edited texts and this same pos.
     */
    public static void openAction(Activity activity, String id, String explain,
                                  String camp, String course, int pos, int code) {
        // The extra keys set here must match the ones initData reads; the request code is the
        // caller's own and is separate from the result code 99 set in success.
        Intent intent = new Intent(activity, TaskAppraiseActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("explain", explain);
        intent.putExtra("camp", camp);
        intent.putExtra("course", course);
        intent.putExtra("pos", pos);
        activity.startActivityForResult(intent, code);
    }

    @Override
    public void initData() {
        // Any string extra the caller left out comes back null, and setText in initView then shows
        // an empty field.
        id = getIntent().getStringExtra("id");
        explain = getIntent().getStringExtra("explain");
        camp = getIntent().getStringExtra("camp");
        course = getIntent().getStringExtra("course");
        // pos is -1 when the caller passed no position.
        pos = getIntent().getIntExtra("pos", -1);
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_task_appraise;
    }

    @Override
    public void initListener() {
        //监听输入文字长度
        idEtExplain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 50. For example, 12 characters reads "12/50".
                idTvExplainLimit.setText(s.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The camp and course watchers work like the explain one, each updating only its own
        // counter with the same 50 total.
        idEtCamp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                idTvCampLimit.setText(s.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        idEtCourse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                idTvCourseLimit.setText(s.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void initLoad() {

    }

    @Override
    public void initView() {
        // The presenter must be set up before any submit, since onViewClicked calls it; this
        // activity is passed in as the view it reports to.
        presenter.init(context, this);
        initToolbar(this, idRlToolbar);
        idTvTitle.setText("评价");
        idTvRightBtn.setVisibility(View.VISIBLE);
        idTvRightBtn.setText("提交");

        // These fields must already hold the intent values, so initData has to have run before
        // this method.
        idEtExplain.setText(explain);
        idEtCamp.setText(camp);
        idEtCourse.setText(course);
        // A task never evaluated has no texts yet: the counters read the fields, "0/50".
        idTvExplainLimit.setText(idEtExplain.length() + "/50");
        idTvCampLimit.setText(idEtCamp.length() + "/50");
        idTvCourseLimit.setText(idEtCourse.length() + "/50");

    }

    @Override
    protected TaskAppraisePresenter createPresenter() {
        return new TaskAppraisePresenter();
    }

    @OnClick({R.id.id_img_back, R.id.id_tv_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                // Back sets no result, so the caller gets the canceled result rather than 99.
                finish();
                break;
            case R.id.id_tv_right_btn:
                // Empty-field checks happen in the presenter, which shows a toast and sends
                // nothing.
                presenter.submitEvaluation(id, idEtExplain.getText().toString(),
                        idEtCamp.getText().toString(), idEtCourse.getText().toString());
                break;
        }
    }

    @Override
    public void success(String explain, String camp, String course) {
        // The texts come from the success call, not from the fields, and use the same keys as the
        // extras openAction sends.
        Intent intent = new Intent();
        intent.putExtra("explain", explain);
        intent.putExtra("camp", camp);
        intent.putExtra("course", course);
        intent.putExtra("pos", pos);
        // pos is returned unchanged so the list screen can update the row that was edited.
        setResult(99, intent);
        finish();
    }

}
