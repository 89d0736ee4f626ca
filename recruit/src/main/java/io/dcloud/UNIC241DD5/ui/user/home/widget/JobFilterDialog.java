/*
 * Dialog with two horizontal choice lists that edits the shared JobListFilter singleton: a gender
 * list built from the static JobPushConfigs.JOB_JS_LIST, and a settlement-type list loaded from
 * the server. Each adapter's last index marks the current choice, preselected from the filter's
 * stored values. On OK both ids are written back and the host ISubHomeView is told through
 * selectFilter(-1). Because the gender list is static and shared, its check flag is cleared again
 * on dismiss.
 */
package io.dcloud.UNIC241DD5.ui.user.home.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.widget.BaseDialog;
import io.dcloud.UNIC241DD5.configs.JobPushConfigs;
import io.dcloud.UNIC241DD5.model.WelfLevelModel;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.JobFilterAdp;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.ISubHomeView;
import io.dcloud.UNIC241DD5.utils.JobListFilter;

import java.util.HashMap;
import java.util.List;

public class JobFilterDialog extends BaseDialog {
    /**
     * Settlement-type list, filled only after the listQuery request succeeds.
     */
    RecyclerView balance;
    JobFilterAdp balanceAdp;
    /**
     * Gender list, backed by the static JobPushConfigs.JOB_JS_LIST.
     */
    RecyclerView gen;
    JobFilterAdp genAdp;

    @Override
    protected void createView(Bundle bundle) {
        setTrend(true);

        balance = (RecyclerView) getView(R.id.dialog_rv_balance);
        gen = (RecyclerView) getView(R.id.dialog_rv_gen);

        balance.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        balanceAdp = new JobFilterAdp();
        balance.setAdapter(balanceAdp);

        gen.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        genAdp = new JobFilterAdp();
        gen.setAdapter(genAdp);

        // The stored gender requirement is matched against each entry's id. Only the first match
        // is checked and recorded as the adapter's selection. If nothing matches, no index is
        // recorded here.
        for (int i = 0; i < JobPushConfigs.JOB_JS_LIST.size(); i++) {
            if (JobPushConfigs.JOB_JS_LIST.get(i).getId().equals(JobListFilter.getInstance().getGenderRequire())) {
                JobPushConfigs.JOB_JS_LIST.get(i).setCheck(true);
                genAdp.setLast(i);
                break;
            }
        }
        genAdp.setList(JobPushConfigs.JOB_JS_LIST);

        // The query is sent with an empty parameter map.
        HashMap<String, Object> map = new HashMap<>();
        ServiceManger.getInstance()
                .getSystemService()
                .listQuery(map)
                .subscribe(new HttpObserver<List<WelfLevelModel>>(getLifecycle()) {

                    @Override
                    protected void success(List<WelfLevelModel> resp) {
                        // A null or empty reply leaves the settlement list empty, so OK does
                        // nothing until a choice exists.
                        if (resp == null || resp.size() == 0) {
                            return;
                        } else {
                            // A "no limit" entry is prepended at index 0, so every later index is
                            // one higher than in the server list.
                            resp.add(0, new WelfLevelModel("","不限", false));
                        }
                        int i = 0;
                        // The counter i only reaches resp.size() when the loop finds no match. A
                        // break leaves i at the index of the matching entry.
                        for (WelfLevelModel list : resp) {
                            // Null ids are treated as empty strings so that equals is never called
                            // on null.
                            String id = list.getId() == null ? "" : list.getId();
                            if (id.equals(JobListFilter.getInstance().getSettlementTypeId())) {
                                list.setCheck(true);
                                balanceAdp.setLast(i);
                                break;
                            }
                            i++;
                        }
                        // Example: the server returns 3 levels, which become 4 with the prepended
                        // entry. If none matches the stored id, i ends at 4, which equals the
                        // size, so the prepended entry at index 0 is chosen.
                        if (i == resp.size()) {
                            resp.get(0).setCheck(true);
                            balanceAdp.setLast(0);
                        }
                        balanceAdp.setList(resp);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                    }
                });
        addViewListener(R.id.dialog_tv_reset, R.id.dialog_tv_ok);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.dialog_tv_ok) {
            // OK is ignored while either adapter reports -1, meaning it has no selection.
            if (balanceAdp.getLast() == -1 || genAdp.getLast() == -1) {
                return;
            }
            // Both ids are saved to the filter before the host is notified, so anything reading
            // JobListFilter during selectFilter sees the new values.
            JobListFilter.getInstance().setSettlementTypeId(balanceAdp.getData().get(balanceAdp.getLast()).getId());
            JobListFilter.getInstance().setGenderRequire(genAdp.getData().get(genAdp.getLast()).getId());
            activityView(ISubHomeView.class).selectFilter(-1);
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // JOB_JS_LIST is static and outlives this dialog. The check flag set in createView is
        // cleared here so the next dialog starts from the stored filter, not from stale flags.
        if (genAdp.getLast() != -1) {
            JobPushConfigs.JOB_JS_LIST.get(genAdp.getLast()).setCheck(false);
        }
        super.onDismiss(dialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_job_filter;
    }
}
