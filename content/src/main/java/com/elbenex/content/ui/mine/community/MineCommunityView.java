/*
 * Callbacks through which the presenter delivers a page of albums or reports a failed request.
 */
package com.elbenex.content.ui.mine.community;

import com.elbenex.content.modulesystem.base.BaseView;

public interface MineCommunityView extends BaseView {

    @Override
    void onRequestError();

    void showContent(CommunityBean bean);
}
