/*
 * Loads one task hall tab's task list page by page and manages its four filter menus. init stores
 * the view, layouts and fragment manager, then parses filterJson into four option lists with their
 * request keys, and shows the layout of each group it finds. showFilterDialog opens a list dialog
 * for one group and records the picked value in filterMap. loadPage sends the type id, user id,
 * every recorded filter and the paging values as one GET query, then passes the result or the
 * error to the view on the main thread. init must run before either of the other two methods,
 * because they read the state it sets.
 */
package com.elbenex.content.ui.home.task.hall.tab;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elbenex.content.common.MyApp;
import com.elbenex.content.common.Urls;
import com.elbenex.content.modulesystem.http.OkGoUtil;
import com.elbenex.content.modulesystem.http.adapt.ObservableResponse;
import com.elbenex.content.modulesystem.http.callback.JsonCallback;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;
import com.elbenex.content.ui.home.task.hall.tab.bean.TaskHallTabFilterBean;
import com.elbenex.content.ui.home.task.hall.tab.bean.TaskHallTabResultBean;
import com.elbenex.content.utils.dialog.list.SimpleListBean;
import com.elbenex.content.utils.dialog.list.SimpleListDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskHallTabPresenter extends BaseMvpPresenter<TaskHallTabView> {
    private static final String TAG = "TaskHallTabPresenter";
    /**
     * JSON array of filter groups; initFilterData reads it once, during init.
     */
    String filterJson;
    /**
     * Each of these layouts is made visible only when filterJson holds the matching group;
     * otherwise its visibility is left unchanged.
     */
    RelativeLayout themeLayout;
    RelativeLayout modeLayout;
    RelativeLayout statusLayout;
    RelativeLayout sortLayout;
    private Context mContext;
    private TaskHallTabView mView;
    private String releaseDemandTypeId;
    /**
     * Maps a group's request key to the value picked in its dialog, and every loadPage merges it
     * into the query; init creates a new map, which drops earlier picks.
     */
    private HashMap<String, String> filterMap;
    /**
     * Option lists filled by initFilterData; showFilterDialog selects one by position, 0 theme, 1
     * mode, 2 status, 3 sort.
     */
    private ArrayList<SimpleListBean> themeList = new ArrayList<>();
    private ArrayList<SimpleListBean> modeList = new ArrayList<>();
    private ArrayList<SimpleListBean> statusList = new ArrayList<>();
    private ArrayList<SimpleListBean> sortList = new ArrayList<>();
    /**
     * Request key of each group, taken from the group's bean and empty until that group is found.
     */
    private String themeKey = "";
    private String modeKey = "";
    private String statusKey = "";
    private String sortKey = "";
    private FragmentManager fm;

    /**
     * Parses filterJson and sorts each group by its exact name into one of four slots: it refills
     * that slot's list, shows its layout and keeps its key. Names matching no slot are skipped. If
     * a name appears twice, the later group replaces the earlier one, because the list is cleared
     * first. A null or empty array changes nothing. The layouts must already be set, so init
     * assigns them before calling this.
     */
    private void initFilterData() {
        Gson gson = new Gson();
        List<TaskHallTabFilterBean> filterBeanList = gson.fromJson(filterJson, new TypeToken<List<TaskHallTabFilterBean>>() {
        }.getType());
        if (filterBeanList != null && !filterBeanList.isEmpty()) {
            for (TaskHallTabFilterBean bean : filterBeanList) {
                if (bean.getName().equals("主题")) {
                    themeList.clear();
                    themeList.addAll(bean.getChildrenToSimpleList());
                    themeLayout.setVisibility(View.VISIBLE);
                    themeKey = bean.getKey();
                } else if (bean.getName().equals("模式")) {
                    modeList.clear();
                    modeList.addAll(bean.getChildrenToSimpleList());
                    modeLayout.setVisibility(View.VISIBLE);
                    modeKey = bean.getKey();
                } else if (bean.getName().equals("状态")) {
                    statusList.clear();
                    statusList.addAll(bean.getChildrenToSimpleList());
                    statusLayout.setVisibility(View.VISIBLE);
                    statusKey = bean.getKey();
                } else if (bean.getName().equals("排序")) {
                    sortList.clear();
                    sortList.addAll(bean.getChildrenToSimpleList());
                    sortLayout.setVisibility(View.VISIBLE);
                    sortKey = bean.getKey();
                }
            }
        }
    }

    /**
     * Assignment order matters: initFilterData reads filterJson and the layouts, so they are
     * stored first, and filterMap is created before any dialog can write to it.
     */
    public void init(Context context, TaskHallTabView view, String id, String filterJson, RelativeLayout themeLayout, RelativeLayout modeLayout, RelativeLayout statusLayout, RelativeLayout sortLayout, RelativeLayout addLayout, FragmentManager fragmentManager) {
        this.mContext = context;
        this.mView = view;
        this.releaseDemandTypeId = id;
        this.filterJson = filterJson;
        this.themeLayout = themeLayout;
        this.modeLayout = modeLayout;
        this.statusLayout = statusLayout;
        this.sortLayout = sortLayout;
        this.fm = fragmentManager;
        filterMap = new HashMap<>();
        initFilterData();
    }

    /**
     * pageStart and pageSize go in after filterMap, so a filter can never replace them. A filter
     * key equal to releaseDemandTypeId or userProvideId would replace those values. For example,
     * loadPage(2) sends pageStart "2" and pageSize "20".
     */
    protected void loadPage(int pageNo) {
        Map<String, String> map = new HashMap<>();
        map.put("releaseDemandTypeId", releaseDemandTypeId);
        map.put("userProvideId", MyApp.getInstance().user.getUserProvideId());
        map.putAll(filterMap);
        map.put("pageStart", String.valueOf(pageNo)); //当前页
        map.put("pageSize", "20"); //分页大小

        // GET request whose JSON body JsonCallback converts to HttpResponse, wrapped by
        // ObservableResponse as an Observable that runs the request when subscribed.
        Observable<Response<HttpResponse<TaskHallTabResultBean>>> observable = OkGo.<HttpResponse<TaskHallTabResultBean>>get(Urls.getInstance().release_demand_basics_common_search)
                .params(map)
                .converter(new JsonCallback<HttpResponse<TaskHallTabResultBean>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<TaskHallTabResultBean>>());

        // The request runs on the io scheduler, and the callbacks are switched to the main thread
        // because they update the view.
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<TaskHallTabResultBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base presenter through
                        // addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<TaskHallTabResultBean>> response) {
                        // The body's data goes to the view unchecked, so a null data field reaches
                        // showContent as null.
                        TaskHallTabResultBean data = response.body().data;
                        mView.showContent(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // OkGoUtil handles the exception first, then the view is told the request
                        // failed.
                        OkGoUtil.exception(e);
                        mView.onRequestError();
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    /**
     * A position outside 0 to 3 leaves an empty list and an empty key.
     */
    protected void showFilterDialog(int selectPosition) {
        ArrayList<SimpleListBean> showList = new ArrayList<>();
        String filterKey = "";
        switch (selectPosition) {
            case 0:
                showList = themeList;
                filterKey = themeKey;
                break;
            case 1:
                showList = modeList;
                filterKey = modeKey;
                break;
            case 2:
                showList = statusList;
                filterKey = statusKey;
                break;
            case 3:
                showList = sortList;
                filterKey = sortKey;
                break;
        }
        // The dialog opens with the group's current pick, or null if nothing has been picked yet.
        SimpleListDialog dialog = SimpleListDialog.newInstance(showList, filterMap.get(filterKey));
        // filterKey is reassigned in the switch, so it cannot be captured by the listener; this
        // final copy is captured instead.
        final String selectedKey = filterKey;
        dialog.setOnClickListener(new SimpleListDialog.OnClickListener() {
            @Override
            public void OnSelectComplete(String name, String value, int position) {
                // Replaces any earlier pick for this key. No request is sent here; the value is
                // used by the next loadPage.
                filterMap.put(selectedKey, value);
                dialog.dismiss();
                mView.selectFinish();
            }
        });
        dialog.show(fm, TAG);
    }
}
