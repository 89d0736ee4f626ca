/*
 * Shows one job posting and lets the user act on it. `initView` reads the id, jobType and storeId
 * from the bundle and binds the widgets. `requestData` asks the `PreViewPre` presenter for the
 * job, and for type 3 also for a job list; the presenter answers through `setData` and
 * `setRecommend`. `setData` fills the screen, places a map marker and copies the job into the
 * `JobCacheUtils` singleton, which the edit screen and the config dialog later read and `onDetach`
 * clears. Bottom-bar clicks open confirm dialogs whose presenter results come back through
 * `jobUpdate` or `signJobResult`.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.utils.GlideUtil;
import com.eldalix.base.utils.PhoneUtils;
import com.eldalix.base.utils.TimeUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.base.widget.TextDialog;
import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.model.recruit.PreViewModel;
import io.dcloud.UNIC241DD5.model.user.JobModel;
import io.dcloud.UNIC241DD5.ui.MainActivity;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.home.view.iface.IRStationView;
import io.dcloud.UNIC241DD5.ui.recruit.station.adapter.JobPreUserAdp;
import io.dcloud.UNIC241DD5.ui.recruit.station.adapter.JobPreWelAdp;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.JobPreFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.JobSignResultFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.PublishJobFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.presenter.PreViewPre;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IJobPreView;
import io.dcloud.UNIC241DD5.ui.recruit.station.widget.JobConfigDialog;
import io.dcloud.UNIC241DD5.ui.recruit.station.widget.MapDialog;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.SubHomeAdp;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.JobProgressFrag;
import io.dcloud.UNIC241DD5.utils.JobCacheUtils;

/**
 * The jobType passed in (1, 2 or 3) decides the screen title, which bottom buttons show and what
 * the left and right buttons do.
 */
public class JobPreView extends BaseView<PreViewPre> implements IJobPreView {


    TextView title;
    TextView money;
    TextView moneyUnit;
    RecyclerView rvWelfare;
    TextView time;
    TextView timeSlot;
    MapView mapView;
    AMap aMap;
    Marker marker;
    LatLng latLng;
    TextView describe;
    TextView userNumber;
    RecyclerView rvUser;
    TextView recruitName;
    TextView recruitCf;
    ImageView recruitIv;
    View bottom;
    TextView command;
    RecyclerView rvCommand;

    TextView jd;
    TextView bottom1;
    TextView bottom2;
    TextView bottom3;
    TextView edit;
    TextView pause;
    TextView stop;

    View leftBottom, centerBottom,rightBottom;

    JobPreUserAdp userAdp;
    JobPreWelAdp welAdp;
    SubHomeAdp subHomeAdp;

    /**
     * The contact phone from the last `setData`; the left button dials it for type 3, and it is
     * passed on to the sign-up result screen.
     */
    String phone;
    boolean signUpState;
    private String id;
    /**
     * 1 titles the screen as a preview and keeps the bottom bar hidden; 2 shows the recruit-state
     * counters and buttons; 3 shows contact and sign-up actions plus a recommended list.
     */
    private int type;
    /**
     * Never changed here, so only the first page of the list is requested.
     */
    int page = 1;
    /**
     * Recruit state from the model or from `jobUpdate`: 1, 2 or 3, as handled in `setBottom` and
     * `showDialog`.
     */
    int recruitState = 1;
    /**
     * Stays -1 until the first `setData`, then is fixed at the initial recruitState minus 1 and
     * handed to the station view's `needOtherRefresh`.
     */
    int position = -1;
    /**
     * Seeded from the bundle for the first list request, then replaced by the store id from each
     * loaded model.
     */
    private String storeId;

