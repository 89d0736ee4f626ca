/*
 * Row view for submitted ExamModel items. It binds the name, the question count with "道题", and a
 * review-state label whose checked flag drives its styling.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.adapter.view;

import android.widget.CheckedTextView;
import android.widget.TextView;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.user.ExamModel;

import pers.nchz.thatmvp.view.RvBaseView;

public class ExamListSubmitAdpView extends RvBaseView<ExamModel> {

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
        // Only state 2 is checked and labelled "未批阅"; every other value shows "已批阅" unchecked.
        state.setChecked(examModel.getState() == 2);
        state.setText(examModel.getState() == 2 ? "未批阅" : "已批阅");
        title.setText(examModel.getExamName());
        number.setText(examModel.getQuestionNumber() + "道题");
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.user_item_exam_list_submit;
    }
}
