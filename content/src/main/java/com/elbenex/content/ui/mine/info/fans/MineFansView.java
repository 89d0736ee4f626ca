/*
 * Callbacks the presenter uses to deliver a fans page, a load failure, and follow or unfollow
 * success for a list position.
 */
package com.elbenex.content.ui.mine.info.fans;

import com.elbenex.content.modulesystem.base.BaseView;
import com.elbenex.content.ui.mine.info.attention.MineAttentionBean;

public interface MineFansView extends BaseView {

    void showContent(MineAttentionBean info);

    @Override
    void onRequestError();

    void cancelSuccess(int position);

    void addSuccess(int position);
}
