package com.elbenex.content.ui.mine.community.watcher;

import com.elbenex.content.modulesystem.base.BaseView;

/**
 * Callbacks through which the presenter delivers a page of viewers or reports a failed request.
 */
public interface CommunityAlbumWatcherView extends BaseView {

    void showContent(CommunityAlbumWatcherBean model);

    @Override
    void onRequestError();
}
