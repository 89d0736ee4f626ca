/*
 * View contract for paged job models and categories. The two job dialogs in this package call
 * selectFilter on their host: JobFilterDialog passes -1, and JobTypeDialog passes the tapped row.
 */
package io.dcloud.UNIC241DD5.ui.user.home.view.iface;

import com.eldalix.base.network.model.BaseListModel;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.user.CategoryAllModel;
import io.dcloud.UNIC241DD5.model.user.JobModel;

public interface ISubHomeView extends IBaseView {
    void setData(BaseListModel<JobModel> data);

    void setCate(CategoryAllModel data);

    void selectFilter(int position);
}
