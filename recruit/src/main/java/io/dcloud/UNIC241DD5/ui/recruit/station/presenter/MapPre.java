/*
 * Runs city-limited address autocomplete through the shared SearchUtils singleton and shows the
 * results on the IMapView. init registers two parts: a query function that turns a parameter map
 * into an Observable of AMap input tips, and an observer that drops tips without an address before
 * passing them to the view. search feeds text into that pipeline, so init must run first.
 * cleanView releases the singleton's search state along with the view.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;

import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IMapView;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;
import io.dcloud.UNIC241DD5.utils.SearchObserver;
import io.dcloud.UNIC241DD5.utils.SearchUtils;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

public class MapPre extends ThatBasePresenter {
    public void init(Context context) {
        SearchUtils.getInstance().initSearch(map -> {
            // The "searText" key must match the one search() puts into the map.
            String query = map.get("searText").toString();
            // An empty query yields an empty list without calling the tips service, which clears
            // the view's list.
            if (TextUtils.isEmpty(query)) {
                return Observable.just(new ArrayList<>());
            }
            // The city comes from the "location" value stored in MMKV, with a fixed city as the
            // fallback when none is saved.
            InputtipsQuery inputQuery = new InputtipsQuery(query, MMKVUtils.getDef().getString("location", "厦门"));
            inputQuery.setCityLimit(true);
            Inputtips inputTips = new Inputtips(context, inputQuery);
            inputTips.requestInputtipsAsyn();
            // The synchronous requestInputtips call supplies the list that is wrapped and emitted.
            return Observable.just(inputTips.requestInputtips());
        }, new SearchObserver<Tip>(lifecycle) {
            @Override
            protected void success(List<Tip> list) {
                List<Tip> listNew = new ArrayList<>();
                //地址过滤
                for (Tip item : list
                ) {
                    // Tips with an empty address are dropped, so five tips of which two lack an
                    // address leave three for the view.
                    if (!TextUtils.isEmpty(item.getAddress())) {
                        listNew.add(item);
                    }
                }
                getView(IMapView.class).setList(listNew);
            }
        });
    }

    public void search(String text) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("searText", text);
        SearchUtils.getInstance().search(map);
    }

    @Override
    public void cleanView() {
        super.cleanView();
        SearchUtils.getInstance().clean();
    }
}
