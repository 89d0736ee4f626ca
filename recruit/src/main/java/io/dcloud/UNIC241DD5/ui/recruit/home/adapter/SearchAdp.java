/*
 * Binds JobUserModel search results and picks each row's view from that item's own sign-up state.
 * It keeps a check flag whose clearing deselects all items.
 */
package io.dcloud.UNIC241DD5.ui.recruit.home.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.module.LoadMoreModule;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.recruit.JobUserModel;
import io.dcloud.UNIC241DD5.ui.recruit.home.adapter.view.JobUserView1;
import io.dcloud.UNIC241DD5.ui.recruit.home.adapter.view.JobUserView2;
import io.dcloud.UNIC241DD5.ui.recruit.home.adapter.view.JobUserView3;
import io.dcloud.UNIC241DD5.ui.recruit.home.adapter.view.JobUserView4;

import java.util.List;

import pers.nchz.thatmvp.view.IRvBaseView;

public class SearchAdp extends EasyAdapter<JobUserModel> implements LoadMoreModule {

    private boolean isCheck;

    @Override
    protected IRvBaseView createView(ViewGroup parent, int viewType) {

        IRvBaseView view;

        // Sign-up state 1, 2 and 3 map to JobUserView1 to 3. Any other state, such as 0, gets
        // JobUserView4.
        switch (viewType) {
            case 1:
                view = new JobUserView1();
                break;
            case 2:
                view = new JobUserView2();
                break;
            case 3:
                view = new JobUserView3();
                break;
            default:
                view = new JobUserView4();
        }
        return view;
    }

    // the view type is the item's sign-up state
    @Override
    protected int getDefItemViewType(int position) {
        List<JobUserModel> list = getData();
        // The state is read from the item each time, so a changed state only moves the row to
        // another view after the adapter is notified and rebinds it.
        return list.get(position).getSignUpState();
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
        // Setting true keeps current selections. Setting false clears every item's select flag,
        // then redraws all rows.
        if (isCheck) {
            return;
        }
        List<JobUserModel> data = getData();
        for (JobUserModel model : data) {
            model.setSelect(false);
        }
        notifyDataSetChanged();
    }
}
