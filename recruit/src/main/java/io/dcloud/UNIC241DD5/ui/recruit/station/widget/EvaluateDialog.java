/*
 * Rating dialog: newInstance stores a view type and user id, and createView restores them and
 * wires a star bar to a numeric label. Confirming sends the id and star value to IRHomeSubView or
 * IJobResumeView depending on the type, then dismisses.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.willy.ratingbar.ScaleRatingBar;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.widget.BaseDialog;
import io.dcloud.UNIC241DD5.ui.recruit.home.view.iface.IRHomeSubView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IJobResumeView;

public class EvaluateDialog extends BaseDialog {
    ScaleRatingBar ratingBar;
    TextView ratingNumber;

    public static EvaluateDialog newInstance(int type,String userID) {
        Bundle args = new Bundle();
        args.putInt("viewType", type);
        args.putString("userID",userID);

        EvaluateDialog fragment = new EvaluateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private int viewType;
    private String jobUserId;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_evaluate;
    }

    @Override
    protected void createView(Bundle savedInstanceState) {
        viewType = getArguments().getInt("viewType", 0);
        // Missing arguments give view type 0 and an empty id; a null id passed to newInstance also
        // becomes empty, since Bundle returns the default for null.
        jobUserId = getArguments().getString("userID","");
        ratingBar = getView(R.id.dialog_evaluate_rating);
        ratingNumber = getView(R.id.dialog_evaluate_tv_rating);
        // Set before the listener is attached, so this initial 5 does not refresh the label.
        ratingBar.setRating(5);
        ratingBar.setOnRatingChangeListener((baseRatingBar, rating, fromUser) -> {
            ratingNumber.setText("" + rating);
        });
        addViewListener(R.id.dialog_evaluate_close, R.id.dialog_evaluate_ok);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.dialog_evaluate_close:
                dismiss();
                break;
            case R.id.dialog_evaluate_ok:
                // Types 1 and 2 pick the receiving contract; any other value, such as the default
                // 0, sends nothing but still closes the dialog.
                if (viewType == 1) {
                    activityView(IRHomeSubView.class).starValue(jobUserId,ratingBar.getRating());
                }else if (viewType == 2) {
                    activityView(IJobResumeView.class).starValue(jobUserId,ratingBar.getRating());
                }


                dismiss();
                break;
        }
    }
}
