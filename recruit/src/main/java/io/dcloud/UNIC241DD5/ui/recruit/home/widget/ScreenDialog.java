/*
 * Shows a dialog with two radio groups, top for sort and bottom for gen, preset from the arguments
 * that newInstance stores. Tapping tv_1 puts both groups back to the default pair (sort 1, gen 2).
 * Tapping tv_2 reads the checked buttons back into sort and gen, passes them to the host
 * activity's IRHomeSubView through sx, and dismisses the dialog.
 */
package io.dcloud.UNIC241DD5.ui.recruit.home.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.widget.BaseDialog;
import io.dcloud.UNIC241DD5.ui.recruit.home.view.iface.IRHomeSubView;

public class ScreenDialog extends BaseDialog {

    private static final String SORT = "sort";
    private static final String GEN = "gen";
    RadioGroup top, bottom;
    int sort, gen;

    public static ScreenDialog newInstance(int sort, int gen) {
        Bundle args = new Bundle();
        args.putInt(SORT, sort);
        args.putInt(GEN, gen);
        ScreenDialog dialog = new ScreenDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void createView(Bundle savedInstanceState) {
        top = getView(R.id.rg_top);
        bottom = getView(R.id.rg_bottom);

        // Missing keys fall back to sort 1 and gen 2, the same state that tv_1 restores.
        sort = getArguments().getInt(SORT, 1);
        gen = getArguments().getInt(GEN, 2);

        addViewListener(R.id.tv_1, R.id.tv_2);

        if (sort == 1) {
            top.check(R.id.rb_1);
        } else {
            top.check(R.id.rb_2);
        }

        // gen 0 checks rb_4, 1 checks rb_5 and 2 checks rb_3; any other gen leaves the bottom
        // group as the layout set it.
        switch (gen) {
            case 0:
                bottom.check(R.id.rb_4);
                break;
            case 1:
                bottom.check(R.id.rb_5);
                break;
            case 2:
                bottom.check(R.id.rb_3);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_1:
                top.check(R.id.rb_1);
                bottom.check(R.id.rb_3);
                break;
            case R.id.tv_2:
                // Any id other than rb_1, including -1 when nothing is checked, yields sort 2.
                sort = top.getCheckedRadioButtonId() == R.id.rb_1 ? 1 : 2;
                // Reverses the createView mapping: rb_3 gives 2, rb_4 gives 0, and every other id,
                // rb_5 or nothing checked, gives 1.
                if (bottom.getCheckedRadioButtonId() == R.id.rb_3) {
                    gen = 2;
                } else if (bottom.getCheckedRadioButtonId() == R.id.rb_4) {
                    gen = 0;
                } else {
                    gen = 1;
                }
                activityView(IRHomeSubView.class).sx(sort, gen);
                dismiss();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_screen;
    }
}
