package io.dcloud.UNIC241DD5.base.view;

import androidx.fragment.app.Fragment;

/**
 * View contract for activities that swap and pop fragments, on top of IBaseView.
 */
public interface IAcBaseView extends IBaseView {

    void replaceFragment(Fragment fragment);

    void replaceFragmentNoBack(Fragment fragment);

    /** Back to page position (0 = the first page), popping the pages above it. */
    void popFragment(int position);
}
