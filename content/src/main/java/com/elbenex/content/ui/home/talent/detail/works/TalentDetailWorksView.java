/*
 * Receives a loaded page of works from the presenter for display.
 */
package com.elbenex.content.ui.home.talent.detail.works;

import com.elbenex.content.modulesystem.base.BaseView;

public interface TalentDetailWorksView extends BaseView {

    void showContent(TalentDetailWorksBean releaseBean);
}
