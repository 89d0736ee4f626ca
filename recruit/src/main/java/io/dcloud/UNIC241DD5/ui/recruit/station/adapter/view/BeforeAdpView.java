/*
 * Binds one JobBeforeModel row to the item_job_before layout. initView looks up the title, time,
 * store name, score and rating widgets once, and setData fills them each time an item is bound.
 * The score drives two widgets: the score text and the star bar.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.adapter.view;

import android.widget.TextView;

import com.eldalix.base.utils.TimeUtil;
import com.willy.ratingbar.ScaleRatingBar;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.recruit.JobBeforeModel;

import pers.nchz.thatmvp.view.RvBaseView;

public class BeforeAdpView extends RvBaseView<JobBeforeModel> {

    ScaleRatingBar ratingBar;
    TextView title;
    TextView time;
    TextView name;
    TextView score;

    @Override
    public void initView() {
        title = getView(R.id.job_before_title);
        time = getView(R.id.job_before_time);
        name = getView(R.id.job_before_name);
        score = getView(R.id.job_before_score);
        ratingBar = getView(R.id.job_before_rating);
    }

    @Override
    public void setData(JobBeforeModel data) {
        title.setText(data.getJobTitle());
        // The period reads as start date, " - ", end date, then the TimeUtil day difference
        // between the two dates wrapped in "(共…天)".
        time.setText(TimeUtil.getTimeYYYYMMDD2(data.getStartDate()) + " - " + TimeUtil.getTimeYYYYMMDD2(data.getEndDate()) + "(共" +
                TimeUtil.getTimeDiff(data.getStartDate(), data.getEndDate()) + "天)");
        name.setText(data.getStoreName());
        // A null score is shown as empty text rather than the text "null".
        score.setText(data.getScore() == null ? "" : data.getScore() + "");

        // The rating bar takes a float, so a null score becomes zero stars instead of failing when
        // the null is unboxed.
        ratingBar.setRating(data.getScore() == null ? 0 : data.getScore().floatValue());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_job_before;
    }
}
