/*
 * Shows the job-time options from MineConfigs.MINE_JOB_TIME as a single-choice list. Picking a new
 * option checks it, unchecks the previous one, passes it to the host activity's
 * IMineJobView.setTime and closes the dialog. The adapter's last index holds the current selection
 * throughout.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.widget;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.widget.BaseDialog;
import io.dcloud.UNIC241DD5.configs.MineConfigs;
import io.dcloud.UNIC241DD5.model.user.CategoryModel;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.SubTypeAdp;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IMineJobView;

import java.util.List;

public class JobTimeDialog extends BaseDialog {
    RecyclerView recyclerView;
    SubTypeAdp adp;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setTrend(true);
        recyclerView = getView(R.id.item_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adp = new SubTypeAdp();
        recyclerView.setAdapter(adp);
        adp.setOnItemClickListener((adapter, view, position) -> {
            List<CategoryModel> data = adp.getData();
            // Tapping the option that is already selected does nothing and leaves the dialog open.
            if (adp.getLast() == position) {
                return;
            }
            if (adp.getLast() != -1) {
                data.get(adp.getLast()).setCheck(false);
                adp.notifyItemChanged(adp.getLast());
            }
            data.get(position).setCheck(true);

            adp.setLast(position);
            adp.notifyItemChanged(adp.getLast());

            activityView(IMineJobView.class).setTime(data.get(position));
            dismiss();
        });
        // The check flags live on the CategoryModel objects of MINE_JOB_TIME, so last time's pick
        // is found here and becomes the starting selection. With none checked, last keeps whatever
        // value the adapter starts with.
        for (int i = 0; i < MineConfigs.MINE_JOB_TIME.size(); i++) {
            if (MineConfigs.MINE_JOB_TIME.get(i).isCheck()) {
                adp.setLast(i);
                break;
            }
        }
        adp.setList(MineConfigs.MINE_JOB_TIME);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_base_rv;
    }
}
