/*
 * Lets the user pick a city and returns its ID and name to the calling activity. openAction starts
 * it for a result. initView builds the main list, with a header row for the located city, and a
 * separate search list. initLoad asks for location permission and has the presenter fetch the city
 * list, which showCityDatas stores in mCityDatas for the adapter, the keyword search and the
 * location lookup to share. Tapping a list item, a search result or the located-city header all
 * end in citySelect, which sets the result and closes the screen.
 */
package com.elbenex.content.ui.other.city;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.elbenex.content.R;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.widget.xrefresh.XRecyclerView;
import com.elbenex.content.widget.citypicker.view.SideLetterBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述： 选择城市
 */
public class CitySelectActivity extends BaseMvpActivity<CitySelectView, CitySelectPresenter> implements CitySelectView {

    /**
     * 返回
     */
    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    /**
     * 标题
     */
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    /**
     * 标题分割线
     */
    @BindView(R.id.id_v_line)
    View idVLine;
    /**
     * 标题栏
     */
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    /**
     * 搜索框
     */
    @BindView(R.id.id_et_seach)
    EditText idEtSeach;
    /**
     * 城市列表
     */
    @BindView(R.id.id_rv_city)
    XRecyclerView idRvCity;
    /**
     * 城市搜索列表
     */
    @BindView(R.id.id_rv_city_search)
    RecyclerView idRvCitySearch;
    /**
     * 城市首字母
     */
    @BindView(R.id.id_tv_overlay)
    TextView idTvOverlay;
    /**
     * 城市检索列表
     */
    @BindView(R.id.id_side_index_bar)
    SideLetterBar idSideIndexBar;

    //当前定位城市
    private TextView idTvLocation;
    //当前定位
    private LinearLayout idLlLocation;

    /**
     * Filled only by showCityDatas and also read by the search filter and the location listener,
     * so both find nothing until the city list has loaded.
     */
    private List<CityItemBean> mCityDatas;
    private List<CityItemBean> searchDatas;
    private CityAdapter cityAdapter;
    private CityAdapter searchAdapter;

    /*---数据文件----*/
    private String locationCity;
    /**
     * Holds the city ID sent back for the located city. It starts as the location's ad code and is
     * replaced by the list's ID when the city name matches an entry.
     */
    private String locationCode;

    private final int SDK_PERMISSION_REQUEST = 127;

    public LocationClient mLocationClient = null;
    private MyLocationListener myListener = new MyLocationListener();


    /**
     * Creates, configures and starts the location client. It is reached only once fine-location
     * permission is granted, either already in initLoad or after the request in
     * onRequestPermissionsResult. Address output is switched on so that getCity and getAdCode in
     * the listener carry values.
     */
    private void initBaidu(){
        mLocationClient = new LocationClient(getApplicationContext()); //声明LocationClient类
        mLocationClient.registerLocationListener(myListener);         //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);  //需要地址信息
        //需要新版本的地址信息
        option.setNeedNewVersionRgc(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * Receives each location fix and updates the header text and the pair of fields that the
     * header click sends back.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //此处的BDLocation为定位结果信息类

            locationCity = bdLocation.getCity();
            idTvLocation.setText("当前：" + locationCity);
            locationCode = bdLocation.getAdCode();

            //城市列表中有定位城市时，使用列表中的城市ID
            if (!TextUtils.isEmpty(locationCity)) {
                // Exact, case-sensitive name match against the loaded list, where the first hit
                // wins. If the list is still empty, the ad code is kept.
                for (CityItemBean city : mCityDatas) {
                    if (locationCity.equals(city.getCity())) {
                        locationCode = city.getCityID();
                        break;
                    }
                }
            }
        }
    }


    /**
     * Callers of openAction read back result code 99, with the ID under "str1" and the name under
     * "str2". The activity closes right after.
     */
    private void citySelect(String cityId, String cityName) {
        Intent intent = new Intent();
        intent.putExtra("str1", cityId);
        intent.putExtra("str2", cityName);
        setResult(99, intent);
        finish();
    }

    /**
     * Shared by the system back key and the toolbar back icon, so both behave the same way.
     */
    private void finishActivity(){
        //若处于搜索状态，则取消搜索，恢复原状
        if (idRvCitySearch.getVisibility() == View.VISIBLE) {
            // Clearing the text makes afterTextChanged see an empty keyword and hide the search
            // list, so this one step both ends the search and shows the main list again.
            idEtSeach.setText("");
        } else {
            finish();
        }
    }


