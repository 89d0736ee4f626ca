/*
 * Callbacks HomePresenter invokes on the main thread: loadEmpty or loadComplete for a reply,
 * loadFail on error, and after loadComplete a show call for each section whose list is non-empty.
 */
package com.elbenex.content.ui.home;

import com.elbenex.content.common.bean.SelectedResourceManagementsBean;
import com.elbenex.content.common.bean.SelectedStudyManualsBean;
import com.elbenex.content.common.bean.StudiesCasesBean;

import java.util.List;

public interface HomeView {

    void loadEmpty();

    void loadFail();

    void loadComplete();

    void showBanner(List<HomeBean.PAdvertisementsBean> pAdvertisementsBeans);

    void showTeacher(List<HomeBean.SelectedUserProvidesBean> selectedUserProvidesBeans);

    void showCourse(List<SelectedStudyManualsBean> selectedStudyManualsBeans);

    void showResource(List<SelectedResourceManagementsBean> selectedResourceManagementsBeans);

    void showCase(List<StudiesCasesBean> studiesCases);
}
