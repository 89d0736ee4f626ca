/*
 * Callback for a loaded resource page. The error callback comes from BaseView.
 */
package com.elbenex.content.ui.home.resources;

import com.elbenex.content.modulesystem.base.BaseView;

public interface ResourcesLibraryView extends BaseView {

    void showContent(ResourcesLibraryBean bean);

}
