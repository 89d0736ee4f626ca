/*
 * Shows one welfare string as a label whose background and text color rotate by row position.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.adapter.view;

import android.widget.TextView;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.configs.PreViewConfigs;

import pers.nchz.thatmvp.view.RvBaseView;

public class JobPreWelfareView extends RvBaseView<String> {

    TextView textView;

    @Override
    public void initView() {
        textView = getView(R.id.job_preview_item_tv);
    }

    @Override
    public void setData(String data) {
        // position % 3 cycles through three styles: rows 0, 3 and 6 get the first one, rows 1 and
        // 4 the second, rows 2 and 5 the third. Both lists must therefore hold at least three
        // entries.
        rootView.setBackgroundResource(PreViewConfigs.LABEL_LIST.get(position % 3));
        textView.setTextColor(PreViewConfigs.LABEL_TEXT_COLOR_LIST.get(position % 3));
        textView.setText(data);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_job_preview_welfare;
    }

}
