/*
 * Single-choice picker shown at the bottom of the screen, whose options depend on an int type: 0
 * uses the static JobPushConfigs.JOB_SEX_LIST, while 1 loads a role list and 2 an education list
 * from the system service. The dialog must be built through newInstance, because createView reads
 * the type back from the arguments. Before each list reaches ConditionAdp, setDefCheck marks a
 * default item. The item click handler then moves the check mark and keeps its index in the
 * adapter as last, and the caller reads the chosen item through getCheck once the OK button is
 * clicked.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.widget.BaseDialog;
import io.dcloud.UNIC241DD5.configs.JobPushConfigs;
import io.dcloud.UNIC241DD5.model.user.ApplyModel;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.user.mine.adapter.ConditionAdp;

import java.util.List;

public class ApplyConditionDialog extends BaseDialog {
    RecyclerView recyclerView;
    ConditionAdp conditionAdp;
    /**
     * Selects which list to show: 0, 1 or 2. Any other value never calls setList, so the picker
     * has nothing to choose from.
     */
    private int type;


    /**
     * Stores the type in the fragment arguments under "dialogType", the key createView reads. A
     * dialog made with the plain constructor has no arguments there.
     */
    public static ApplyConditionDialog newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("dialogType", type);
        ApplyConditionDialog fragment = new ApplyConditionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void createView(Bundle savedInstanceState) {
        setGravity(Gravity.BOTTOM);
        setTrend(true);
        type = getArguments().getInt("dialogType", 0);
        recyclerView = (RecyclerView) getView(R.id.dialog_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        conditionAdp = new ConditionAdp();
        recyclerView.setAdapter(conditionAdp);
        // Type 0 is local data and fills at once. Types 1 and 2 fill only when their request
        // succeeds, so until then getCheck sees no data and returns null.
        if (type == 0) {
            setDefCheck(JobPushConfigs.JOB_SEX_LIST);
            conditionAdp.setList(JobPushConfigs.JOB_SEX_LIST);
        } else if (type == 1) {
            ServiceManger.getInstance()
                    .getSystemService()
                    .getRoleList()
                    .subscribe(new HttpObserver<List<ApplyModel>>(getLifecycle()) {
                        @Override
                        protected void success(List<ApplyModel> list) {
                            // The default is marked before setList, so the first bind already
                            // shows the checked item.
                            setDefCheck(list);
                            conditionAdp.setList(list);
                        }

                        @Override
                        protected void failed(HttpThrowable throwable) {
                            // Unlike the education request, a failed role request closes the
                            // picker.
                            dismiss();
                        }
                    });
        } else if (type == 2) {
            ServiceManger.getInstance()
                    .getSystemService()
                    .getEduList()
                    .subscribe(new HttpObserver<List<ApplyModel>>(getLifecycle()) {
                        @Override
                        protected void success(List<ApplyModel> list) {
                            setDefCheck(list);
                            conditionAdp.setList(list);
                        }

                        @Override
                        protected void failed(HttpThrowable throwable) {

                        }
                    });
        }
        // Single-choice toggle: tapping the current item does nothing. Otherwise the old item is
        // unchecked and redrawn, then the tapped one is checked, recorded as last and redrawn.
        // Example: with last 0, tapping position 2 turns item 0 off, turns item 2 on and sets last
        // to 2.
        conditionAdp.setOnItemClickListener((adapter, view, position) -> {
            if (conditionAdp.getLast() == position) {
                return;
            }
            if (conditionAdp.getLast() != -1) {
                conditionAdp.getData().get(conditionAdp.getLast()).setCheck(false);
                conditionAdp.notifyItemChanged(conditionAdp.getLast());
            }
            conditionAdp.getData().get(position).setCheck(true);
            conditionAdp.setLast(position);
            conditionAdp.notifyItemChanged(conditionAdp.getLast());
        });
        addViewListener(R.id.dialog_ok, R.id.dialog_close);
    }

    /**
     * Chooses the starting selection: the first item already checked becomes last, and only when
     * none is checked is item 0 checked and chosen. An empty list is left untouched, so last keeps
     * whatever value it had. Example: checks false, true, true give last 1, because the loop stops
     * at the first match.
     */
    private void setDefCheck(List<ApplyModel> list) {
        if (list.isEmpty()) {
            return;
        }
        int i = -1;
        for (int i1 = 0; i1 < list.size(); i1++) {
            if (list.get(i1).isCheck()) {
                i = i1;
                conditionAdp.setLast(i);
                break;
            }
        }
        if (i == -1) {
            list.get(0).setCheck(true);
            conditionAdp.setLast(0);
        }
    }

    /**
     * Returns the item at last, or null when the adapter has no data or nothing is selected, so
     * callers must handle null.
     */
    public ApplyModel getCheck() {
        if (conditionAdp.getData().isEmpty() || conditionAdp.getLast() == -1) {
            return null;
        }
        return conditionAdp.getData().get(conditionAdp.getLast());
    }

    /**
     * The OK and close buttons both end here. super.onClick runs before dismiss, so its handling
     * of the click comes first.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_apply_condition;
    }
}
