/*
 * Shows a course or column detail. newInstance packs the id, the column id, the course type and
 * the isColl flag into the arguments. getViewClass then reads the course type back to choose
 * between a video view and a text view.
 */
package io.dcloud.UNIC241DD5.ui.user.home.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.ui.user.home.view.DetailsView;
import io.dcloud.UNIC241DD5.ui.user.home.view.VideoDetailsView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

/**
 * 课程 / 专栏详情
 */
public class StudentDetailsFrag extends ThatBaseFragment {

    /**
     * @param id         课程或专栏编号
     * @param collId     所在专栏编号，单独的课程为 ""
     * @param courseType 课程类型
     * @param isColl     是否在专栏内打开
     */
    public static StudentDetailsFrag newInstance(String id, String collId, int courseType, boolean isColl) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("collId", collId);
        // The course type is stored under "curseType", and getViewClass reads the same key, so any
        // rename must change both lines.
        args.putInt("curseType", courseType);
        args.putBoolean("isColl", isColl);
        StudentDetailsFrag fragment = new StudentDetailsFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        // 视频课程（3）用视频详情，其余课程与专栏（4）用图文详情
        Bundle args = getArguments();
        // Bundle.getInt returns 0 for a missing key, so missing arguments or a missing type fall
        // through to DetailsView. For example, courseType 3 gives VideoDetailsView, and 0 or 4
        // give DetailsView.
        return args != null && args.getInt("curseType") == 3 ? VideoDetailsView.class : DetailsView.class;
    }
}
