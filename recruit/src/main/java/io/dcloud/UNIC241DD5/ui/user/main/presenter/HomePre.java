/*
 * Presenter for the home screen that loads home data, banners and categories from the system
 * service, and gets the device location through the AMap location client. Each network call is
 * subscribed with an HttpObserver bound to the presenter's lifecycle, and its result or error goes
 * to a view interface. Home data goes to IHomeSubView, banners and categories go to IHomeView, and
 * the location goes to both. The methods don't depend on each other and may be called in any
 * order.
 */
package io.dcloud.UNIC241DD5.ui.user.main.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.model.user.BannerModel;
import io.dcloud.UNIC241DD5.model.user.CategoryAllModel;
import io.dcloud.UNIC241DD5.model.user.HomeModel;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.user.main.view.iface.IHomeSubView;
import io.dcloud.UNIC241DD5.ui.user.main.view.iface.IHomeView;

import java.util.HashMap;
import java.util.List;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

public class HomePre extends ThatBasePresenter {

    //获取首页数据
    public void getData(HashMap<String,Object> map){
        // The caller's map is sent as the request parameters unchanged; the HomeModel or
        // HttpThrowable goes to IHomeSubView.
        ServiceManger.getInstance().getSystemService().homeData(map).subscribe(new HttpObserver<HomeModel>(lifecycle) {
            @Override
            protected void success(HomeModel homeModel) {
                getView(IHomeSubView.class).setData(homeModel);
            }

            @Override
            protected void failed(HttpThrowable e) {
                getView(IHomeSubView.class).dataFailed(e);
            }
        });
    }
    //获取banner
    public void getBanner(String bannerPosition){
        // The position string is the only parameter, sent under the same key name, bannerPosition,
        // that HomeFrag puts in its Bundle.
        HashMap<String,Object> map=new HashMap<>();
        map.put("bannerPosition",bannerPosition);
        ServiceManger.getInstance().getSystemService().banner(map)
                .subscribe(new HttpObserver<List<BannerModel>>(lifecycle) {
                    @Override
                    protected void success(List<BannerModel> list) {
                        getView(IHomeView.class).setData(list);
                    }

                    @Override
                    protected void failed(HttpThrowable e) {
                        getView(IHomeView.class).dataFailed(e);
                    }
                });
    }
    //获取分类
    public void getCateAll(){
        HashMap<String,Object> map=new HashMap<>();
        // Categories are requested once, with a page size of 100 and no page start, and the whole
        // CategoryAllModel goes to setCate.
        map.put("pageSize",100);
        ServiceManger.getInstance().getSystemService().cateAll(map)
                .subscribe(new HttpObserver<CategoryAllModel>(lifecycle) {
                    @Override
                    protected void success(CategoryAllModel categoryModels) {
                        getView(IHomeView.class).setCate(categoryModels);
                    }

                    @Override
                    protected void failed(HttpThrowable e) {
                        getView(IHomeView.class).dataFailed(e);
                    }
                });
    }

    //获取定位
    public void getLocation(Application app) {
        // A new client is created on each call, so calling this twice runs two clients.
        AMapLocationClient locationClientSingle = new AMapLocationClient(app);
        AMapLocationListener mapLocationListenerSingle = aMapLocation -> {
            if (aMapLocation != null) {
                // Longitude comes before latitude, joined by a comma; for example 116.4 and 39.9
                // give "116.4,39.9". The city name is passed as the address.
                String lonLat = aMapLocation.getLongitude() + "," + aMapLocation.getLatitude();
                String address = aMapLocation.getCity();
                // lonLat always holds at least the comma, so the first non-null result stops
                // updates, even though continuous locating is set below.
                if (locationClientSingle != null && !TextUtils.isEmpty(lonLat))
                    locationClientSingle.stopLocation();
                getView(IHomeView.class).setLocation(address, lonLat);
                getView(IHomeSubView.class).setLocation(address, lonLat);
            }
        };
        AMapLocationClientOption locationOptionSingle = new AMapLocationClientOption();
        // With once-location off and the cache off, the client keeps taking fresh fixes until the
        // listener stops it.
        locationOptionSingle.setOnceLocation(false);//true 表示定位一次后自动停止
        locationOptionSingle.setNeedAddress(true);
        locationOptionSingle.setLocationCacheEnable(false);
        locationClientSingle.setLocationOption(locationOptionSingle);
        locationClientSingle.setLocationListener(mapLocationListenerSingle);
        // The option and listener are set first so the session that starts here uses them.
        locationClientSingle.startLocation();
    }
}
