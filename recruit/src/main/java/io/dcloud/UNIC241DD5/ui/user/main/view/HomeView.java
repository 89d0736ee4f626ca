/*
 * Builds the home header: a banner, a four-column navigation grid, a location label, and a content
 * area filled by one sub view chosen from bannerPosition. Position "1" requests location
 * permissions, asks HomePre for a location and hosts HomeSubView. Positions "2" and "3" hide the
 * location row, show a back button that finishes the activity, and host the student education or
 * task view. lazyData loads categories, the banner for the position and the matching navigation
 * list. setLocation saves a valid fix under the same MMKV keys that HomeSubView reads at start.
 */
package io.dcloud.UNIC241DD5.ui.user.main.view;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.mmkv.MMKV;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.configs.NavConfigs;
import io.dcloud.UNIC241DD5.configs.SubConfigs;
import io.dcloud.UNIC241DD5.model.user.BannerModel;
import io.dcloud.UNIC241DD5.model.user.CategoryAllModel;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.StudentListFrag;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.SubHomeFrag;
import io.dcloud.UNIC241DD5.ui.user.home.view.StudentEduView;
import io.dcloud.UNIC241DD5.ui.user.home.view.StudentTaskView;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.BannerAdp;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.NavigationAdp;
import io.dcloud.UNIC241DD5.ui.user.main.presenter.HomePre;
import io.dcloud.UNIC241DD5.ui.user.main.view.iface.IHomeView;
import io.dcloud.UNIC241DD5.utils.JobListFilter;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;
import io.dcloud.UNIC241DD5.utils.StartActivityUtils;

import java.util.List;

public class HomeView extends BaseView<HomePre> implements IHomeView {
    /**
     * Bundle key whose value selects the layout variant, the banner set requested and the
     * navigation list.
     */
    public static final String BANNER_POSITION="bannerPosition";
    ImageView homeBack;
    View position;
    RecyclerView rv_nav;
    Banner banner;
    TextView tv_city;
    NavigationAdp navigationAdp;
    private String bannerPosition;
    MMKV mmkv;
    private String city;

    @Override
    public void initView(Bundle savedInstanceState) {
        if (savedInstanceState!=null){
            // A bundle that lacks the key yields "1"; without a bundle the field is left as it is.
            bannerPosition=savedInstanceState.getString(BANNER_POSITION,"1");
        }
        homeBack=getView(R.id.home_back);
        position=getView(R.id.home_ll_position);
        rv_nav = getView(R.id.rv_nav);
        banner = getView(R.id.banner_home);
        tv_city = getView(R.id.tv_location);
        initLazy(savedInstanceState);
    }

    private void initLazy(Bundle savedInstanceState) {
        rv_nav.setLayoutManager(new GridLayoutManager(mActivity, 4));
        navigationAdp = new NavigationAdp();
        rv_nav.setAdapter(navigationAdp);
        mmkv = MMKVUtils.getDef();
        // The last saved city fills the label before any new fix arrives. setLocation later
        // compares new fixes against this value.
        city = mmkv.getString("city", "");
        banner.addBannerLifecycleObserver(mActivity);
        if (!TextUtils.isEmpty(city)) {
            tv_city.setText(city);
        }
        //默认首页
        switch (bannerPosition){
            case "1":
            // Permission is requested only in the default variant. A denial sets the label to the
            // failure text and skips getLocation, while HomeSubView is added in either case.
            RxPermissions rxPermissions = new RxPermissions(fragment);
            rxPermissions.request(Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE).subscribe(granted -> {
                if (granted) {
                    presenter.getLocation(mActivity.getApplication());
                } else {
                    tv_city.setText("定位失败");
                    Toast.makeText(mActivity, "没有获取到定位权限", Toast.LENGTH_SHORT).show();
                }
            });
                addSubView(new HomeSubView(),savedInstanceState,1,R.id.content_lyc);
                break;
            case "2":
                //在校学生
                position.setVisibility(View.GONE);
                // The llc_jg group is set INVISIBLE rather than GONE, so it still takes up its
                // space in the layout.
                getView(R.id.llc_jg).setVisibility(View.INVISIBLE);
                homeBack.setVisibility(View.VISIBLE);
                homeBack.setOnClickListener(c->{
                    mActivity.finish();
                });
                addSubView(new StudentEduView(),savedInstanceState,1,R.id.content_lyc);
                break;
            case "3":
                //实习学生
                position.setVisibility(View.GONE);
                getView(R.id.llc_jg).setVisibility(View.INVISIBLE);
                homeBack.setVisibility(View.VISIBLE);
                homeBack.setOnClickListener(c->{
                    mActivity.finish();
                });
                addSubView(new StudentTaskView(),savedInstanceState,1,R.id.content_lyc);
                break;
        }
        // Runs after the switch for every variant, so nav clicks and the search area respond in
        // each.
        initListener();
    }

