package com.elbenex.content.ui.works.works;

import com.elbenex.content.modulesystem.base.BaseView;

/**
 * The works list: the presenter delivers each loaded page.
 */
public interface WorksView extends BaseView {
    void showContent(WorksBean data);
}
