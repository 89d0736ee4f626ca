/*
 * Binds a job to a task row: up to three keyword labels, cover, title, store name, distance with
 * address, and a two-part salary. Tapping the row opens the job preview. It replaces the current
 * fragment when the host activity offers IAcBaseView, and starts a station activity otherwise. The
 * tapped job is read from the outer list at this view's position at click time.
 */
package io.dcloud.UNIC241DD5.ui.user.main.adapter.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldalix.base.utils.GlideUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.model.user.JobModel;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.JobPreFrag;
import io.dcloud.UNIC241DD5.utils.StartActivityUtils;

import java.util.List;

import pers.nchz.thatmvp.view.RvBaseView;

public class TaskAdpView extends RvBaseView<JobModel> {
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

        rootView.setOnClickListener(v -> {
            JobModel job = list.get(position);
            IAcBaseView baseView = activityView(IAcBaseView.class);
            if (baseView == null) {
                StartActivityUtils.startStationActivityPreView(mActivity, job.getId(), Constants.FRAG_PREVIEW, 3,job.getStoreId());
            } else {
                // Uses the same id, 3 and store id as the activity path, so both routes show the
                // same preview.
                baseView.replaceFragment(JobPreFrag.newInstance(job.getId(), 3,job.getStoreId()));
            }
        });
    }

    @Override
    public void setData(JobModel data) {
        // keyList must not be null, since its size is read at once.
        List<String> labels = data.getKeyList();
        // With fewer than three labels, all three label slots are hidden first; the loop shows the used ones.
        if (labels.size() < 3) {
            l1.setVisibility(View.GONE);
            l2.setVisibility(View.GONE);
            l3.setVisibility(View.GONE);
        }
        // With three or more labels nothing is hidden first, and all three slots are overwritten
        // and made visible.
        for (int i = 0; i < labels.size(); i++) {
            if (i == 0) {
                l1.setText(labels.get(i));
                l1.setVisibility(View.VISIBLE);
            }
            if (i == 1) {
                l2.setText(labels.get(i));
                l2.setVisibility(View.VISIBLE);
            }
            if (i == 2) {
                l3.setText(labels.get(i));
                l3.setVisibility(View.VISIBLE);
                // Stops at the third label, so a fourth or later label is never shown.
                break;
            }
        }

        GlideUtil.loadRectImage(mActivity, data.getCoverUrl(), iv1, 5f);
        t1.setText(data.getJobTitle());
        // An empty or null store name shows the placeholder "示例教育机构".
        t2.setText(TextUtils.isEmpty(data.getStoreName()) ? "示例教育机构" : data.getStoreName());
        String km = null;
        // Only a positive distance is formatted, to one decimal, e.g. 2.345 becomes "2.3"; null or
        // zero leaves km null.
        if (data.getDistance() != null && data.getDistance() > 0) {
            km = String.format("%.1f", data.getDistance());
        }
        // For example, a distance of 2.3 gives "2.3km  |  " before the address, and a missing
        // distance gives "未知距离  |  " before it.
        t3.setText(km == null ? "未知距离  |  " + data.getJobAddress() : km + "km  |  " + data.getJobAddress());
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
