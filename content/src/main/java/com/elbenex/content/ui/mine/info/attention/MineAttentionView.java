/*
 * Callbacks that the follow-list presenter makes on the main thread with a loaded page, a failure,
 * or a removed row.
 */
package com.elbenex.content.ui.mine.info.attention;

import com.elbenex.content.modulesystem.base.BaseView;

public interface MineAttentionView extends BaseView {

    void showContent(MineAttentionBean bean);

    @Override
    void onRequestError();

    void cancelSuccess(int position);
}
