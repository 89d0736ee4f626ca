/*
 * Runs the first step of the job-posting form: cover image, title, description, location and work
 * time. Each value is mirrored into the JobCacheUtils singleton, which also pre-fills the form
 * when it is in edit mode. Title, description and location are edited on PublishJobFrag pages 1 to
 * 3 and come back through setTitle, setDepict and setPosition. The time comes either from the
 * date-range picker as a short-term job or from the long-term dialog through setLongType. The next
 * button checks the visible fields and the cached image path before opening page 5.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.eldalix.base.utils.GlideUtil;
import com.eldalix.base.utils.TimeUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.PublishJobFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.presenter.PublishJobPre;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IPubJobS1View;
import io.dcloud.UNIC241DD5.ui.recruit.station.widget.JobLongTypeDialog;
import io.dcloud.UNIC241DD5.ui.recruit.station.widget.JobTypeDialog;
import io.dcloud.UNIC241DD5.utils.AndroidVersionUtils;
import io.dcloud.UNIC241DD5.utils.JobCacheUtils;
import io.dcloud.UNIC241DD5.utils.PicSelectUtils;

import java.util.Calendar;
import java.util.List;

/**
 * @Description : 发布招聘第一步
 */
public class PubJobS1View extends BaseView<PublishJobPre> implements IPubJobS1View {
    ImageView icon;
    ImageView remove;
    TextView title;
    TextView depict;
    TextView position;
    TextView time;

    @Override
    public void initView(Bundle savedInstanceState) {
        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setTitle(getString(R.string.post_job));
        icon = (ImageView) getView(R.id.publish_job_iv_add);
        remove = (ImageView) getView(R.id.publish_job_iv_remove);
        title = (TextView) getView(R.id.publish_job_tv_c1);
        depict = (TextView) getView(R.id.publish_job_tv_c2);
        position = (TextView) getView(R.id.publish_job_tv_c3);
        time = (TextView) getView(R.id.publish_job_tv_c4);
        initListener();
        initData();
    }

    private void initData() {
        // Only edit mode pre-fills; a new posting keeps the layout's empty fields.
        if (JobCacheUtils.getInstance().isEdit()) {
            JobCacheUtils utils = JobCacheUtils.getInstance();
            title.setText(utils.getTitle());
            GlideUtil.loadImage(mActivity, utils.getImgHttpUrl(), icon);
            depict.setText(utils.getDepict());
            // Address and house number are joined with no separator between them.
            position.setText(utils.getLocationAddress() + utils.getHouseNumber());
            String s;
            // Job type 2 means long-term, as setLongType sets it; jobTimeType is a 1-based index
            // into JOB_LONG_LIST, so type 1 shows element 0. Any other job type is shown as a
            // short-term start to end date range.
            if (utils.getJobType() == 2) {
                s = "长期兼职：" + Constants.JOB_LONG_LIST.get(utils.getJobTimeType() - 1);
            } else {
                s = "短期兼职：" + TimeUtil.getTimeYYYYMMDD2(utils.getStartTime()) + " - " + TimeUtil.getTimeYYYYMMDD2(utils.getEndTime());
            }
            time.setText(s);
        }
    }

