/*
 * Callbacks the presenter uses to deliver a loaded page or report a failed request to the screen.
 */
package com.elbenex.content.ui.mine.community.detail;

import com.elbenex.content.modulesystem.base.BaseView;

public interface CommunityDetailView extends BaseView {

    void showContent(CommunityDetailBean bean);

    @Override
    void onRequestError();
}
