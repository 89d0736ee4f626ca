/*
 * Callback contract through which the case presenter hands each loaded page to the fragment.
 */
package com.elbenex.content.ui.home.content.cases;

import com.elbenex.content.modulesystem.base.BaseView;

public interface ContentLibraryCaseView extends BaseView {
    void showContent(ContentLibraryCaseBean data);
}
