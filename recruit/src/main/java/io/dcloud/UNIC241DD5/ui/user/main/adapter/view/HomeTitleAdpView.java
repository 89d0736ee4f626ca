/*
 * Binds a home section header: its title text, a background image and a "more" link whose target
 * depends on the entry's id. setData also sets the row's top margin, giving id 4 a 10dp gap and
 * every other id none.
 */
package io.dcloud.UNIC241DD5.ui.user.main.adapter.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldalix.base.utils.DimenTransitionUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.configs.SubConfigs;
import io.dcloud.UNIC241DD5.configs.model.MenuSetting;
import io.dcloud.UNIC241DD5.utils.JobListFilter;
import io.dcloud.UNIC241DD5.utils.StartActivityUtils;

import pers.nchz.thatmvp.view.RvBaseView;

public class HomeTitleAdpView extends RvBaseView<MenuSetting> {
    View img;
    TextView title;

    @Override
    public void initView() {
        img = getView(R.id.view_home);
        title = getView(R.id.tv_title);
        getView(R.id.tv_home_more).setOnClickListener(v -> {
            // The id of the entry at this view's position picks the destination: 3 opens the plain
            // home activity, 1 the sub page, 2 the task list and 5 the course list; any other id
            // does nothing.
            if (list.get(position).getId() == 3) {
                StartActivityUtils.startHomeActivity(mActivity);
            } else if (list.get(position).getId() == 1) {
                // The level-1 category filter is set to "5" before the sub page titled by
                // SubConfigs.getName(5) is started.
                JobListFilter.getInstance().setLevel1CategoryId("5");
                StartActivityUtils.startHomeActivity(mActivity, Constants.FRAG_HOME_SUB, SubConfigs.getName(5));
            } else if (list.get(position).getId() == 2) {
                StartActivityUtils.startHomeActivity(mActivity, Constants.FRAG_HOME_TASK, "");
            } else if (list.get(position).getId() == 5) {
                StartActivityUtils.startHomeActivity(mActivity, Constants.FRAG_HOME_COURSE, "");
            }

        });
    }

    @Override
    public void setData(MenuSetting data) {
        // Both branches write the margin, so a recycled view never keeps a 10dp gap left over from
        // an id-4 entry.
        if (data.getId() == 4) {
            setMarginTop(10);
        } else {
            setMarginTop(0);
        }
        title.setText(data.getText());
        img.setBackgroundResource(data.getImgRes());
    }

    public void setMarginTop(int top) {
        // The cast requires the root to sit directly in a RecyclerView; the dp value is converted
        // to pixels for the current screen.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) rootView.getLayoutParams();
        lp.topMargin = DimenTransitionUtil.dp2px(mActivity, top);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_home_title;
    }
}
