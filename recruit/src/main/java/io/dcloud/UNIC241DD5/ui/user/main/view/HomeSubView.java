/*
 * Builds the home feed list: requestData sends the city and coordinates held here to
 * HomePre.getData, and setData flattens the returned HomeModel into typed HomeMultipleEntity rows
 * for HomeAdp. city and location come from MMKV in initView and change only through setLocation,
 * which also refetches. A pull-to-refresh refetches this feed and also asks the hosting IHomeView
 * to reload. The spinner started in lazyData is stopped by whichever of setData or failed ends the
 * request.
 */
package io.dcloud.UNIC241DD5.ui.user.main.view;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.configs.HomeConfigs;
import io.dcloud.UNIC241DD5.model.user.CollCourseModel;
import io.dcloud.UNIC241DD5.model.user.HomeModel;
import io.dcloud.UNIC241DD5.model.user.HomeMultipleEntity;
import io.dcloud.UNIC241DD5.model.user.JobModel;
import io.dcloud.UNIC241DD5.model.yoya.CourseEntity;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.HomeAdp;
import io.dcloud.UNIC241DD5.ui.user.main.presenter.HomePre;
import io.dcloud.UNIC241DD5.ui.user.main.view.iface.IHomeSubView;
import io.dcloud.UNIC241DD5.ui.user.main.view.iface.IHomeView;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeSubView extends BaseView<HomePre> implements IHomeSubView {
    RecyclerView rv_home;
    HomeAdp adapter;

    /**
     * setData clears and refills this list in place, then calls notifyDataSetChanged on the
     * adapter built from it in initView.
     */
    List<HomeMultipleEntity> list = new ArrayList<>();

    private String city;
    private String location;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read when the view is built, with an empty-string default; a new fix replaces them
        // (setLocation).
        city = MMKVUtils.getDef().getString("city", "");
        location = MMKVUtils.getDef().getString("location", "");
        rv_home = getView(R.id.rv_sub);
        rv_home.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new HomeAdp(list);
        rv_home.setAdapter(adapter);
        swipeRefreshLayout = getView(R.id.srl_sub);
        // The gesture has already shown the spinner, so only the two requests are started: this
        // feed, and the parent view's own requestData.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            requestData();
            activityView(IHomeView.class).requestData();
        });
    }



    @Override
    public void requestData() {
        // Both values are empty strings when MMKV held nothing at initView, and they are still put
        // into the map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("city", city);
        map.put("locationCoordinates", location);
        presenter.getData(map);
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        // No gesture started this first load, so the spinner is shown by hand; setData or failed
        // turns it off.
        swipeRefreshLayout.setRefreshing(true);
        requestData();
    }

    @Override
    public void setData(HomeModel data) {
        // Stopped before the early return, so the spinner ends even when nothing is shown.
        swipeRefreshLayout.setRefreshing(false);
        if (data == null) return;
        // Each call rebuilds the whole list, so a refresh replaces rows instead of appending them.
        // A section is added only when its list is non-null and non-empty, and a type-5 row
        // holding a HomeConfigs.HOME_LIST string comes before it. For example, with only
        // courseware and cases present the list becomes [5 with HOME_LIST.get(4), 7, 5 with
        // HOME_LIST.get(3), 4], which is four rows.
        list.clear();
        //热门课程
        if (data.getCoursewareList() != null && !data.getCoursewareList().isEmpty()) {
            HomeMultipleEntity<String> entity = new HomeMultipleEntity<>();
            entity.setType(5);
            entity.setData(HomeConfigs.HOME_LIST.get(4));
            list.add(entity);
            // All courseware goes into one type-7 row holding a new list with the same items. The
            // education and task sections below add one row per item instead.
            HomeMultipleEntity<List<CourseEntity>> entity1 = new HomeMultipleEntity<>();
            entity1.setType(7);
            List<CourseEntity> data1 = new ArrayList<>();
            for (CourseEntity datum : data.getCoursewareList()) {
                data1.add(datum);
            }
            entity1.setData(data1);
            list.add(entity1);
        }
        //教育专区
        if (data.getEducationList() != null && !data.getEducationList().isEmpty()) {
            HomeMultipleEntity<String> entity = new HomeMultipleEntity<>();
            entity.setType(5);
            entity.setData(HomeConfigs.HOME_LIST.get(0));
            list.add(entity);
            // One type-1 row per JobModel, so three education jobs add four rows once the type-5
            // row is counted.
            for (JobModel datum : data.getEducationList()) {
                HomeMultipleEntity<JobModel> entity1 = new HomeMultipleEntity<>();
                entity1.setType(1);
                entity1.setData(datum);
                list.add(entity1);
            }
        }
        //实习专区
        if (data.getTaskList() != null && !data.getTaskList().isEmpty()) {
            HomeMultipleEntity<String> entity = new HomeMultipleEntity<>();
            entity.setType(5);
            entity.setData(HomeConfigs.HOME_LIST.get(1));
            list.add(entity);
            for (JobModel listDTO : data.getTaskList()) {
                HomeMultipleEntity<JobModel> entity1 = new HomeMultipleEntity<>();
                entity1.setType(2);
                entity1.setData(listDTO);
                list.add(entity1);
            }
        }
        //课程秀
        if (data.getCollectionList() != null && !data.getCollectionList().isEmpty()) {
            HomeMultipleEntity<String> entity = new HomeMultipleEntity<>();
            entity.setType(5);
            entity.setData(HomeConfigs.HOME_LIST.get(2));
            list.add(entity);
            // Collections here and cases below each become a single row, typed 3 and 4, that
            // carries a new list of the same elements.
            HomeMultipleEntity<List<CollCourseModel>> entity1 = new HomeMultipleEntity<>();
            entity1.setType(3);
            List<CollCourseModel> data1 = new ArrayList<>();
            for (CollCourseModel datum : data.getCollectionList()) {
                data1.add(datum);
            }
            entity1.setData(data1);
            list.add(entity1);
        }
        //就业成果
        if (data.getCaseList() != null && !data.getCaseList().isEmpty()) {
            HomeMultipleEntity<String> entity = new HomeMultipleEntity<>();
            entity.setType(5);
            entity.setData(HomeConfigs.HOME_LIST.get(3));
            list.add(entity);
            HomeMultipleEntity<List<HomeModel.CaseListDTO>> entity1 = new HomeMultipleEntity<>();
            entity1.setType(4);
            List<HomeModel.CaseListDTO> data1 = new ArrayList<>();
            for (HomeModel.CaseListDTO datum : data.getCaseList()) {
                data1.add(datum);
            }
            entity1.setData(data1);
            list.add(entity1);
        }
        // Runs even when every section was empty, so an empty response clears the rows shown
        // before.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLocation(String newCity, String newLocation) {
        // Refetches with the new place only when both values are non-empty and the city differs
        // from the one in use.
        if (!TextUtils.isEmpty(newCity) && !TextUtils.isEmpty(newLocation) && !city.equals(newCity)) {
            // location changes only together with city, so a new fix in the same city keeps the
            // old coordinates.
            city = newCity;
            location = newLocation;
            requestData();
        }
    }

    @Override
    protected void failed(HttpThrowable th) {
        // Only the spinner is reset; the list keeps what the last successful setData built.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_home_sub;
    }
}
