/*
 * Shows one exam's details and its linked course, and starts the exam. initView reads examId,
 * courseId and courseType from the bundle. requestData chooses the ExamPre call by whether
 * courseId is present. setData stores the returned model and fills the labels and the state badge.
 * Taps on the exam item or start button either open the exam's H5 page in a WebLoadFrag when there
 * is no course id, or ask the presenter to start it with the course keys. The course row opens the
 * course details. Both click paths do nothing until setData has stored a model.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldalix.base.network.cache.UserInfoCache;
import com.eldalix.base.utils.DimenTransitionUtil;
import com.eldalix.base.utils.GlideUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.fragment.WebLoadFrag;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.model.user.ExamDetailsModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.StudentDetailsFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.presenter.ExamPre;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IExamDetailsView;

public class ExamDetailsView extends BaseView<ExamPre> implements IExamDetailsView{

    TextView time;
    TextView number;
    TextView all;

    TextView examTitle;
    TextView examNumber;
    CheckedTextView examState;
    /**
     * Exam id read from the bundle; it is empty when the key is missing.
     */
    private String id;

    /**
     * An empty value selects the single-argument exam request and the H5 start route. A non-empty
     * value selects the course-scoped variants of both.
     */
    private String courseId;

    /**
     * Defaults to 1 when the bundle has no courseType.
     */
    private int courseType;

    ImageView imageView;
    TextView curseTitle;
    TextView curseNumber;

    /**
     * Last model from setData. It stays null until the first response, and both click branches
     * check for that.
     */
    ExamDetailsModel model;

    TextView start;

    @Override
    public void initView(Bundle savedInstanceState) {
        id=savedInstanceState.getString("examId","");
        courseId=savedInstanceState.getString("courseId","");
        courseType=savedInstanceState.getInt("courseType",1);

        TitleView titleView=new TitleView();
        addSubView(titleView,savedInstanceState,0);
        presenter.getView(ITitleView.class).setTitle(getString(R.string.exam_content));

        time=getView(R.id.exam_details_time);
        number=getView(R.id.exam_details_number);
        all=getView(R.id.exam_details_all);
        examTitle=getView(R.id.exam_item_title);
        examNumber=getView(R.id.exam_item_number);
        examState=getView(R.id.exam_item_state);

        imageView=getView(R.id.exam_details_iv);
        curseTitle=getView(R.id.exam_details_curse);
        curseNumber=getView(R.id.exam_details_curse_number);

        start=getView(R.id.exam_details_start);

        initListener();
    }

    @Override
    public void requestData() {
        // Example: courseId "" → getExamDetails(id); courseId "7" → getExamDetails(id, "7",
        // courseType).
        if(TextUtils.isEmpty(courseId)){
            presenter.getExamDetails(id);
        }else {
            presenter.getExamDetails(id,courseId,courseType);
        }
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        // Delegates to requestData, so the first load and later reloads make the same call.
        requestData();
    }

    private void initListener(){
        setOnClickListener(this,R.id.exam_item_details,R.id.exam_details_start,
                R.id.exam_details_cl2);
    }

    @Override
    public void setData(ExamDetailsModel model) {
        this.model=model;
        // submitState 1 relabels the start button and picks the submitted badge drawable. For
        // other values the button label is left unchanged.
        if(model.getSubmitState()==1){
            start.setText("再次提交");
            examState.setBackgroundResource(R.drawable.selector_exam_list_submit);
        }else {
            examState.setBackgroundResource(R.drawable.selector_exam_list_no_submit);
        }
        //状态（1考试中，2 未批阅， 3已批阅，4已超时）
        examState.setChecked(model.getState()==1||model.getState()==3);
        // setData runs again after beginExam: a badge hidden for the not-started state shows again
        examState.setVisibility(View.VISIBLE);

        // The badge is checked for states 1 and 3 and unchecked for 2, 4 and unknown values.
        if(model.getState()==1){
            examState.setText("考试中");
        }else if(model.getState()==2){
            examState.setText("未批阅");
        }else if(model.getState()==3){
            examState.setText("已批阅");
        }else if(model.getState()==4){
            examState.setText("已超时");
        }else {
            // Any state outside 1–4 hides the badge but keeps its space, because INVISIBLE is used
            // rather than GONE.
            examState.setVisibility(View.INVISIBLE);
        }

        // Concatenating with "" turns the numeric fields into text for the labels.
        time.setText(""+model.getParticipateTimeLimit());
        number.setText(""+model.getQuestionNumber());
        examNumber.setText(model.getQuestionNumber()+"道题");
        all.setText(""+model.getTotalScore());

        examTitle.setText(model.getExamName());

        GlideUtil.loadRectImage(mActivity, model.getCourseCoverUrl(), imageView,2);


        curseTitle.setText(model.getTrainCourseTitle());
        curseNumber.setText("已更新"+model.getCourseNumber()+"节");

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.exam_item_details:
            case R.id.exam_details_start:
                //状态（1考试中，2 未批阅， 3已批阅，4已超时）
                if(model==null||model.getState()==4
                ||model.getState()==3){
                    return;
                }
                if(TextUtils.isEmpty(courseId)){
                    // The H5 URL gets half the status bar height and the current token appended.
                    // Example: a 49 px status bar and a URL ending "?id=5" give
                    // "?id=5&statusHeight=24&token=…", because the division is an integer
                    // division. The suffix starts with '&', so it relies on getH5Url already
                    // having a query string.
                    activityView(IAcBaseView.class).replaceFragment(WebLoadFrag.
                            newInstance("",model.getH5Url()+"&statusHeight="+
                                    (DimenTransitionUtil.getStatusBarHeight(mActivity)/2)+"&token="+
                                    UserInfoCache.getInstance().getToken()));
                }else {
                    // With a course id, the presenter's startExam is called instead of opening the
                    // H5 page.
                    presenter.startExam(id,courseId,courseType);
                }
                break;
            case R.id.exam_details_cl2:
                if(model==null){
                    return;
                }
                // A null course type falls back to 1, the same default used for courseType read
                // from the bundle.
                activityView(IAcBaseView.class)
                        .replaceFragment(StudentDetailsFrag.newInstance(
                                model.getTrainCourseId(),"",model.getCourseType()==null?1:model.getCourseType(),false));
                break;
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.user_view_exam_details;
    }
}
