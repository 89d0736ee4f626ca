/*
 * Loads talent pages and the role list over HTTP with OkGo wrapped in RxJava, and feeds the
 * results back to the view. The city id, search text and selected role id live in fields that
 * every requestTalents call reads, so once filterByCity, setSearch or a role click sets them, they
 * apply to every later page. init must be called first: it sets those filters to empty strings,
 * builds the role adapter on the given RecyclerView, wires its click handler and starts loadRoles.
 * Requests run on the io scheduler, deliver on the main thread and register their Disposable with
 * the base presenter.
 */
package com.elbenex.content.ui.home.talent;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.elbenex.content.common.Urls;
import com.elbenex.content.modulesystem.http.OkGoUtil;
import com.elbenex.content.modulesystem.http.adapt.ObservableResponse;
import com.elbenex.content.modulesystem.http.callback.JsonCallback;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;
import com.elbenex.content.ui.home.talent.adapter.TalentLibraryRoleAdapter;
import com.elbenex.content.ui.home.talent.bean.TalentBean;
import com.elbenex.content.ui.home.talent.bean.TalentRoleBean;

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

import org.json.JSONObject;

public class TalentLibraryPresenter extends BaseMvpPresenter<TalentLibraryView> {

    private Context mContext;

    private TalentLibraryView mView;
    private String cityId;
    /**
     * Role options shown in the popup. Index 0 is always the all-roles entry with an empty id, and
     * loadRoles appends after it.
     */
    private List<TalentRoleBean> mRoleDatas;
    private TalentLibraryRoleAdapter roleAdapter;

    private RecyclerView idRvRole;

    /**
     * Sent as identityRoleId; it stays empty until a role is picked.
     */
    private String roleIdSelect;
    private String search;

    /**
     * Paging path without the loading dialog, used by the activity's initLoad and load-more.
     */
    protected void loadPage(int page) {
        loadTalents(page, false);
    }

    public void init(Context context, TalentLibraryView view, RecyclerView idRvRole) {
        mContext = context;
        mView = view;
        this.idRvRole = idRvRole;

        // Filters start as empty strings rather than null, so each request sends every key with an
        // empty value.
        roleIdSelect = "";
        cityId = "";
        search = "";


        mRoleDatas = new ArrayList<>();
        // Created checked, so the popup opens with the all-roles option selected.
        TalentRoleBean data = new TalentRoleBean("", "全部职称", true);
        mRoleDatas.add(data);

        idRvRole.setLayoutManager(new LinearLayoutManager(context));
        roleAdapter = new TalentLibraryRoleAdapter(mContext, mRoleDatas);
        idRvRole.setAdapter(roleAdapter);

        initListener();

        loadRoles();
    }

    private void initListener() {
        roleAdapter.setOnItemClickListener(new TalentLibraryRoleAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int pos, String id, String name) {
                // Single-choice selection: every entry is unchecked, then the tapped one is
                // checked. Picking position 0 sends an empty identityRoleId again.
                for (int i = 0; i < mRoleDatas.size(); i++) {
                    mRoleDatas.get(i).setChecked(false);
                }
                mRoleDatas.get(pos).setChecked(true);
                roleAdapter.notifyDataSetChanged();

                mView.setRoleText(name);
                mView.hidePop();
                // The view's counter is reset to 1 because this load bypasses the activity, so the
                // next load-more asks for page 2.
                mView.setPage(1);
                roleIdSelect = id;

                loadTalents(1, true);
            }
        });
    }


    /**
     * 请求数据
     *
     * @param page
     * @param showLoading
     */
    protected void loadTalents(final int page, boolean showLoading) {
        requestTalents(page, false, showLoading);
    }

    /**
     * 请求接口
     *
     * @param page
     * @param isLoad
     * @param showLoading
     */
    protected void requestTalents(final int page, boolean isLoad, boolean showLoading) {
        // Query parameters: pageStart is the 1-based page number, so page 3 sends "3", with a
        // fixed page size of 20. The totalPage the server returns decides when the activity stops
        // paging.
        Map<String, String> map = new HashMap<>();
        map.put("cityId", cityId);
        map.put("realName", search);
        map.put("pageStart", page + "");
        map.put("pageSize", "20");
        map.put("identityRoleId", roleIdSelect);
        map.put("inClueCount", "true");

        JSONObject obj = new JSONObject(map);

        GetRequest<HttpResponse<TalentBean>> request = OkGo.<HttpResponse<TalentBean>>get(Urls.getInstance().user_provide_commonSearch)
                .converter(new JsonCallback<HttpResponse<TalentBean>>() {
                })
                .params(map);

        Observable<Response<HttpResponse<TalentBean>>> observable = request.adapt(new ObservableResponse<HttpResponse<TalentBean>>());

        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The dialog appears only for filter and search loads. It is dismissed in
                        // both onNext and onError, so it closes whether the request succeeds or
                        // fails.
                        if (showLoading) dialogHelper.createLoadingDialog(mContext);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<TalentBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered with the base presenter so the request can be disposed along
                        // with it.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<TalentBean>> response) {
                        TalentBean bean = response.body().data;

                        if (showLoading) dialogHelper.dismissDialog();
                        mView.showContent(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        OkGoUtil.exception(e);
                        if (showLoading) dialogHelper.dismissDialog();
                        // Lets the view roll back the page counter or show the retry state.
                        mView.onRequestError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    protected void loadRoles() {

        // The role list request takes no parameters and shows no dialog.
        GetRequest<HttpResponse<List<TalentRoleBean>>> request = OkGo.<HttpResponse<List<TalentRoleBean>>>get(Urls.getInstance().identityRole_dropDown)
                .converter(new JsonCallback<HttpResponse<List<TalentRoleBean>>>() {
                });

        Observable<Response<HttpResponse<List<TalentRoleBean>>>> observable = request.adapt(new ObservableResponse<HttpResponse<List<TalentRoleBean>>>());

        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<List<TalentRoleBean>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<List<TalentRoleBean>>> response) {
                        List<TalentRoleBean> list = response.body().data;

                        // Fetched roles are appended after the all-roles entry; a null or empty
                        // list leaves only that entry.
                        if (list != null && !list.isEmpty()) {
                            mRoleDatas.addAll(list);
                            roleAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed role request only goes to OkGoUtil.exception, and the popup
                        // keeps the entries it already has.
                        OkGoUtil.exception(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    protected void filterByCity(int page, String cityId) {

        // Stored so that later pages keep the city filter.
        this.cityId = cityId;

        loadTalents(page, true);
    }

    /**
     * Only stores the text; the caller has to start the page-1 load itself.
     */
    protected void setSearch(String text) {
        this.search = text;
    }


}
