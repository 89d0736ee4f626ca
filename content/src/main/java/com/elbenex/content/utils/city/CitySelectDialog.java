/*
 * Lets the user pick a province, then a city, then optionally an area, all in one RecyclerView
 * whose rows are swapped as each level loads. Each level is fetched with an OkGo GET turned into
 * an RxJava Observable, which runs on the io scheduler and is handled on the main thread while a
 * loading dialog shows. Tapping a province clears lower choices and loads its cities, and tapping
 * a city either finishes or loads areas depending on the limit argument. Tapping an area, or
 * receiving an empty list, hands the chosen names and ids to the OnClickListener and closes the
 * dialog. The negative button steps back one level.
 */
package com.elbenex.content.utils.city;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elbenex.content.R;
import com.elbenex.content.common.Urls;
import com.elbenex.content.modulesystem.http.OkGoUtil;
import com.elbenex.content.modulesystem.http.adapt.ObservableResponse;
import com.elbenex.content.modulesystem.http.callback.JsonCallback;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.utils.dialog.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 选择城市Dialog
 */
public class CitySelectDialog extends DialogFragment {

    /**
     * These fields are filled by ButterKnife.bind in onCreateDialog and are null before that.
     */
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_ryc)
    RecyclerView idRyc;
    @BindView(R.id.id_btn_negative)
    Button idBtnNegative;

    private OnClickListener mOnClickListener;
    /**
     * One list is kept per level so the back button can show provinces or cities again without
     * another request.
     */
    private ArrayList<AreaBean> mProvinceList;
    private ArrayList<AreaBean> mCityList;
    private ArrayList<AreaBean> mAreaList;
    private CitySelectAdapter adapter;
    /**
     * This is the selection state. initData sets every field to an empty string, and the fields go
     * to OnSelectComplete as they are, so levels never chosen arrive empty.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    private String provinceId;
    private String cityId;
    private String areaId;
    /**
     * This is the level now shown. It stays -1 until the province list arrives, and while it is
     * neither CITY nor AREA the back button closes the dialog.
     */
    private int type = -1;
    private LoadingDialog loadingDialog;

    /**
     * The limit goes into the fragment arguments so it is restored if the fragment is recreated.
     */
    public static CitySelectDialog newInstance(int limit) {
        Bundle args = new Bundle();
        args.putInt("limit", limit);
        CitySelectDialog fragment = new CitySelectDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取展示级数
     */
    private int getLimit() {
        // It defaults to 1 when the argument is missing. With 1, tapping a city finishes the pick,
        // and any other value goes on to load areas.
        return getArguments().getInt("limit", 1);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        // 引入布局
        View view = inflater.inflate(R.layout.dialog_city_select, null);
        // Binding must come before initView, which uses the bound views. initView must run before
        // initData and initListener because it creates the adapter they use.
        ButterKnife.bind(this, view);

        // 初始化布局
        initView();
        // 初始化数据
        initData();
        // 初始化监听
        initListener();
        builder.setView(view);

        return builder.create();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // 标题
        idTvTitle.setText("选择城市");
        idBtnNegative.setText("返回");
        // 初始化城市列表
        idRyc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter keeps this empty list as its own, separate from the three level lists later
        // passed to refresh.
        adapter = new CitySelectAdapter(getActivity(), new ArrayList<AreaBean>());
        idRyc.setAdapter(adapter);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        provinceName = "";
        cityName = "";
        areaName = "";
        provinceId = "";
        cityId = "";
        areaId = "";

        mProvinceList = new ArrayList<>();
        mCityList = new ArrayList<>();
        mAreaList = new ArrayList<>();

        loadingDialog = LoadingDialog.getInstance();
        // 获取省份列表
        getProvinceData("");
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        // itemType is the level the adapter held at the moment of the tap, and it decides which
        // selection fields change.
        adapter.setOnItemClickListener(new CitySelectAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String name, String provinceId, String cityId, String areaId, int itemType) {
                switch (itemType) {
                    case AreaBean.PROVINCE:
                        provinceName = name;
                        // The parameter shadows the field, so the outer-class prefix is needed to
                        // write the field rather than the parameter.
                        CitySelectDialog.this.provinceId = provinceId;

                        // 清空id
                        cityName = "";
                        areaName = "";
                        CitySelectDialog.this.cityId = "";
                        CitySelectDialog.this.areaId = "";

                        // The title changes at once, but the rows switch to cities only when the
                        // request returns.
                        getCityData(provinceId);
                        idTvTitle.setText(provinceName);
                        break;
                    case AreaBean.CITY:
                        cityName = name;
                        CitySelectDialog.this.cityId = cityId;
                        // 清空id
                        CitySelectDialog.this.areaId = "";

                        // For example, province name A and city name B give the title AB, with no
                        // separator.
                        idTvTitle.setText(provinceName + cityName);
                        if (getLimit() != 1) {
                            // 获取地区数据
                            getAreaData(CitySelectDialog.this.cityId);
                        } else {
                            // 回调监听器
                            if (mOnClickListener == null) {
                                // Without a listener the dialog stays open on the city list.
                                return;
                            }
                            // Here areaName and areaId are still the empty strings set when the
                            // province or city was chosen.
                            mOnClickListener.OnSelectComplete(provinceName, cityName, areaName, CitySelectDialog.this.provinceId, CitySelectDialog.this.cityId, CitySelectDialog.this.areaId);
                            dismiss();
                        }
                        break;
                    case AreaBean.AREA:
                        areaName = name;
                        CitySelectDialog.this.areaId = areaId;

                        // 回调监听器
                        if (mOnClickListener == null) {
                            // As at city level, a missing listener leaves the dialog open.
                            return;
                        }
                        mOnClickListener.OnSelectComplete(provinceName, cityName, areaName, CitySelectDialog.this.provinceId, CitySelectDialog.this.cityId, CitySelectDialog.this.areaId);
                        dismiss();
                        break;
                }
            }
        });
    }

    /**
     * 获取省份数据
     *
     * @param parentID 上级地址id
     */
    private void getProvinceData(String parentID) {
        // The province request sends no query parameters, only the shared headers.
        HashMap<String, String> map = new HashMap<>();

        OkGo.<HttpResponse<ArrayList<AreaBean>>>get(Urls.getInstance().province_list)
                .tag(this)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(map)
                .converter(new JsonCallback<HttpResponse<ArrayList<AreaBean>>>() {
                })
                .adapt(new ObservableResponse<>()).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        loadingDialog.createLoadingDialog(getContext());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<ArrayList<AreaBean>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<HttpResponse<ArrayList<AreaBean>>> response) {
                        // This appends to mProvinceList and then to the adapter's empty list, so
                        // one successful call leaves both with the same rows.
                        mProvinceList.addAll(response.body().data);
                        // The type is set before addList so that the redraw shows pname.
                        type = AreaBean.PROVINCE;
                        adapter.setType(type);
                        adapter.addList(mProvinceList);
                        loadingDialog.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list stays as it was and type stays unchanged, so the
                        // back button still behaves as before the request.
                        OkGoUtil.exception(e);
                        loadingDialog.dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取城市数据
     *
     * @param parentID 上级地址id
     */
    private void getCityData(String parentID) {
        Map<String, String> map = new HashMap<>();
        // The query key provinceID carries the id of the tapped province row.
        map.put("provinceID", parentID);

        OkGo.<HttpResponse<ArrayList<AreaBean>>>get(Urls.getInstance().city_list)
                .tag(this)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(map)
                .converter(new JsonCallback<HttpResponse<ArrayList<AreaBean>>>() {
                })
                .adapt(new ObservableResponse<>()).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        loadingDialog.createLoadingDialog(getContext());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<ArrayList<AreaBean>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<HttpResponse<ArrayList<AreaBean>>> response) {
                        ArrayList<AreaBean> list = response.body().data;
                        // An empty or missing city list ends the pick with only the province
                        // chosen, so the city and area fields go out as empty strings.
                        if (list == null || list.isEmpty()) {
                            loadingDialog.dismissDialog();
                            // 回调监听器
                            if (mOnClickListener != null) {
                                mOnClickListener.OnSelectComplete(provinceName, cityName, areaName, CitySelectDialog.this.provinceId, CitySelectDialog.this.cityId, CitySelectDialog.this.areaId);
                                dismiss();
                            }
                            return;
                        }
                        // The old list is cleared first because a new province replaces the
                        // previous city list.
                        mCityList.clear();
                        mCityList.addAll(list);
                        type = AreaBean.CITY;
                        adapter.setType(type);
                        adapter.refresh(mCityList);
                        // Below province level the negative button means going up one level, so
                        // its label changes.
                        idBtnNegative.setText("上一级");
                        loadingDialog.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        OkGoUtil.exception(e);
                        loadingDialog.dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取地区数据
     *
     * @param parentID 上级地址id
     */
    private void getAreaData(String parentID) {
        Map<String, String> map = new HashMap<>();
        // The query key cityID carries the id saved when the city was tapped.
        map.put("cityID", parentID);

        OkGo.<HttpResponse<ArrayList<AreaBean>>>get(Urls.getInstance().area_list)
                .tag(this)
                .headers(Urls.getInstance().getHttpHeaders())
                .params(map)
                .converter(new JsonCallback<HttpResponse<ArrayList<AreaBean>>>() {
                })
                .adapt(new ObservableResponse<>()).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        loadingDialog.createLoadingDialog(getContext());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<ArrayList<AreaBean>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<HttpResponse<ArrayList<AreaBean>>> response) {
                        ArrayList<AreaBean> list = response.body().data;
                        // An empty or missing area list ends the pick at the city, with areaName
                        // and areaId left empty.
                        if (list == null || list.isEmpty()) {
                            loadingDialog.dismissDialog();
                            // 回调监听器
                            if (mOnClickListener != null) {
                                mOnClickListener.OnSelectComplete(provinceName, cityName, areaName, CitySelectDialog.this.provinceId, CitySelectDialog.this.cityId, CitySelectDialog.this.areaId);
                                dismiss();
                            }
                            return;
                        }
                        // The old list is cleared first so a different city's areas replace the
                        // earlier ones.
                        mAreaList.clear();
                        mAreaList.addAll(list);
                        type = AreaBean.AREA;
                        adapter.setType(type);
                        adapter.refresh(mAreaList);
                        idBtnNegative.setText("上一级");
                        loadingDialog.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        OkGoUtil.exception(e);
                        loadingDialog.dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This cancels any request still in flight that was tagged with this fragment in the three
        // get calls.
        OkGo.getInstance().cancelTag(this);
    }

    @OnClick(R.id.id_btn_negative)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_btn_negative:
                // Going back from cities shows the stored province list again without a new
                // request.
                if (type == AreaBean.CITY) {
                    provinceId = "";
                    cityId = "";

                    type = AreaBean.PROVINCE;
                    adapter.setType(type);
                    adapter.refresh(mProvinceList);
                    idBtnNegative.setText("返回");
                    idTvTitle.setText("选择城市");
                } else if (type == AreaBean.AREA) {
                    cityId = "";
                    areaId = "";

                    type = AreaBean.CITY;
                    adapter.setType(type);
                    adapter.refresh(mCityList);
                    idBtnNegative.setText("上一级");
                    idTvTitle.setText(provinceName);
                } else {
                    // At province level, or before any list has loaded, the button closes the
                    // dialog.
                    dismiss();
                }
                break;
        }
    }

    public interface OnClickListener {
        /**
         * This receives the final choice, with levels never reached passed as empty strings.
         */
        void OnSelectComplete(
                String provinceName
                , String cityName
                , String areaName
                , String provinceId
                , String cityId
                , String areaId
        );
    }

    /**
     * 设置完成选择的监听
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
