/*
 * Dialog that lists job categories fetched from the server and stores the tapped one as the
 * level-1 category in the JobListFilter singleton. It then calls selectFilter on the host
 * ISubHomeView with the tapped position and closes. The parentId argument only controls whether
 * category "5" is left out; the request itself always asks for parent 0. The initial selection
 * comes from the filter's stored category, or falls back to the first row when none matches.
 */
package io.dcloud.UNIC241DD5.ui.user.home.widget;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.widget.BaseDialog;
import io.dcloud.UNIC241DD5.model.user.CategoryAllModel;
import io.dcloud.UNIC241DD5.model.user.CategoryModel;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.SubTypeAdp;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.ISubHomeView;
import io.dcloud.UNIC241DD5.utils.JobListFilter;

import java.util.HashMap;
import java.util.List;

public class JobTypeDialog extends BaseDialog {
    RecyclerView recyclerView;
    SubTypeAdp subTypeAdp;
    /**
     * Read from the arguments in createView, with "0" used when the key is absent.
     */
    private String parentId;

    /**
     * Arguments travel in a Bundle under the key "parentId", so they are available again when the
     * dialog is recreated.
     */
    public static JobTypeDialog newInstance(String parentId) {
        Bundle args = new Bundle();
        args.putString("parentId", parentId);
        JobTypeDialog f = new JobTypeDialog();
        f.setArguments(args);
        return f;
    }

    @Override
    protected void createView(Bundle bundle) {
        parentId = getArguments().getString("parentId", "0");
        setTrend(true);
        recyclerView = (RecyclerView) getView(R.id.item_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        subTypeAdp = new SubTypeAdp();
        recyclerView.setAdapter(subTypeAdp);
        subTypeAdp.setOnItemClickListener((adapter, view, position) -> {
            List<CategoryModel> models = subTypeAdp.getData();
            // Tapping the selected row whose category is already stored in the filter does
            // nothing, so the filter and the host are not notified again.
            if (subTypeAdp.getLast() == position
                    && models.get(position).getId() != null
                    && models.get(position).getId().equals(JobListFilter.getInstance().getLevel1CategoryId())) return;
            // The previously checked row is unchecked and redrawn first, so only one row shows as
            // checked.
            if (subTypeAdp.getLast() != -1) {
                models.get(subTypeAdp.getLast()).setCheck(false);
                subTypeAdp.notifyItemChanged(subTypeAdp.getLast());
            }
            models.get(position).setCheck(true);
            subTypeAdp.setLast(position);
            subTypeAdp.notifyItemChanged(subTypeAdp.getLast());
            // The filter is updated before selectFilter, so the host can read the new category id
            // when it is notified.
            JobListFilter.getInstance().setLevel1CategoryId(models.get(position).getId());
            activityView(ISubHomeView.class).selectFilter(position);
            dismiss();
        });

        // The request fixes parentId at 0, jobState at 1 and pageSize at 100, so at most 100
        // categories are offered.
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentId", 0);
        map.put("jobState", 1);
        map.put("pageSize", 100);
        ServiceManger.getInstance()
                .getSystemService()
                .cateAll(map)
                .subscribe(new HttpObserver<CategoryAllModel>(getLifecycle()) {

                    @Override
                    protected void success(CategoryAllModel resp) {
                        // Under parent "5" the category "5" itself is not offered
                        if(resp.getResult() != null && parentId.equals("5")) {
                            for (CategoryModel cat : resp.getResult()) {
                                if("5".equals(cat.getId())) {
                                    // The loop breaks right after remove, so the for-each iterator
                                    // is never advanced over the changed list.
                                    resp.getResult().remove(cat);
                                    break;
                                }
                            }
                        }
                        // An empty or missing result leaves the adapter without data and without a
                        // selection.
                        if (resp.getResult() == null || resp.getResult().isEmpty()) {
                        } else {
                            for (int i = 0; i < resp.getResult().size(); i++) {
                                CategoryModel list = resp.getResult().get(i);
                                // A null id is compared as an empty string, so equals is never
                                // called on null. Example: with a stored id "3" and result ids [1,
                                // 3, 7], row 1 is checked and recorded.
                                String id = list.getId() == null ? "" : list.getId();
                                if (id.equals(JobListFilter.getInstance().getLevel1CategoryId())) {
                                    list.setCheck(true);
                                    subTypeAdp.setLast(i);
                                    break;
                                }
                            }
                            // If the loop recorded no match, the adapter still reports -1 and the
                            // first category becomes the selection.
                            if (subTypeAdp.getLast() == -1) {
                                resp.getResult().get(0).setCheck(true);
                                subTypeAdp.setLast(0);
                            }
                            subTypeAdp.setList(resp.getResult());
                        }
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_base_rv;
    }
}