    /**
     * The given requestCode comes back in the caller's onActivityResult together with the result
     * set by citySelect.
     */
    public static void openAction(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CitySelectActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * 创建Presenter
     */
    @Override
    protected CitySelectPresenter createPresenter() {
        return new CitySelectPresenter();
    }

    /**
     * 初始化Data
     */
    @Override
    public void initData() {
        // Both lists are created here and afterwards only cleared and refilled, so the adapters
        // and listeners keep working on the same instances.
        mCityDatas = new ArrayList<>();
        searchDatas = new ArrayList<>();
        // Empty strings mean no location yet, which the header click checks for.
        locationCity = "";
        locationCode = "";
    }


    /**
     * 初始化布局
     */
    @Override
    public int initLayoutResID() {
        return R.layout.activity_city_select;
    }

    /**
     * 监听器
     */
    @Override
    public void initListener() {
        // These listeners use cityAdapter, searchAdapter and idLlLocation, which initView creates.
        // initView therefore has to have run first, or these calls fail with a
        // NullPointerException.
        idImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        idLlLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a fix has set both a city name and a code, so tapping while
                // "定位中..." is shown has no effect.
                if (!TextUtils.isEmpty(locationCity)&&!TextUtils.isEmpty(locationCode)) {
                       citySelect(locationCode,locationCity);
                }
            }
        });

        //选择城市
        cityAdapter.setOnItemClickListener(new CityAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String cityID, String cityName) {
                citySelect(cityID, cityName);
            }
        });
        //选择搜索的城市
        searchAdapter.setOnItemClickListener(new CityAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String cityID, String cityName) {
                citySelect(cityID, cityName);
            }
        });

        //索引
        idSideIndexBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // An offset of 0 puts the first city for that letter at the top edge of the list.
                int position = cityAdapter.getLetterPosition(letter);
                ((LinearLayoutManager) idRvCity.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        });

        idEtSeach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                // A non-empty keyword rebuilds searchDatas from scratch. An empty one only hides
                // the search list and leaves searchDatas as it was.
                if (!TextUtils.isEmpty(keyword)) {
                    searchDatas.clear();
                    for (CityItemBean city : mCityDatas) {
                        if(!city.getCity().contains("当前:")){
                            // Plain substring match, so a one-character keyword matches every city
                            // whose name contains that character anywhere, not only at the start.
                            if (city.getCity().contains(keyword)) {
                                searchDatas.add(city);
                            }
                        }

                    }
                    // With no match, the search list is hidden and the full list shows again, and
                    // finishActivity then treats the screen as not searching.
                    if (!searchDatas.isEmpty()) {
                        idRvCitySearch.setVisibility(View.VISIBLE);
                        searchAdapter.setSearchDatas(searchDatas);
                    } else {
                        idRvCitySearch.setVisibility(View.GONE);

                    }
                } else {
                    idRvCitySearch.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        initToolbar(this, idRlToolbar);
        // The presenter gets its context and view here. loadCityList uses both, so this has to
        // happen before it is called.
        presenter.init(context, this);

        /*---------- toolbar----------*/
        idVLine.setVisibility(View.GONE);
        idTvTitle.setText("城市选择");
        /*---------- toolbar----------*/

        /*-----------idRvCity--------*/
        //删除上下拉刷新
        idRvCity.setPullRefreshEnabled(false);
        idRvCity.clearHeader();
        //删除上拉加载更多
        idRvCity.setLoadingMoreEnabled(false);
        idRvCity.setHasFixedSize(false);
        idRvCity.setLayoutManager(new LinearLayoutManager(context));
        //添加当前定位城市
        View cityView = LayoutInflater.from(context).inflate(R.layout.item_city,null);
        idLlLocation = cityView.findViewById(R.id.id_ll);
        idTvLocation = cityView.findViewById(R.id.id_tv);
        idTvLocation.setText("当前："+"定位中...");//定位城市
        idRvCity.addHeaderView(cityView);
        // Both adapters start empty. showCityDatas fills the main one and afterTextChanged fills
        // the search one.
        cityAdapter = new CityAdapter(context, new ArrayList<CityItemBean>());
        idRvCity.setAdapter(cityAdapter);
        /*-----------idRvCity--------*/

        /*-----------idRvCitySearch--------*/
        idRvCitySearch.setLayoutManager(new LinearLayoutManager(context));
        searchAdapter = new CityAdapter(context, new ArrayList<CityItemBean>());
        idRvCitySearch.setAdapter(searchAdapter);
        /*-----------idRvCitySearch--------*/

        idSideIndexBar.setOverlay(idTvOverlay);

    }

    /**
     * 传入数据
     */
    @Override
    public void initLoad() {
        // Without fine-location permission, the request is made with code 97 and location starts
        // only from onRequestPermissionsResult. The city list loads either way.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {//权限还没有授予，申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 97);
        }else{
            initBaidu();
        }

        presenter.loadCityList();
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    @Override
    protected void onDestroy() {
        // The client is null when permission was never granted, hence the check. The listener is
        // removed and the client stopped before the activity is torn down.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /*------------------------------展示数据-----------------------*/
    @Override
    public void showCityDatas(List<CityItemBean> cityItemBeanList) {
        // Copies into the existing list instead of replacing the field, because the adapter, the
        // search filter and the location listener all read this instance.
        mCityDatas.clear();
        mCityDatas.addAll(cityItemBeanList);
        cityAdapter.setDatas(mCityDatas);
    }
    /*------------------------------展示数据-----------------------*/

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 97 has to match the code passed in initLoad. A denial leaves the header showing "定位中..."
        // while the city list stays usable.
        if (requestCode == 97) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initBaidu();
            }
        }
    }
}
