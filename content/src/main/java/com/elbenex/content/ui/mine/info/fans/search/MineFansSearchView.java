/*
 * Lets the presenter report search pages, request failures and follow or unfollow success for a
 * row position back to the screen.
 */
package com.elbenex.content.ui.mine.info.fans.search;

import com.elbenex.content.modulesystem.base.BaseView;
import com.elbenex.content.ui.mine.info.attention.MineAttentionBean;

public interface MineFansSearchView extends BaseView {
    @Override
    void onRequestError();

    void showContent(MineAttentionBean data);

    void addSuccess(int position);

    void cancelSuccess(int position);
}
