/*
 * Callbacks the presenter uses for a loaded page, a completed status change and a failed page
 * load.
 */
package com.elbenex.content.ui.mine.manage.resource;

import com.elbenex.content.modulesystem.base.BaseView;

public interface MineResourceView extends BaseView {
    void showContent(MineResourceBean bean);

    void changeResourceSuccess();

    @Override
    void onRequestError();
}
