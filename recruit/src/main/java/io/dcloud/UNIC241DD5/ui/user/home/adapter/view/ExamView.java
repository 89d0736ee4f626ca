/*
 * Binds an ExamModel into the item_exam layout: the exam name, the question count followed by 道题,
 * and a submit-state tag in the post view. The price and video views are looked up but not set
 * here.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter.view;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.user.ExamModel;

import pers.nchz.thatmvp.view.RvBaseView;

public class ExamView extends RvBaseView<ExamModel> {

    TextView name;
    TextView number;
    CheckedTextView post;
    CheckedTextView price;
    ImageView video;

    @Override
    public void initView() {
        name = getView(R.id.exam_tv_name);
        number = getView(R.id.exam_tv_number);
        post = getView(R.id.exam_tv_post);
        price = getView(R.id.exam_tv_price);
        video = getView(R.id.exam_iv_video);
    }

    @Override
    public void setData(ExamModel examModel) {
        name.setText(examModel.getExamName());
        number.setText(examModel.getQuestionNumber() + "道题");

        // The tag is checked only for state 1. States 0 and 1 get their own text, and any other
        // value, such as 2 or -1, falls to the last branch, which is unchecked and reads 未参加.
        int state = examModel.getSubmitState();
        if(state==0){
            //0未提交
            post.setChecked(false);
            post.setText("未提交");
        }else if(state==1){
            //1已提交
            post.setChecked(true);
            post.setText("已提交");
        }else {
            post.setChecked(false);
            post.setText("未参加");
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_exam;
    }
}
