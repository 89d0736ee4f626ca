/*
 * Callbacks the presenter uses to push results, the role label, popup visibility and the page
 * counter back to the screen.
 */
package com.elbenex.content.ui.home.talent;

import com.elbenex.content.modulesystem.base.BaseView;
import com.elbenex.content.ui.home.talent.bean.TalentBean;

public interface TalentLibraryView extends BaseView {

    void showContent(TalentBean bean);

    void setRoleText(String text);

    void hidePop();

    void setPage(int page);
}
