/*
 * Shows the student course page built from the collection data. lazyData starts the refresh
 * spinner and requests page 1, and pull-to-refresh requests the same page again. page stays 1
 * throughout this class. setData turns the result into multi-type rows: a type 5 row with
 * StudentConfigs.STUDENT_TOP, a type 3 row with the first two items, and, from three items up, a
 * type 5 row with StudentConfigs.STUDENT_BOTTOM and a type 3 row with items three and four.
 */
package io.dcloud.UNIC241DD5.ui.user.home.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.configs.StudentConfigs;
import io.dcloud.UNIC241DD5.model.user.CollCourseModel;
import io.dcloud.UNIC241DD5.model.user.HomeMultipleEntity;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.StudentAdp;
import io.dcloud.UNIC241DD5.ui.user.home.presenter.HomePre;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.IStudentEduView;

import java.util.ArrayList;
import java.util.List;

import pers.nchz.thatmvp.view.IThatBaseView;

public class StudentEduView extends BaseView<HomePre> implements IStudentEduView {

    RecyclerView rv_student;
    SwipeRefreshLayout swipeRefreshLayout;
    private int page = 1;
    /**
     * Reused across responses and cleared at the start of each accepted setData, so rows do not
     * pile up between refreshes.
     */
    private List<HomeMultipleEntity> multipleEntities;
    StudentAdp adp;

    @Override
    public void initView(Bundle savedInstanceState) {
        rv_student = getView(R.id.rv_sub);
        swipeRefreshLayout = getView(R.id.srl_sub);
        rv_student.setLayoutManager(new LinearLayoutManager(mActivity));
        adp = new StudentAdp();
        rv_student.setAdapter(adp);
        multipleEntities = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        swipeRefreshLayout.setRefreshing(true);
        requestData();
    }

    @Override
    public void requestData() {
        presenter.getDataColl(page);
    }

    @Override
    public Class<? extends IThatBaseView> getInterface() {
        return IStudentEduView.class;
    }

    @Override
    protected void failed(HttpThrowable throwable) {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setData(BaseListModel<CollCourseModel> data) {
        swipeRefreshLayout.setRefreshing(false);
        // The spinner is stopped first, so it ends in every case. A missing response or fewer than
        // two items leaves the current rows as they are.
        if (data == null || data.getResult() == null || data.getResult().size() < 2) return;
        multipleEntities.clear();
        HomeMultipleEntity header = new HomeMultipleEntity();
        header.setType(5);
        header.setData(StudentConfigs.STUDENT_TOP);
        multipleEntities.add(header);
        HomeMultipleEntity one = new HomeMultipleEntity();
        one.setType(3);
        List<CollCourseModel> list_1 = new ArrayList<>();
        list_1.add(data.getResult().get(0));
        list_1.add(data.getResult().get(1));
        one.setData(list_1);
        multipleEntities.add(one);

        // Example: exactly 2 items produce 2 rows, the top row and the first pair.
        if (data.getResult().size() < 3) { //当只有俩个时  这样填充数据
            adp.setList(multipleEntities);
            return;
        }
        HomeMultipleEntity footer = new HomeMultipleEntity();
        footer.setType(5);
        footer.setData(StudentConfigs.STUDENT_BOTTOM);
        multipleEntities.add(footer);

        HomeMultipleEntity two = new HomeMultipleEntity();
        two.setType(3);
        List<CollCourseModel> list_2 = new ArrayList<>();
        // Example: with 3 items the second pair holds only item three. With 4 or more it holds
        // items three and four, and any further items are not shown.
        if (data.getResult().size() >= 3)
            list_2.add(data.getResult().get(2));
        if (data.getResult().size() >= 4)
            list_2.add(data.getResult().get(3));
        two.setData(list_2);
        multipleEntities.add(two);
        adp.setList(multipleEntities);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_student_edu;
    }
}
