/*
 * Single-choice row for a WelfLevelModel list. The radio button mirrors the model's name and check
 * flag. A click on the row moves the check mark to this item, with the selected index kept in the
 * EasyAdapter's last value so only the old and new rows are redrawn.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter.view;

import android.view.View;
import android.widget.RadioButton;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.WelfLevelModel;

import pers.nchz.thatmvp.view.RvBaseView;

public class JobFilterAdpView extends RvBaseView<WelfLevelModel> {
    
    RadioButton radioButton;
    
    @Override
    public void initView() {
        radioButton = getView(R.id.rb_1);

        // The listener is attached once but reads the base view's position and list fields when
        // the click happens. If the adapter is not an EasyAdapter, the click has no effect.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(adapter instanceof EasyAdapter){
                    EasyAdapter adp = (EasyAdapter) adapter;
                    // A click on the already-selected row returns early. A last value of -1 means
                    // nothing is selected yet, so there is no old row to clear. Example: with last
                    // 2, a click on 5 unchecks and redraws item 2, checks item 5, sets last to 5,
                    // and redraws item 5.
                    if(adp.getLast()==position){
                        return;
                    }
                    if(adp.getLast()!=-1){
                        list.get(adp.getLast()).setCheck(false);
                        adp.notifyItemChanged(adp.getLast());
                    }
                    list.get(position).setCheck(true);
                    adp.setLast(position);
                    adp.notifyItemChanged(adp.getLast());
                }
            }
        });
    }

    @Override
    public void setData(WelfLevelModel jobType) {
        radioButton.setText(jobType.getName());
        radioButton.setChecked(jobType.isCheck());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_dialog_job_filter;
    }
}
