/*
 * Callbacks through which the presenter reports a posted comment, a loaded comment page or a
 * failed page request.
 */
package com.elbenex.content.ui.travels.appraise;

import com.elbenex.content.modulesystem.base.BaseView;

public interface TravelsAppraiseView extends BaseView {
    void addAppraiseSuccess();
    void showContent(TravelsAppraiseBean data);

    @Override
    void onRequestError();
}
