/*
 * Picks the first fragment of this activity from its launch bundle. fragType chooses between the
 * student list, details, search, task, sub-home and course fragments, and the extra keys each
 * fragment needs are read only in its own case.
 */
package io.dcloud.UNIC241DD5.ui.user.home.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import io.dcloud.UNIC241DD5.base.view.ActivityBaseView;
import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.CourseFrag;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.SearchFrag;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.StudentDetailsFrag;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.StudentFrag;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.SubHomeFrag;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.TaskFrag;
import io.dcloud.UNIC241DD5.ui.user.home.presenter.HomePre;

public class HomeView extends ActivityBaseView<HomePre> {
    // 课程详情  2
    // 子页面   3
    // 任务     4
    // 搜索     5
    // 课程     6
    // 其他     StudentFrag

    @Override
    protected Fragment nowFragment(Bundle bundle) {
        // A null bundle gives fragType 0, courseType 0 and a null id. getInt also returns 0 for a
        // missing key, so an absent or unknown fragType falls through to the default StudentFrag.
        int fragType = bundle == null ? 0 : bundle.getInt("fragType");
        int courseType = bundle == null ? 0 : bundle.getInt("courseType");
        String id = bundle == null ? null : bundle.getString("id");
        switch (fragType) {
            case Constants.FRAG_HOME_LIST:
                return new StudentFrag();
            case Constants.FRAG_HOME_DETAILS:
                // Opened with an empty collId and false, whereas DetailsView passes the collection
                // id and true when it opens a child course.
                return StudentDetailsFrag.newInstance(id, "", courseType, false);
            case Constants.FRAG_HOME_SEARCH:
                // searchType is read only here and defaults to 0.
                int searchType = bundle == null ? 0 : bundle.getInt("searchType");
                return SearchFrag.newInstance(searchType);
            case Constants.FRAG_HOME_TASK:
                return new TaskFrag();
            case Constants.FRAG_HOME_SUB:
                // title is null when the key is absent.
                String title = bundle == null ? null : bundle.getString("title");
                return SubHomeFrag.newInstance(title);
            case Constants.FRAG_HOME_COURSE:
                return CourseFrag.newInstance();
            default:
                return new StudentFrag();
        }
    }
}
