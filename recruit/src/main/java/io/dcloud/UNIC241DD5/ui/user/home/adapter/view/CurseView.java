/*
 * Shows a collected course in the item_exam layout, the same layout ExamView uses. The post and
 * label views are hidden, the number slot shows the creation time formatted by
 * TimeUtil.getTimeYYYYMMDD, and the name slot shows the course name. A video icon appears only for
 * course type 3, and a price tag is always visible.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter.view;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldalix.base.utils.TimeUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.user.CollCourseModel;

import pers.nchz.thatmvp.view.RvBaseView;

public class CurseView extends RvBaseView<CollCourseModel> {

    TextView name;
    TextView number;
    CheckedTextView post;
    CheckedTextView price;
    ImageView video;
    TextView label;


    @Override
    public void initView() {
        name = getView(R.id.exam_tv_name);
        number = getView(R.id.exam_tv_number);
        post = getView(R.id.exam_tv_post);
        price = getView(R.id.exam_tv_price);
        video = getView(R.id.exam_iv_video);
        label = getView(R.id.exam_tv_label);
    }

    @Override
    public void setData(CollCourseModel examModel) {
        // Every visibility and checked state is set on each bind rather than only when it changes,
        // so nothing a view showed for an earlier model carries over.
        post.setVisibility(View.GONE);
        label.setVisibility(View.GONE);
        number.setText(TimeUtil.getTimeYYYYMMDD(examModel.getCreateTime()));
        name.setText(examModel.getCourseName());

        if(examModel.getCourseType()==3){
            video.setVisibility(View.VISIBLE);
        }else {
            video.setVisibility(View.GONE);
        }

        // The checked state marks a free course. A price of 0 gives a checked tag reading 免费. Any
        // other price p gives an unchecked tag reading "￥ " followed by p.
        if(examModel.getPrice()==0){
            price.setChecked(true);
            price.setText("免费");
        }else {
            price.setChecked(false);
            price.setText("￥ " + examModel.getPrice());
        }
        price.setVisibility(View.VISIBLE);

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_exam;
    }
}