    private void initListener() {
        setOnClickListener(this, R.id.publish_job_tv_c1, R.id.publish_job_iv_add, R.id.publish_job_iv_remove, R.id.publish_job_tv_c2, R.id.publish_job_tv_c3, R.id.publish_job_tv_c4,
                R.id.publish_job_tv_c5);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.publish_job_iv_add:
                PicSelectUtils.selectPic(mActivity, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first picked item is used; an empty result leaves the current
                        // image and the cache untouched.
                        if (!result.isEmpty()) {
                            GlideUtil.loadImage(mActivity, result.get(0).getPath(), icon);
                            remove.setVisibility(View.VISIBLE);
                            // Clearing the remote url makes the newly picked local file the cover
                            // in place of any image loaded in edit mode.
                            JobCacheUtils.getInstance().setImgHttpUrl("");
                            // The stored path prefers the compressed copy, then the Android Q and
                            // above path, then the plain path.
                            if (result.get(0).isCompressed()){
                                JobCacheUtils.getInstance().setImgPath(result.get(0).getCompressPath());
                            }else {
                                if (AndroidVersionUtils.isAndroidQOrAbove()) {
                                    JobCacheUtils.getInstance().setImgPath(result.get(0).getAndroidQToPath());
                                }else {
                                    JobCacheUtils.getInstance().setImgPath(result.get(0).getPath());
                                }
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.publish_job_iv_remove:
                GlideUtil.loadImage(mActivity, R.mipmap.ic_add_pic, icon);
                // INVISIBLE keeps the button's layout space, so the image area does not shift.
                remove.setVisibility(View.INVISIBLE);
                // Both image fields are cleared, so checkData reports a missing cover until a new
                // one is picked.
                JobCacheUtils.getInstance().setImgPath("");
                JobCacheUtils.getInstance().setImgHttpUrl("");
                break;
            case R.id.publish_job_tv_c1:
                // Pages 1, 2 and 3 of PublishJobFrag edit the title, description and location;
                // their results come back through the setters below.
                activityView(IAcBaseView.class).replaceFragment(PublishJobFrag.newInstance(1));
                break;
            case R.id.publish_job_tv_c2:
                activityView(IAcBaseView.class).replaceFragment(PublishJobFrag.newInstance(2));
                break;
            case R.id.publish_job_tv_c3:
                activityView(IAcBaseView.class).replaceFragment(PublishJobFrag.newInstance(3));
                break;
            case R.id.publish_job_tv_c4:
                // Shown on the activity's fragment manager, unlike the pickers below, which use
                // this fragment's child manager.
                JobTypeDialog jobTypeDialog = new JobTypeDialog();
                jobTypeDialog.show(mActivity.getSupportFragmentManager(), "job_type");
                break;
            case R.id.publish_job_tv_c5:
                checkData();
                break;
        }
    }

    private void checkData() {
        // Checks run in screen order and stop at the first failure, so only one toast is shown.
        if (TextUtils.isEmpty(title.getText().toString())) {
            ToastUtils.show(mActivity, "标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(depict.getText().toString())) {
            ToastUtils.show(mActivity, "描述不能为空");
            return;
        }
        // The cover is checked through the cached local image path, not through the ImageView.
        if (TextUtils.isEmpty(JobCacheUtils.getInstance().getImgPath())) {
            ToastUtils.show(mActivity, "封面不能为空");
            return;
        }
        if (TextUtils.isEmpty(position.getText().toString())) {
            ToastUtils.show(mActivity, "工作地点不能为空");
            return;
        }
        if (TextUtils.isEmpty(time.getText())) {
            ToastUtils.show(mActivity, "请选择工作时间");
            return;
        }
        // All checks passed, so page 5 of PublishJobFrag opens as the next step.
        activityView(IAcBaseView.class).replaceFragment(PublishJobFrag.newInstance(5));
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_publish_job_step1;
    }

    @Override
    public void setViewClean(boolean clean) {
        // false does nothing; true clears only the visible fields and the image, leaving the cache
        // and the remove button as they are.
        if (!clean) return;
        title.setText("");
        depict.setText("");
        position.setText("");
        time.setText("");
        icon.setImageDrawable(null);
    }

    @Override
    public void setTitle(String title) {
        this.title.setText(title);
        JobCacheUtils.getInstance().setTitle(title);
    }

    @Override
    public void setDepict(String depict) {
        this.depict.setText(depict);
        JobCacheUtils.getInstance().setDepict(depict);
    }

    @Override
    public void setPosition(String position) {
        // Unlike title and description, the location is only shown here; PositionMapView writes
        // its coordinates to the cache.
        this.position.setText(position);
    }

    @Override
    public void showDatePic() {
        datePic();
    }

    @Override
    public void showLongPic() {
        JobLongTypeDialog dialog = new JobLongTypeDialog();
        dialog.show(fragment.getChildFragmentManager(), "longType");
    }

    @Override
    public void setLongType() {
        // Marks the job long-term; jobTimeType must already hold a 1-based index into
        // JOB_LONG_LIST, e.g. 3 selects element 2.
        JobCacheUtils.getInstance().setJobType(2);
        time.setText("长期兼职：" + Constants.JOB_LONG_LIST.get(JobCacheUtils.getInstance().getJobTimeType() - 1));
    }

    private void datePic() {
        // Start of today in UTC milliseconds, the unit both the picker selection and the
        // constraints use.
        long today = MaterialDatePicker.todayInUtcMilliseconds();
        Calendar now = Calendar.getInstance();
        now.clear();
        now.setTimeInMillis(today);
        // roll raises the year by one and keeps month and day, so nextYear is the same calendar
        // day a year ahead.
        now.roll(Calendar.YEAR, 1);
        long nextYear = now.getTimeInMillis();
        // Both ends set to today preselect a one-day range.
        Pair<Long, Long> dayPair = new Pair<>(today, today);

        // 可选范围：今天至一年后
        MaterialDatePicker.Builder<Pair<Long, Long>> builder =
                MaterialDatePicker.Builder.dateRangePicker();
        builder.setSelection(dayPair);
        builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);
        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
        // Start and end bound the months the calendar can page through, from this month to the
        // month a year ahead.
        constraintsBuilder.setStart(today);
        constraintsBuilder.setEnd(nextYear);
        builder.setTheme(R.style.MaterialCalendar_Custom);
        builder.setCalendarConstraints(constraintsBuilder.build());
        final MaterialDatePicker<Pair<Long, Long>> picker = builder.build();
        addPicListeners(picker);
        // picker.toString() serves as the fragment tag for this picker.
        picker.show(fragment.getChildFragmentManager(), picker.toString());
    }

    private void addPicListeners(MaterialDatePicker<Pair<Long, Long>> picker) {
        picker.addOnPositiveButtonClickListener(selection -> {
            // A confirmed range marks the job short-term, type 1, which initData reads back in
            // edit mode.
            JobCacheUtils.getInstance().setJobType(1);
            Pair<Long, Long> selectTime = picker.getSelection();
            // Both ends are stored as the picker's UTC milliseconds, which initData formats with
            // TimeUtil when the form is edited again.
            JobCacheUtils.getInstance().setStartTime(selectTime.first);
            JobCacheUtils.getInstance().setEndTime(selectTime.second);
            // The header text is the picker's own formatted range, so this label can differ in
            // format from the one initData builds from the stored times.
            time.setText("短期兼职：" + picker.getHeaderText());
        });
    }
}
