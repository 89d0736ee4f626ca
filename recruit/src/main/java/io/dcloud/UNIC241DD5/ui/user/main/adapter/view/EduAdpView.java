/*
 * Binds a job to an item_home_task row: cover, title, second-level category, address and a salary
 * split across two text views. Tapping the row starts a station activity on the job preview only
 * when the host activity does not offer IAcBaseView. The salary comes from the salary text when
 * present, and from the numeric salary with a per-time suffix otherwise.
 */
package io.dcloud.UNIC241DD5.ui.user.main.adapter.view;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldalix.base.utils.GlideUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.model.user.JobModel;
import io.dcloud.UNIC241DD5.utils.StartActivityUtils;

import pers.nchz.thatmvp.view.RvBaseView;

public class EduAdpView extends RvBaseView<JobModel> {
    ImageView iv1;
    TextView t1, t2, t3, t4;
    TextView right, l1, l2, l3;

    @Override
    public void initView() {
        iv1 = getView(R.id.iv_item_home);
        t1 = getView(R.id.item_home_tv1);
        t2 = getView(R.id.item_home_tv2);
        t3 = getView(R.id.item_home_tv3);
        t4 = getView(R.id.item_home_tv4);
        l1 = getView(R.id.item_home_label1);
        l2 = getView(R.id.item_home_label2);
        l3 = getView(R.id.item_home_label3);
        right = getView(R.id.tv_right);

        // The job is read from the outer list at this view's position when tapped, not captured at
        // bind time, so a recycled view opens its current job.
        rootView.setOnClickListener(v -> {
            JobModel job = list.get(position);
            IAcBaseView baseView = activityView(IAcBaseView.class);
            // When the host activity does offer IAcBaseView, the tap has no effect.
            if (baseView == null) {
                // Passes the job id, the preview fragment constant, 3 and the job's store id.
                StartActivityUtils.startStationActivityPreView(mActivity, job.getId(), Constants.FRAG_PREVIEW, 3,job.getStoreId());
            }
        });
    }

    @Override
    public void setData(JobModel data) {
        GlideUtil.loadRectImage(mActivity, data.getCoverUrl(), iv1, 5f);
        t1.setText(data.getJobTitle());
        t2.setText(data.getLevel2CategoryName());
        String km = null;
        if (data.getDistance() != null && data.getDistance() > 0) {
            km = String.format("%.1f", data.getDistance());
        }
        t3.setText(data.getJobAddress());
        String s = data.getSalaryText();
        String _s1, _s2;
        if (TextUtils.isEmpty(s)) {//没工资显示工资
            // Empty or null salary text falls back to the numeric salary plus "元" on the left and
            // "/次" on the right, e.g. 200 gives "200元" and "/次".
            _s1 = data.getSalary() + "元";
            _s2 = "/次";
        } else {//有工资显示工资换算后的
            // Non-empty salary text is split at the first "/" (text without one is all salary), and
            // the slash stays on the right. For example, "150元/天" gives "150元" and "/天".
            int index = s.indexOf("/");
            if (index < 0) index = s.length();
            _s2 = s.substring(index);
            _s1 = s.substring(0, index);
        }
        t4.setText(_s1);
        right.setText(_s2);

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_home_task;
    }
}
