/*
 * Binds one job into a list row: a cover image, title, category, store name, a horizontal strip of
 * tag chips, and a salary split into amount and unit. initView builds the nested horizontal
 * RecyclerView and its JobPreWelAdp once per row view. setData only replaces that adapter's list
 * on each bind, so the nested adapter is reused across items.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter.view;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldalix.base.utils.GlideUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.user.JobModel;
import io.dcloud.UNIC241DD5.ui.recruit.station.adapter.JobPreWelAdp;

import java.util.ArrayList;
import java.util.List;

import pers.nchz.thatmvp.view.RvBaseView;

public class SubHomeAdpView extends RvBaseView<JobModel> {
    TextView title, label, name, money, right;
    RecyclerView recyclerView;
    ImageView img;
    JobPreWelAdp adp;

    @Override
    public void initView() {
        title = getView(R.id.item_sub_home_title);
        label = getView(R.id.item_sub_home_label);
        name = getView(R.id.item_sub_home_name);
        money = getView(R.id.item_sub_home_money);
        recyclerView = getView(R.id.item_sub_home_rv);
        img = getView(R.id.item_sub_home_iv);
        right = getView(R.id.tv_right);

        // The nested list takes the pool from getNewRecyclerViewPool only when the outer adapter
        // is an EasyAdapter; otherwise it keeps its own pool.
        if (adapter instanceof EasyAdapter) {
            recyclerView.setRecycledViewPool(((EasyAdapter) adapter).getNewRecyclerViewPool());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        adp = new JobPreWelAdp();
        recyclerView.setAdapter(adp);
    }

    @Override
    public void setData(JobModel data) {

        // There are always exactly two chips, settlement type then second-level category, and each
        // is added even when its value is null.
        List<String> list = new ArrayList<>();
        list.add(data.getSettlementTypeName());
        list.add(data.getLevel2CategoryName());
        adp.setList(list);

        GlideUtil.loadRectImage(mActivity, data.getCoverUrl(), img, 2);
        title.setText(data.getJobTitle());
        label.setText("类型：" + data.getLevel2CategoryName());
        name.setText(data.getStoreName());

        String salaryText = data.getSalaryText();
        String m;
        String r;
        // TextUtils.isEmpty treats null as empty. A missing salaryText therefore falls back to the
        // numeric salary with a per-time unit, so a salary of 80 shows "80元" and "/次".
        if (TextUtils.isEmpty(salaryText)) {
            m = data.getSalary() + "元";
            r = "/次";
        } else {
            // The text is split at the first slash, and the slash stays with the unit, so "150元/天"
            // gives "150元" and "/天". Text without a slash goes whole into the amount with an empty
            // unit.
            int t = salaryText.indexOf("/");
            if (t < 0) {
                // no unit part in the salary text
                m = salaryText;
                r = "";
            } else {
                r = salaryText.substring(t);
                m = salaryText.substring(0, t);
            }
        }

        money.setText(m);
        right.setText(r);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_sub_home;
    }
}
