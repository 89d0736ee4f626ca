/*
 * Shows courses in a two-column grid with side margins and opens the tapped course's details
 * activity by its id. setAdapter must run before setData, which only replaces the adapter's list.
 */
package io.dcloud.UNIC241DD5.ui.user.main.adapter.rv;

import androidx.recyclerview.widget.GridLayoutManager;

import com.eldalix.base.weiget.GridItem;

import io.dcloud.UNIC241DD5.base.adp.RvListView;
import io.dcloud.UNIC241DD5.model.yoya.CourseEntity;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.CourseListAdp;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.CourseDetailsV2Activity;

import java.util.List;

public class CourseAdpView extends RvListView<CourseEntity> {

    CourseListAdp adp;

    @Override
    protected void setAdapter() {
        setMargin(19, 0, 19, 0);
        adp = new CourseListAdp();
        rv.setLayoutManager(new GridLayoutManager(mActivity,2));
        rv.setAdapter(adp);
        rv.addItemDecoration(new GridItem(mActivity, 5, 8, 0));
        adp.setOnItemClickListener((adapter, view, index) -> {
            // The entry is taken from the outer list at this row, so it must hold the same courses
            // given to setData.
            CourseEntity item = list.get(position).get(index);
            CourseDetailsV2Activity.startActivity(mActivity,item.getId());
        });
    }

    @Override
    public void setData(List<CourseEntity> data) {
        adp.setList(data);
    }
}