    @Override
    public void initView(Bundle bundle) {
        // Missing arguments fall back to an empty id and storeId and to jobType 2.
        id = bundle.getString("id", "");
        type = bundle.getInt("jobType", 2);
        storeId = bundle.getString("storeId", "");
        addSubView(new TitleView(), bundle, 0);
        // Type 1 gets the preview title; types 2 and 3 get the details title.
        presenter.getView(ITitleView.class).setTitle(getString((type == 1) ? R.string.job_preview : R.string.job_details));
        presenter.getView(ITitleView.class).setStarVisible(false);
        // Created before `initListener`, which attaches the item click to it.
        subHomeAdp = new SubHomeAdp();
        title = getView(R.id.job_preview_tv_title);
        money = getView(R.id.job_preview_money);
        rvWelfare = getView(R.id.job_preview_rv_welfare);
        time = getView(R.id.job_preview_tv_time);
        timeSlot = getView(R.id.job_preview_tv_slot);
        mapView = getView(R.id.job_preview_map);
        describe = getView(R.id.job_preview_tv_ask);
        userNumber = getView(R.id.job_preview_tv_sign);
        rvUser = getView(R.id.job_preview_rv_user);
        recruitName = getView(R.id.job_preview_tv_recruit_name);
        recruitCf = getView(R.id.job_preview_tv_recruit_cf);
        recruitIv = getView(R.id.job_preview_iv_recruit);
        bottom = getView(R.id.cl_bottom);
        leftBottom = getView(R.id.ll_left);
        centerBottom = getView(R.id.ll_center);
        rightBottom = getView(R.id.ll_right);
        command = getView(R.id.job_preview_rm_label);
        rvCommand = getView(R.id.job_preview_rv_rm);

        jd = getView(R.id.job_preview_tv_jd);
        bottom1 = getView(R.id.tv_station_item_number1);
        bottom2 = getView(R.id.tv_station_item_number2);
        bottom3 = getView(R.id.tv_station_item_number3);
        edit = getView(R.id.job_preview_tv_left);
        pause = getView(R.id.job_preview_tv_center);
        stop = getView(R.id.job_preview_tv_right);
        moneyUnit = getView(R.id.job_preview_money_label);

        // The MapView has to receive `onCreate` before `getMap` returns a usable map; pause,
        // resume and destroy are forwarded further down.
        mapView.onCreate(bundle);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        rvWelfare.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        welAdp = new JobPreWelAdp();
        rvWelfare.setAdapter(welAdp);
        welAdp.setUseEmpty(false);

        rvUser.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        userAdp = new JobPreUserAdp();
        rvUser.setAdapter(userAdp);
        userAdp.setUseEmpty(false);
        initListener();
    }

    private void initListener() {
        // Tapping a listed job opens this same screen for that job as type 3, with the job's own
        // store id.
        subHomeAdp.setOnItemClickListener((adapter, view, position) -> activityView(IAcBaseView.class).replaceFragment(
                JobPreFrag.newInstance(subHomeAdp.getData().get(position).getId(), 3, subHomeAdp.getData().get(position).getStoreId())));

        aMap.getUiSettings().setZoomControlsEnabled(false);
        // With gestures off the map is a static thumbnail; a tap opens the full `MapDialog`, but
        // only once `setData` has parsed a location.
        aMap.getUiSettings().setAllGesturesEnabled(false);
        aMap.setOnMapClickListener(latLng -> {
            if (this.latLng != null) {
                MapDialog.newInstance(this.latLng.latitude, this.latLng.longitude).show(fragment.getChildFragmentManager(), "mapDialog");
            }
        });
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        setOnClickListener(this, R.id.job_preview_tv_center, R.id.job_preview_tv_right, R.id.job_preview_tv_left, R.id.job_preview_recruit_more, R.id.job_preview_tv_jd);
    }

    @Override
    public void requestData() {
        // Only type 3 loads the extra job list, which arrives in `setRecommend`.
        if (type == 3) {
            presenter.getJobList(page, id, storeId);
        }
        presenter.getPreView(id);
    }

    @Override
    public void lazyData(Bundle data) {
        requestData();
    }

    @Override
    public void setData(PreViewModel model) {
        phone = model.getContactPhone();
        signUpState = model.getSignUpState();
        userAdp.setList(model.getSignUpUserHeadImgList());
        title.setText(model.getJobTitle());
        String salary = "", unit = "";
        // Without salary text the numeric salary gets a yuan suffix and a per-time unit.
        if (TextUtils.isEmpty(model.getSalaryText())) {
            salary = model.getSalary() + "元";
            unit = "/次";
        } else {
            // The text is split at the first slash: "150元/天" gives amount "150元" and unit "/天";
            // with no slash, i becomes the length, so the amount is the whole text and the unit is
            // empty.
            int i = model.getSalaryText().indexOf("/");
            if (i < 0) i = model.getSalaryText().length();
            unit = model.getSalaryText().substring(i);
            salary = model.getSalaryText().substring(0, i);
        }
        money.setText(salary);

        moneyUnit.setText(unit);

        storeId = model.getStoreId();
        welAdp.setList(model.getWelfareList());
        // The long-term slot label is looked up at jobTimeType minus 1, so jobTimeType is expected
        // to start at 1.
        if (model.getJobType() == 2) {
            time.setText("长期");
            timeSlot.setText(Constants.JOB_LONG_LIST.get(model.getJobTimeType() - 1));
        } else {
            time.setText(TimeUtil.getTimeYYYYMMDD2(model.getStartDate()) + "-" + TimeUtil.getTimeYYYYMMDD2(model.getEndDate())
                    + "(共" + TimeUtil.getTimeDiff(model.getStartDate(), model.getEndDate()) + "天)");
            timeSlot.setText("不限");
        }
        // coordinates are "longitude,latitude"
        String[] strings = model.getLocationCoordinates().split(",");
        // Only parsed when both parts exist; "116.40,39.90" gives latitude 39.90 and longitude
        // 116.40.
        if (strings.length > 1) {
            latLng = new LatLng(new Double(strings[1]), new Double(strings[0]));
            // One marker is reused across reloads, so repeated `setData` calls just move it
            // instead of stacking markers.
            if (marker == null) {
                marker = aMap.addMarker(new MarkerOptions().position(latLng));
            } else {
                marker.setPosition(latLng);
            }
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 14, 0, 0));
            // Moves to the job at zoom 14 over 500 ms and shows the marker's info window only if
            // the animation finishes.
            aMap.animateCamera(cameraUpdate, 500, new AMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    marker.showInfoWindow();
                }

