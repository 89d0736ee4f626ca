/*
 * Lists ExamModel items through an ExamAdp with a top margin of 9. A tap sends the tapped model to
 * whichever details screen the host activity exposes.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter.rv;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.base.adp.VpRvListView;
import io.dcloud.UNIC241DD5.model.user.ExamModel;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.ExamAdp;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.IDetailsView;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.IVideoDetailsView;

public class ExamVpRvView extends VpRvListView<ExamModel> {
    @Override
    protected EasyAdapter<ExamModel> getAdp() {
        return new ExamAdp();
    }

    @Override
    protected void setOther() {
        setMarginTop(9);
        adp.setOnItemClickListener((adapter, view, position) -> {
            // IDetailsView is tried first. If the activity returns null for it, the same model
            // goes to IVideoDetailsView instead, so this one list serves both detail screens.
            IDetailsView view1 = activityView(IDetailsView.class);
            if(view1!=null){
                view1.replaceFrag(adp.getData().get(position));
            }else {
                activityView(IVideoDetailsView.class).replaceFrag(adp.getData().get(position));
            }
        });
    }
}
