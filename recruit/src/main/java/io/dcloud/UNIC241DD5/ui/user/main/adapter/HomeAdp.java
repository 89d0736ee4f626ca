/*
 * Multi-type home page adapter over HomeMultipleEntity items. EasyMuiAdapter hands the view type
 * to createView, which returns a fresh row view for that type. Type 5 is the title, 3 the
 * collection, 1 education, 7 featured courses and 4 the case set. Every other type falls to the
 * task row.
 */
package io.dcloud.UNIC241DD5.ui.user.main.adapter;

import android.view.ViewGroup;

import io.dcloud.UNIC241DD5.base.adp.EasyMuiAdapter;
import io.dcloud.UNIC241DD5.model.user.HomeMultipleEntity;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.rv.CaseAdpView;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.rv.CollectionView;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.rv.CourseAdpView;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.view.EduAdpView;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.view.HomeTitleAdpView;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.view.TaskAdpView;

import java.util.List;

import pers.nchz.thatmvp.view.IRvBaseView;

public class HomeAdp extends EasyMuiAdapter<HomeMultipleEntity> {
    public HomeAdp(List<HomeMultipleEntity> data) {
        super(data);
    }

    @Override
    protected IRvBaseView createView(ViewGroup parent, int viewType) {
        IRvBaseView view;
        switch (viewType) {
            case 5://标题
                view = new HomeTitleAdpView();
                break;
            case 3://合集
                view = new CollectionView();
                break;
            case 1://教育
                view = new EduAdpView();
                break;
            case 7://优选课
                view = new CourseAdpView();
                break;
            case 4://案例集
                view = new CaseAdpView();
                break;
            // Any type not listed, including a new one added without a case here, renders as a
            // TaskAdpView rather than failing.
            default://任务
                view = new TaskAdpView();

        }
        return view;
    }
}
