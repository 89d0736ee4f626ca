/*
 * Row view for ExamModel items. It binds the exam name, the question count followed by "道题", and a
 * state label whose checked flag drives its styling.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.adapter.view;

import android.widget.CheckedTextView;
import android.widget.TextView;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.user.ExamModel;

import pers.nchz.thatmvp.view.RvBaseView;

public class ExamListAdpView extends RvBaseView<ExamModel> {

    TextView title;
    TextView number;
    CheckedTextView state;

    @Override
    public void initView() {
        title = getView(R.id.exam_item_title);
        number = getView(R.id.exam_item_number);
        state = getView(R.id.exam_item_state);
    }

    @Override
    public void setData(ExamModel examModel) {
        // Only state 1 is checked and labelled "考试中"; any other value shows "已失效" unchecked.
        state.setChecked(examModel.getState() == 1);
        state.setText(examModel.getState() == 1 ? "考试中" : "已失效");
        title.setText(examModel.getExamName());
        number.setText(examModel.getQuestionNumber() + "道题");
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.user_item_exam_list;
    }
}