                @Override
                public void onCancel() {
                }
            });
        }

        describe.setText(model.getJobDescribe());
        userNumber.setText("已有" + model.getTotalSignUpNumber() + "人报名");
        recruitName.setText(model.getStoreName());
        recruitCf.setText(model.getStoreTypeName());
        recruitState = model.getRecruitState();
        // Set only on the first load, so a later reload with a new state leaves the list position
        // unchanged.
        if (position == -1) {
            position = recruitState - 1;
        }
        if (type == 2) {//我发布的角标
            bottom.setVisibility(View.VISIBLE);
            bottom1.setText(model.getWaitEnrollNumber() + "");
            bottom2.setText(model.getWaitSettlementNumber() + "");
            bottom3.setText(model.getCompleteNumber() + "");
            setBottom();
        } else if (type == 3) {//其他人发布底部
            // Once signed up, only the progress button stays visible; otherwise the left and right
            // buttons are relabelled as contact and sign up.
            if (signUpState) {
                jd.setVisibility(View.VISIBLE);
                edit.setVisibility(View.GONE);
                stop.setVisibility(View.GONE);
            } else {
                edit.setText("立即沟通");
                stop.setText("立即报名");
            }
        }
        GlideUtil.loadImage(mActivity, model.getStoreLogo(), recruitIv);

        // Copies the whole job into the shared cache so that `PublishJobFrag`, opened from the
        // left button, starts pre-filled in edit mode.
        JobCacheUtils jobCacheUtils = JobCacheUtils.getInstance();
        jobCacheUtils.setLevel1CategoryId(model.getLevel1CategoryId());
        jobCacheUtils.setLevel2CategoryId(model.getLevel2CategoryId());
        jobCacheUtils.setTitle(model.getJobTitle());
        jobCacheUtils.setImgPath(model.getCoverUrl());
        // The cover URL fills both the local image path and the remote URL.
        jobCacheUtils.setImgHttpUrl(model.getCoverUrl());
        jobCacheUtils.setDepict(model.getJobDescribe());
        jobCacheUtils.setLocationCoordinates(model.getLocationCoordinates());
        jobCacheUtils.setLocationAddress(model.getLocationAddress());
        jobCacheUtils.setHouseNumber(model.getHouseNumber());

        jobCacheUtils.setJobType(model.getJobType());
        jobCacheUtils.setJobTimeType(model.getJobTimeType());
        jobCacheUtils.setStartTime(model.getStartDate());
        jobCacheUtils.setEndTime(model.getEndDate());

        jobCacheUtils.setExperienceRequire(model.getExperienceRequire());
        jobCacheUtils.setExperienceRequireName(model.getExperienceRequireName());
        jobCacheUtils.setGenderRequire(model.getGenderRequire());
        jobCacheUtils.setSettlementTypeId(model.getSettlementTypeId());
        jobCacheUtils.setWelfareList(model.getWelfareList());
        jobCacheUtils.setKeyList(model.getKeyList());
        jobCacheUtils.setSalary(model.getSalary() + "");
        jobCacheUtils.setSalaryType(model.getSalaryType());
        jobCacheUtils.setMinSalary(model.getMinSalary());
        jobCacheUtils.setMaxSalary(model.getMaxSalary());
        jobCacheUtils.setContactPhone(model.getContactPhone());
        jobCacheUtils.setSmsState(model.getSmsState());
        jobCacheUtils.setId(model.getId());
        jobCacheUtils.setEdit(true);
    }

    @Override
    public void setRecommend(BaseListModel<JobModel> list) {
        // Types 2 and 3 show the bottom area once the list arrives; type 3 then hides the three
        // counters and the pause button and shows the recommended list.
        if(type != 1){
            bottom.setVisibility(View.VISIBLE);
            if (type == 3){
                leftBottom.setVisibility(View.GONE);
                centerBottom.setVisibility(View.GONE);
                rightBottom.setVisibility(View.GONE);
                pause.setVisibility(View.GONE);
                command.setVisibility(View.VISIBLE);
                // The layout manager and adapter are attached here for type 3 only; other types
                // still fill the adapter on the following line.
                rvCommand.setLayoutManager(new LinearLayoutManager(mActivity));
                rvCommand.setAdapter(subHomeAdp);
            }
        }
        subHomeAdp.setList(list.getResult());
    }

    @Override
    public void jobUpdate(int state, boolean isChange) {
        // When the presenter reports no change, the on-screen state and the station lists are left
        // as they are.
        if (!isChange) return;
        recruitState = state;
        // Refreshes the button labels at once, without reloading the job.
        setBottom();
        IRStationView iStationView = otherActivityView(MainActivity.class, IRStationView.class);
        // Without the MainActivity station view, only the station lists are left unrefreshed.
        if (iStationView == null) {
            return;
        }
        iStationView.refresh();
        // Asks the station view to refresh its own list and, using the saved position, a related
        // list.
        iStationView.needOtherRefresh(position);
    }

    private void setBottom() {
        // State 1 offers pause and stop, state 2 offers resume and stop, state 3 offers only
        // resume; any other value leaves the buttons unchanged.
        switch (recruitState) {
            case 1:
                pause.setText("暂停招聘");
                stop.setVisibility(View.VISIBLE);
                break;
            case 2:
                pause.setText("开启招聘");
                stop.setVisibility(View.VISIBLE);
                break;
            case 3:
                pause.setText("开启招聘");
                stop.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void signUpJob() {
        // Sign-up sends the job id with an empty second argument.
        presenter.signUpJob(id, "");
    }

    @Override
    public void signJobResult(boolean isSuccess, String error) {
        // Reloads first so the sign-up state and count are current on return, then shows the
        // result screen with code 1 for success or 2 for failure plus the error text.
        requestData();
        activityView(IAcBaseView.class).replaceFragment(
                JobSignResultFrag.newInstance(isSuccess ? 1 : 2, id, storeId, error, phone));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.job_preview_recruit_more:
                // Opens the result screen in mode 0 with an empty error and without the phone
                // argument.
                activityView(IAcBaseView.class).replaceFragment(JobSignResultFrag.newInstance(0, id, storeId, ""));
                break;

            case R.id.job_preview_tv_jd:
                activityView(IAcBaseView.class).replaceFragment(JobProgressFrag.newInstance(id, storeId));
                break;

            case R.id.job_preview_tv_left:
                // For type 3 the left button dials the contact if a phone is known; for other
                // types it opens the publish screen in edit mode over the cached job.
                if (type == 3) {
                    if (!TextUtils.isEmpty(phone)) {
                        PhoneUtils.callPhone(mActivity, phone);
                    }
                } else {
                    JobCacheUtils.getInstance().setEdit(true);
                    activityView(IAcBaseView.class).replaceFragment(PublishJobFrag.newInstance(0));
                }
                break;
            case R.id.job_preview_tv_center:
                showDialog(1);
                break;
            case R.id.job_preview_tv_right:
                if (type == 3) {
                    // For type 3 the right button opens the config dialog with the cached address,
                    // which needs `setData` to have filled the cache first.
                    JobConfigDialog.newInstance(JobCacheUtils.getInstance().getLocationAddress()).show(fragment.getChildFragmentManager(), "configDialog");
                } else {
                    showDialog(2);
                }
                break;
        }
    }

    /**
     * This type parameter hides the field: 2 means stop, and 1 means pause or resume depending on
     * recruitState.
     */
    private void showDialog(int type) {
        // The prompt is chosen when the dialog opens, but the confirm action rechecks recruitState
        // when OK is pressed.
        String text = type == 2 ? "是否确认停止招聘" : (recruitState == 1 ? "是否确认暂停招聘" : "是否确认开启招聘");
        TextDialog textDialog = TextDialog.newInstance(text);
        textDialog.setListener(v -> {
            // Only the OK button triggers a request; other buttons just close the dialog.
            if (v.getId() == R.id.dialog_tv_ok) {
                if (type == 2) {
                    presenter.updateJobStop(id);
                } else {
                    if (recruitState == 1) {
                        presenter.updateJobPause(id);
                    } else {
                        presenter.updateJobIng(id);
                    }
                }
            }
        });
        textDialog.show(fragment.getChildFragmentManager(), "textDialog");
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_job_preview;
    }

    /**
     * Forwards host pause and resume to the MapView, as the map SDK requires.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onPause() {
        mapView.onPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume() {
        mapView.onResume();
    }

    @Override
    public void onDetach() {
        // Destroys the map and resets the shared job cache so that the next publish screen does
        // not start from this job's data.
        mapView.onDestroy();
        JobCacheUtils.getInstance().setEdit(false);
        JobCacheUtils.getInstance().clean();
        super.onDetach();
    }
}
