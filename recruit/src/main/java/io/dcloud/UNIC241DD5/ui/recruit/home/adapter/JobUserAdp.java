/*
 * Binds JobUserModel rows with one row view for the whole adapter, fixed by the constructor's
 * type. It also holds a check flag that can clear item selections.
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

public class JobUserAdp extends EasyAdapter<JobUserModel> implements LoadMoreModule {

    /**
     * Set once in the constructor; it is never read per item.
     */
    private int type;
    private boolean isCheck;

    public JobUserAdp(int type) {
        this.type = type;
    }

    @Override
    protected IRvBaseView createView(ViewGroup parent, int viewType) {


        // Type 1, 2 and 3 pick JobUserView1 to 3. Any other value, such as 0 or 4, gets
        // JobUserView4.
        switch (type) {
            case 1:
                return new JobUserView1();
            case 2:
                return new JobUserView2();
            case 3:
                return new JobUserView3();
            default:
                return new JobUserView4();
        }
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
        // Turning the flag on returns early and leaves selections as they are. Only turning it off
        // clears every item's select flag and redraws all rows.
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
