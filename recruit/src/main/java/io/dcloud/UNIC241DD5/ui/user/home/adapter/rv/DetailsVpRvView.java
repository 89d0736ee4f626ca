/*
 * Lists DetailsModel entries through a DigestAdp. The adapter's load-more trigger does not fetch
 * another page: it ends loading and, when the host activity offers IDetailsView, calls finishCurse
 * on it.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter.rv;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.base.adp.VpRvListView;
import io.dcloud.UNIC241DD5.model.user.DetailsModel;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.DigestAdp;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.IDetailsView;

public class DetailsVpRvView extends VpRvListView<DetailsModel> {
    @Override
    protected EasyAdapter<DetailsModel> getAdp() {
        return new DigestAdp();
    }

    @Override
    protected void setOther() {
        adp.getLoadMoreModule().checkDisableLoadMoreIfNotFullPage();
        adp.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // loadMoreEnd(true) runs before finishCurse, so the load-more state is closed whether
            // or not the activity provides IDetailsView. The null check lets this list sit in an
            // activity without that view.
            adp.getLoadMoreModule().loadMoreEnd(true);
            if(activityView(IDetailsView.class)!=null) {
                activityView(IDetailsView.class).finishCurse();
            }
        });
    }
}
