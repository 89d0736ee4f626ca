/*
 * Callbacks through which TravelsPresenter hands list pages, removals, like results and list
 * errors to the screen.
 */
package com.elbenex.content.ui.travels;

import com.elbenex.content.modulesystem.base.BaseView;

public interface TravelsView extends BaseView {
    void showContent(TravelsBean data);

    void setItemToBan(int position);

    void setLikeSuccess(boolean isLiked, int position);

    @Override
    void onRequestError();
}
