/*
 * Fragment whose sole job is to return EditInfoView from getViewClass as the view ThatBaseFragment
 * should use.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.fragment;

import io.dcloud.UNIC241DD5.ui.user.mine.view.EditInfoView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class EditFrag extends ThatBaseFragment {
    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return EditInfoView.class;
    }
}
