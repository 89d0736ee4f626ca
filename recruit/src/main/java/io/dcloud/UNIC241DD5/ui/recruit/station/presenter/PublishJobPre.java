/*
 * Presenter for the job-publishing screens: it loads the second-level category list, the welfare
 * and query option lists, requests an SMS code, uploads a cover image and submits the job. Each
 * method builds a parameter map, subscribes to a service call, and routes the result to
 * IJobTitleView or IPubJobS2View through getView. JobCacheUtils is the shared state: the screens
 * fill it, uploadImg writes the uploaded image URL into it, and postJob reads every job field from
 * it. For that reason uploadImg ends by calling postJob itself, so the cover URL is already cached
 * when the job is built.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.presenter;

import android.text.TextUtils;

import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;
import com.eldalix.base.utils.FileBodyUtils;

import io.dcloud.UNIC241DD5.model.IdModel;
import io.dcloud.UNIC241DD5.model.SmsModel;
import io.dcloud.UNIC241DD5.model.UploadModel;
import io.dcloud.UNIC241DD5.model.WelfLevelModel;
import io.dcloud.UNIC241DD5.model.recruit.LevelTwoModel;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IJobTitleView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IPubJobS2View;
import io.dcloud.UNIC241DD5.utils.JobCacheUtils;

import java.util.HashMap;
import java.util.List;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

public class PublishJobPre extends ThatBasePresenter {
    /**
     * Sends an empty parameter map. On success the returned list goes to IJobTitleView.setLevel2,
     * and on failure the error goes to its dataFailed.
     */
    public void getLevel2()
    {
        HashMap<String,Object> params = new HashMap<>();
        ServiceManger.getInstance().getSystemService().level2(params).subscribe(new HttpObserver<List<LevelTwoModel>>(lifecycle) {
            @Override
            protected void success(List<LevelTwoModel> data) {
                getView(IJobTitleView.class).setLevel2(data);
            }

            @Override
            protected void failed(HttpThrowable t) {
                getView(IJobTitleView.class).dataFailed(t);
            }
        });
    }

    /**
     * The file at path is wrapped into a request body by FileBodyUtils. A successful upload with a
     * non-empty URL both caches the URL and submits the job. A success with a null or empty URL
     * does nothing: no view callback and no submission.
     */
    public void uploadImg(String path)
    {

        ServiceManger.getInstance().getSystemService().upload(FileBodyUtils.getBody(path)).subscribe(new HttpObserver<UploadModel>(lifecycle) {
            @Override
            protected void success(UploadModel data) {
                if(!TextUtils.isEmpty(data.getUploadResultUrl()))
                {
                    // This must run before postJob, because postJob reads coverUrl back from the
                    // cache.
                    JobCacheUtils.getInstance().setImgHttpUrl(data.getUploadResultUrl());
                    postJob();
                }
            }

            @Override
            protected void failed(HttpThrowable t) {
                // Upload errors are reported to IJobTitleView, not IPubJobS2View, so the screen
                // that started the upload has to implement it.
                getView(IJobTitleView.class).dataFailed(t);
            }
        });
    }

    /**
     * Loads the welfare options with an empty parameter map and passes them to
     * IPubJobS2View.setWelfare.
     */
    public void getWelfare()
    {
        HashMap<String,Object> params = new HashMap<>();
        ServiceManger.getInstance().getSystemService().welfare(params).subscribe(new HttpObserver<List<WelfLevelModel>>(lifecycle) {
            @Override
            protected void success(List<WelfLevelModel> data) {
                getView(IPubJobS2View.class).setWelfare(data);
            }

            @Override
            protected void failed(HttpThrowable t) {
                getView(IPubJobS2View.class).dataFailed(t);
            }
        });
    }

    /**
     * Uses the same element type as the welfare list, but the result goes to setListQuery, so the
     * two lists reach the view through separate callbacks.
     */
    public void getQuery()
    {
        HashMap<String,Object> params = new HashMap<>();
        ServiceManger.getInstance().getSystemService().listQuery(params).subscribe(new HttpObserver<List<WelfLevelModel>>(lifecycle) {
            @Override
            protected void success(List<WelfLevelModel> data) {
                getView(IPubJobS2View.class).setListQuery(data);
            }

            @Override
            protected void failed(HttpThrowable t) {
                getView(IPubJobS2View.class).dataFailed(t);
            }
        });
    }

    public void smsCode(String phone)
    {
        HashMap<String,Object> params = new HashMap<>();
        // The type value 7 is sent unchanged next to the phone number.
        params.put("type",7);
        params.put("phone",phone);
        ServiceManger.getInstance().getSystemService().smsCode(params).subscribe(new HttpObserver<SmsModel>(lifecycle) {
            @Override
            protected void success(SmsModel data) {
                // Any successful response counts as sent; the SmsModel contents are not checked.
                getView(IPubJobS2View.class).smsCode(true);
            }

            @Override
            protected void failed(HttpThrowable t) {
                // The view first gets false, so it can reset its SMS state, and then receives the
                // error.
                getView(IPubJobS2View.class).smsCode(false);
                getView(IPubJobS2View.class).dataFailed(t);
            }
        });
    }

    /**
     * Every value comes from the JobCacheUtils singleton. The screens must fill it before this
     * runs, and the same fields are sent whether the job is new or edited.
     */
    public void postJob()
    {
        HashMap<String,Object> params = new HashMap<>();
        JobCacheUtils model = JobCacheUtils.getInstance();

        params.put("level1CategoryId",model.getLevel1CategoryId());
        params.put("level2CategoryId",model.getLevel2CategoryId());
        params.put("jobTitle",model.getTitle());
        // Holds the URL stored by uploadImg, or whatever the cache holds if postJob is called
        // directly.
        params.put("coverUrl",model.getImgHttpUrl());
        params.put("jobDescribe",model.getDepict());
        params.put("houseNumber",model.getHouseNumber());
        params.put("locationAddress",model.getLocationAddress());
        params.put("locationCoordinates",model.getLocationCoordinates());
        params.put("jobType",model.getJobType());
        params.put("startDate",model.getStartTime());
        params.put("endDate",model.getEndTime());
        params.put("jobTimeType",model.getJobTimeType());
        params.put("experienceRequire",model.getExperienceRequire());
        params.put("genderRequire",model.getGenderRequire());
        params.put("settlementTypeId",model.getSettlementTypeId());
        params.put("salaryType",model.getSalaryType());
        params.put("salary",model.getSalary());
        params.put("minSalary",model.getMinSalary());
        params.put("maxSalary",model.getMaxSalary());
        params.put("salaryUnit",model.getSalaryUnit());
        params.put("contactType",model.getContactType());
        params.put("contactPhone",model.getContactPhone());
        params.put("smsCode",model.getSmsCode());
        params.put("smsState",model.getSmsState());
        params.put("keyList",model.getKeyList());
        params.put("welfareList",model.getWelfareList());
        // The edit flag in the cache decides the call: an edit adds the cached id and calls
        // updateJob, otherwise postJob creates a new job. Both branches pass the returned id to
        // postJobSuccess.
        if(model.isEdit())
        {
            params.put("id",model.getId());
            ServiceManger.getInstance().getRecruitService().updateJob(params).subscribe(new HttpObserver<IdModel>(lifecycle) {
                @Override
                protected void success(IdModel data) {
                    getView(IPubJobS2View.class).postJobSuccess(data.getId());
                }

                @Override
                protected void failed(HttpThrowable t) {
                    getView(IPubJobS2View.class).dataFailed(t);
                }
            });
        }else {
            ServiceManger.getInstance().getRecruitService().postJob(params).subscribe(new HttpObserver<IdModel>(lifecycle) {
                @Override
                protected void success(IdModel data) {
                    getView(IPubJobS2View.class).postJobSuccess(data.getId());
                }

                @Override
                protected void failed(HttpThrowable t) {
                    getView(IPubJobS2View.class).dataFailed(t);
                }
            });
        }
    }
}