    private void addBannerListener() {
        // Registered again on every setData, replacing the previous listener. Only jump types 1,
        // 2, 4 and 5 act; 0, 3 and any other type do nothing on click. Types 1 and 5 open the same
        // detail fragment with the object id as a string, and differ only in the last argument, 1
        // versus 4.
        banner.setOnBannerListener((data, position) -> {
            BannerModel item = (BannerModel) data;
            //跳转类型：0-旧版APP链接 1-学校 2-课程 3-院系培训 4-H5外链 5-求职
            switch (item.getJumpType()) {
                case 1:
                    StartActivityUtils.startHomeActivity(mActivity, Constants.FRAG_HOME_DETAILS, item.getObjId() + "", 1);
                    break;
                case 2:
                    StartActivityUtils.startStationActivityPreView(mActivity, item.getObjId(), Constants.FRAG_PREVIEW, 3, "");
                    break;
                case 4:
                    StartActivityUtils.startMineActivityH5(mActivity, Constants.FRAG_MINE_HTML, item.getTitle(), item.getLink());
                    break;
                case 5:
                    StartActivityUtils.startHomeActivity(mActivity, Constants.FRAG_HOME_DETAILS, item.getObjId() + "", 4);
                    break;
            }
        });
    }

    private void initListener() {
        navigationAdp.setOnItemClickListener((adapter, view, position) -> {
            // Routes by the tapped item's id, not its position in the list. Ids 5 to 8 pass the id
            // as text to StudentListFrag, while 9 and 16 to 18 pass the item text to SubHomeFrag,
            // both in the host activity. Ids not listed are ignored.
            switch (navigationAdp.getData().get(position).getId()) {
                case 1:
                    // The category id goes into the shared JobListFilter before the activity
                    // starts, so it is already set when that screen runs.
                    JobListFilter.getInstance().setLevel1CategoryId("5");
                    StartActivityUtils.startHomeActivity(mActivity, Constants.FRAG_HOME_SUB, SubConfigs.getName(5));
                    break;
                case 2:
                    StartActivityUtils.startHomeActivity(mActivity, Constants.FRAG_HOME_TASK, "");
                    break;
                case 3:
                    StartActivityUtils.startHomeActivity(mActivity);
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                    IAcBaseView acBaseView=activityView(IAcBaseView.class);
                    acBaseView.replaceFragment(StudentListFrag.newInstance(navigationAdp.getData().get(position).getId()+""));
                    break;
                case 9:

                    activityView(IAcBaseView.class).replaceFragment(SubHomeFrag.newInstance(navigationAdp.getData().get(position).getText()));
                    break;
                case 16:
                case 17:
                case 18:
                    activityView(IAcBaseView.class).replaceFragment(SubHomeFrag.newInstance(navigationAdp.getData().get(position).getText()));
                    break;
                case 19:
                    StartActivityUtils.startHomeActivity(mActivity, Constants.FRAG_HOME_COURSE, "");
                    break;
            }
        });
        setOnClickListener(this, R.id.top_bg);
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        // Categories are fetched on every lazy load; setCate hands them to SubConfigs, whose
        // getName the nav id 1 branch uses.
        presenter.getCateAll();
        requestData();
        switch (bannerPosition){
            case "1":
                navigationAdp.setList(NavConfigs.NAV_LIST1);
                break;
            case "2":
                navigationAdp.setList(NavConfigs.NAV_LIST2);
                break;
            case "3":
                navigationAdp.setList(NavConfigs.NAV_LIST3);
                break;
        }
        super.lazyData(savedInstanceState);
    }

    @Override
    public void requestData() {
        presenter.getBanner(bannerPosition);
    }

    @Override
    public void setData(List<BannerModel> data) {
        // A new BannerAdp is built for each response, so a refetch after a city change replaces
        // every banner item.
        banner.setAdapter(new BannerAdp(data))
                .setIndicator(new RectangleIndicator(mActivity));
        addBannerListener();
    }

    @Override
    public void setLocation(String newCity, String newLocation) {
        // Both values must be non-empty; otherwise only the label changes to the failure text and
        // nothing is stored. A valid fix is written to MMKV and JobListFilter even when the city
        // is unchanged. The banner is refetched only when the new city differs from the one read
        // in initLazy. For example, with "A" saved, a fix for "A" stores the data but makes no
        // request.
        if (!TextUtils.isEmpty(newCity) && !TextUtils.isEmpty(newLocation)) {
            tv_city.setText(newCity);
            mmkv.encode("city", newCity);
            mmkv.encode("location", newLocation);
            JobListFilter.getInstance().setLocationCoordinates(newLocation);
            if (!newCity.equals(city)) requestData();
        } else tv_city.setText("定位失败");
    }

    @Override
    public void setCate(CategoryAllModel data) {
        // Hands the category result to the static SubConfigs.setList, so it is held outside this
        // view.
        SubConfigs.setList(data.getResult());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_bg) {
            // Positions "1" and "3" open search with 0, position "2" with 1, and any other value
            // ignores the click.
            switch (bannerPosition){
                case "1":
                case "3":
                    StartActivityUtils.startHomeActivity(mActivity, Constants.FRAG_HOME_SEARCH, 0);
                    break;
                case "2":
                    StartActivityUtils.startHomeActivity(mActivity, Constants.FRAG_HOME_SEARCH, 1);
                    break;
            }

        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_home;
    }

    @Override
    protected boolean isNeedStatus() {
        return true;
    }

}
