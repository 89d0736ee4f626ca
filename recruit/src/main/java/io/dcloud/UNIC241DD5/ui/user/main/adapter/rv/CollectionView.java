/*
 * Shows collected courses in a two-column grid and opens the tapped course's details. setAdapter
 * builds the adapter, grid and click handler, and setData only swaps the adapter's list, so
 * setAdapter must run first. A click shows the details as a fragment inside the host activity when
 * it offers IAcBaseView, and otherwise starts a home activity on the details fragment.
 */
package io.dcloud.UNIC241DD5.ui.user.main.adapter.rv;

import androidx.recyclerview.widget.GridLayoutManager;

import com.eldalix.base.weiget.GridItem;

import io.dcloud.UNIC241DD5.base.adp.RvListView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.model.user.CollCourseModel;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.StudentDetailsFrag;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.CollAdp;
import io.dcloud.UNIC241DD5.utils.StartActivityUtils;

import java.util.List;

public class CollectionView extends RvListView<CollCourseModel> {
    CollAdp adp;

    @Override
    protected void setAdapter() {
        adp = new CollAdp();
        rv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rv.setAdapter(adp);
        rv.addItemDecoration(new GridItem(mActivity, 5, 10, 5));
        adp.setOnItemClickListener((adapter, view, index) -> {
            // The item is read from the outer list's entry at this row, not from adp, so that
            // entry must be the same list passed to setData for index to match.
            CollCourseModel item = list.get(position).get(index);
            IAcBaseView baseView = activityView(IAcBaseView.class);
            if (baseView == null) {
                // The course id becomes a string by concatenation, e.g. 42 becomes "42".
                StartActivityUtils.startHomeActivity(mActivity, Constants.FRAG_HOME_DETAILS,
                        item.getCourseId() + "", item.getCourseType());
            } else {
                // Passes an empty second argument and false as the last flag.
                baseView.replaceFragment(StudentDetailsFrag.newInstance(
                        item.getCourseId() + "", "", item.getCourseType(),
                        false));
            }
        });
    }

    @Override
    public void setData(List<CollCourseModel> data) {
        adp.setList(data);
    }

}
