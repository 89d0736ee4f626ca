/*
 * Bottom sheet for picking one option of a job posting: the type argument chooses gender (1),
 * experience (2) or salary unit (3). Gender options come from the shared
 * JobPushConfigs.JOB_JS_LIST, while experience and salary units are fetched from the system and
 * recruit services and loaded into the adapter asynchronously. On confirm, the item at the
 * adapter's getLast() index is written into the JobCacheUtils singleton and its name is pushed to
 * the hosting IPubJobS2View, after which the dialog closes.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.widget.BaseDialog;
import io.dcloud.UNIC241DD5.configs.JobPushConfigs;
import io.dcloud.UNIC241DD5.model.WelfLevelModel;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.recruit.station.adapter.JobCheckAdp;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IPubJobS2View;
import io.dcloud.UNIC241DD5.utils.JobCacheUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobCheckDialog extends BaseDialog {

    TextView title;
    RecyclerView recyclerView;
    JobCheckAdp adp;
    /**
     * Set once in createView and read again in onClick to choose which field the confirmed item
     * updates.
     */
    int titleType;

    public static JobCheckDialog newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);

        JobCheckDialog fragment = new JobCheckDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_job_check;
    }

    @Override
    protected void createView(Bundle savedInstanceState) {
        setGravity(Gravity.BOTTOM);


        // Defaults to 1 (gender); any value outside 1 to 3 leaves the title unchanged and the list
        // empty, so confirm does nothing.
        titleType = getArguments().getInt("type", 1);
        title = getView(R.id.tv_label);
        recyclerView = getView(R.id.job_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adp = new JobCheckAdp();
        // Confirm reads the item at getLast(), so this starting index 0 must match the entry
        // marked checked below.
        adp.setLast(0);
        recyclerView.setAdapter(adp);

        switch (titleType) {
            case 1:

                title.setText("请选择性别要求");
                // JOB_JS_LIST is static and shared, so check flags left by an earlier opening are
                // cleared before the first entry is marked.
                for (WelfLevelModel m: JobPushConfigs.JOB_JS_LIST) {
                    m.setCheck(false);
                }
                JobPushConfigs.JOB_JS_LIST.get(0).setCheck(true);
                adp.setList(JobPushConfigs.JOB_JS_LIST);
                break;
            case 2:
                title.setText("请选择经验要求");

                HashMap<String, Object> map = new HashMap<>();
                ServiceManger.getInstance().getSystemService().courseNoAll(map)
                        .subscribe(new HttpObserver<List<WelfLevelModel>>(getLifecycle()) {
                            @Override
                            protected void success(List<WelfLevelModel> data) {
                                // A null or empty response, like a failed request, leaves the
                                // adapter empty, which makes the confirm button return early.
                                if (data != null && !data.isEmpty()) {
                                    data.get(0).setCheck(true);
                                    adp.setList(data);
                                }
                            }

                            @Override
                            protected void failed(HttpThrowable throwable) {

                            }
                        });
                break;
            case 3:
                title.setText("请选择薪资单位");
                HashMap<String, Object> map1 = new HashMap<>();
                ServiceManger.getInstance().getRecruitService().listUnit(map1)
                        .subscribe(new HttpObserver<List<WelfLevelModel>>(getLifecycle()) {
                            @Override
                            protected void success(List<WelfLevelModel> data) {
                                if (data != null && !data.isEmpty()) {
                                    data.get(0).setCheck(true);
                                    adp.setList(data);
                                }
                            }

                            @Override
                            protected void failed(HttpThrowable throwable) {

                            }
                        });
                break;
        }
        addViewListener(R.id.tv_ok, R.id.tv_close);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_ok:
                // Guards the get below while the list is still loading or the request returned
                // nothing.
                if (adp.getData().isEmpty()) {
                    return;
                }
                WelfLevelModel model = adp.getData().get(adp.getLast());

                switch (titleType) {
                    case 1:
                        // 未选具体性别时不关闭
                        if (TextUtils.isEmpty(model.getId())) {
                            return;
                        }

                        // The id is parsed to an Integer and cached; JobConfigDialog reads the
                        // same getGenderRequire value, where 2 accepts either gender and 0 limits
                        // sign-up to men.
                        JobCacheUtils.getInstance().setGenderRequire(new Integer(model.getId()));
                        activityView(IPubJobS2View.class).setGen(model.getName());
                        break;
                    case 2:
                        // A null id falls back to "1"; an empty string is stored as is, unlike in
                        // the gender case.
                        JobCacheUtils.getInstance().setExperienceRequire(model.getId() !=null ? model.getId(): "1");
                        activityView(IPubJobS2View.class).setExp(model.getName());
                        break;
                    case 3:
                        JobCacheUtils.getInstance().setSalaryUnit(model.getId() !=null ? model.getId(): "1");
                        activityView(IPubJobS2View.class).setUnit(model.getName());
                        break;

                }
                // Reached only after a field was stored, so the gender branch that returned early
                // keeps the dialog open.
                dismiss();
                break;
            case R.id.tv_close:
                dismiss();
                break;
        }
    }
}
