/*
 * Opens SubHomeView. newInstance passes the given title in the arguments under the key "title".
 */
package io.dcloud.UNIC241DD5.ui.user.home.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.user.home.view.SubHomeView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

/**
 * 某一分类的职位列表
 */
public class SubHomeFrag extends ThatBaseFragment {

    public static SubHomeFrag newInstance(String title) {
        Bundle args = new Bundle();
        // The key "title" is the only data handed over, so the view needs it to know which list to
        // show.
        args.putString("title", title);
        SubHomeFrag fragment = new SubHomeFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return SubHomeView.class;
    }
}
