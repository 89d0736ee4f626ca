/*
 * Binds a list of case entries into one row: the first entry's cover goes into the image and every
 * entry's title goes into a nested vertical list. initView creates the title list and hands that
 * same object to CaseAdp, so setData must run after initView; it refills the list in place and
 * then notifies the adapter.
 */
package io.dcloud.UNIC241DD5.ui.user.main.adapter.rv;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldalix.base.utils.GlideUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.user.HomeModel;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.CaseAdp;

import java.util.ArrayList;
import java.util.List;

import pers.nchz.thatmvp.view.RvBaseView;

public class CaseAdpView extends RvBaseView<List<HomeModel.CaseListDTO>> {

    ImageView img;
    RecyclerView recyclerView;
    CaseAdp caseAdp;
    List<String> list;

    @Override
    public void initView() {
        img = getView(R.id.iv_item_case);
        list = new ArrayList<>();
        recyclerView = getView(R.id.rv_item_case);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        caseAdp = new CaseAdp(list);
        recyclerView.setAdapter(caseAdp);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_home_case;
    }

    @Override
    public void setData(List<HomeModel.CaseListDTO> data) {
        // An empty list returns before anything is cleared, so the previous cover and titles stay
        // on screen.
        if (data.isEmpty()) return;
        list.clear();
        // Only the first entry supplies the cover; later entries contribute their titles only.
        GlideUtil.loadRectImage(mActivity, data.get(0).getCaseCoverUrl(), img, 4f);
        for (HomeModel.CaseListDTO dto : data) {
            list.add(dto.getTitle());
        }
        // CaseAdp holds the same list object that was just refilled, so a change notification is
        // enough to redraw it.
        caseAdp.notifyDataSetChanged();
    }
}
