/*
 * Callbacks the follow search presenter makes on the main thread with a loaded page, a failure, or
 * a removed row.
 */
package com.elbenex.content.ui.mine.info.attention.search;

import com.elbenex.content.modulesystem.base.BaseView;
import com.elbenex.content.ui.mine.info.attention.MineAttentionBean;

public interface MineAttentionSearchView extends BaseView {

    void showContent(MineAttentionBean bean);

    @Override
    void onRequestError();

    void cancelSuccess(int position);
}
