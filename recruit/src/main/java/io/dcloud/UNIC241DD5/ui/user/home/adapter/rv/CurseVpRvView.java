/*
 * Shows CollCourseModel items through a CurseAdp with a top margin of 9, and when a row is tapped
 * it passes that row's model to the host activity's IDetailsView through replaceFrag.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter.rv;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.base.adp.VpRvListView;
import io.dcloud.UNIC241DD5.model.user.CollCourseModel;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.CurseAdp;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.IDetailsView;

public class CurseVpRvView extends VpRvListView<CollCourseModel> {
    @Override
    protected EasyAdapter<CollCourseModel> getAdp() {
        return new CurseAdp();
    }

    @Override
    protected void setOther() {
        setMarginTop(9);
        // The tapped position indexes adp.getData() at click time.
        // activityView(IDetailsView.class) is used without a null check, so the host activity is
        // expected to provide that view.
        adp.setOnItemClickListener((adapter, view, position) -> {
            activityView(IDetailsView.class).replaceFrag(adp.getData().get(position));
        });

    }
}
