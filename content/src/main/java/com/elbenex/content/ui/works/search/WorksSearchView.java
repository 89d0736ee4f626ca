/*
 * Callbacks the search presenter uses to deliver a page of works or to report a failed request.
 */
package com.elbenex.content.ui.works.search;

import com.elbenex.content.modulesystem.base.BaseView;
import com.elbenex.content.ui.works.works.WorksBean;

public interface WorksSearchView extends BaseView {

    void showContent(WorksBean s);

    @Override
    void onRequestError();
}
