/*
 * Opens a search screen. newInstance puts the search type into the arguments, and getViewClass
 * always picks SearchView, whatever the type.
 */
package io.dcloud.UNIC241DD5.ui.user.home.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.user.home.view.SearchView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

/**
 * 搜索任务、课程
 */
public class SearchFrag extends ThatBaseFragment {

    public static SearchFrag newInstance(int searchType) {
        Bundle args = new Bundle();
        // The key "searchType" must match the key used by the code that reads these arguments.
        args.putInt("searchType", searchType);
        SearchFrag fragment = new SearchFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return SearchView.class;
    }
}
