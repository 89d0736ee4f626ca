/*
 * Row view for a category title in a list. It shows the category name as text in place of the
 * image, and its more button opens a StudentListFrag for that row's category.
 */
package io.dcloud.UNIC241DD5.ui.user.main.adapter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.model.user.CategoryModel;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.StudentListFrag;

import pers.nchz.thatmvp.view.RvBaseView;

public class TitleAdpView extends RvBaseView<CategoryModel> {
    ImageView img;
    TextView title;

    @Override
    public void initView() {
        img = getView(R.id.iv_home_title);
        title = getView(R.id.tv_title);
        img.setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
        // The click reads the inherited list and position when it is tapped, so it uses the row
        // bound at that moment; the id is turned into a string for newInstance.
        getView(R.id.tv_home_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityView(IAcBaseView.class).replaceFragment(StudentListFrag.newInstance(list.get(position).getId() + ""));
            }
        });
    }

    @Override
    public void setData(CategoryModel model) {
        title.setText(model.getCategoryName());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_home_title;
    }
}
