/*
 * Shows one WelfLevelModel name as a keyword chip. Its remove icon deletes that item from the
 * shared list and tells the adapter about the change.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.adapter.view;

import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.WelfLevelModel;

import pers.nchz.thatmvp.view.RvBaseView;

public class KeywordAdpView extends RvBaseView<WelfLevelModel> {

    TextView textView;

    ImageView img;

    @Override
    public void initView() {
        textView = getView(R.id.tv_keyword);
        img = getView(R.id.iv_remove);

        img.setOnClickListener(v -> {
            list.remove(position);
            adapter.notifyItemRemoved(position);
            // Every later row shifts up by one, so those rows are rebound. For example, if 2 items
            // are left after removing index 0, rows 0 to 1 are refreshed.
            adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
        });
    }

    @Override
    public void setData(WelfLevelModel data) {
        textView.setText(data.getName());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_job_keyword;
    }

}
