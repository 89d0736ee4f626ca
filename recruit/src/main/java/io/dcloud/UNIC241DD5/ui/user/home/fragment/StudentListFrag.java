/*
 * Opens the course list view. newInstance stores the given id under "id", and getViewClass always
 * returns StudentListView.
 */
package io.dcloud.UNIC241DD5.ui.user.home.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.user.home.view.StudentListView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

/**
 * 课程目录（按分类、等级、收费筛选）
 */
public class StudentListFrag extends ThatBaseFragment {

    public static StudentListFrag newInstance(String id) {
        Bundle args = new Bundle();
        // A null id is stored as null, so the view must handle a missing value.
        args.putString("id", id);
        StudentListFrag fragment = new StudentListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return StudentListView.class;
    }
}
