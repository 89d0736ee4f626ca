/*
 * Opens complaints with one of two views chosen by the id argument. An id of "0" or a missing id
 * gives UserComplainView, and any other id gives UserComplainDetailsView.
 */
package io.dcloud.UNIC241DD5.ui.user.home.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.user.home.view.UserComplainDetailsView;
import io.dcloud.UNIC241DD5.ui.user.home.view.UserComplainView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

/**
 * 投诉：id 为 "0" 时选择投诉类型，否则填写该类型的投诉内容
 */
public class UserComplainFrag extends ThatBaseFragment {

    public static UserComplainFrag newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        UserComplainFrag fragment = new UserComplainFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        // Missing arguments, a missing key or a null value all become "0", so a bare fragment
        // opens the type-choosing view.
        String id = getArguments() == null ? "0" : getArguments().getString("id", "0");
        // Calling equals on the literal keeps this free of NullPointerException. For example, "0"
        // gives UserComplainView and "5" gives UserComplainDetailsView.
        return "0".equals(id) ? UserComplainView.class : UserComplainDetailsView.class;
    }
}
