/*
 * Sends recruit and user service requests and routes each result to one of two view interfaces.
 * Each public method builds a HashMap of request parameters, calls one ServiceManger service
 * method, and subscribes an HttpObserver built with the presenter's lifecycle. The success and
 * failed callbacks fetch the view by interface type through getView, so a method's caller decides
 * whether IJobPreView or ISignResultView receives the outcome. The presenter keeps no fields of
 * its own between calls. The two job-list methods read the shared JobListFilter singleton and the
 * stored location at the moment they are called.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.presenter;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.model.recruit.PreViewModel;
import io.dcloud.UNIC241DD5.model.recruit.RecruitModel;
import io.dcloud.UNIC241DD5.model.user.JobModel;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IJobPreView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.ISignResultView;
import io.dcloud.UNIC241DD5.utils.JobListFilter;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;

import java.util.HashMap;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

/**
 * Presenter for job preview, job status changes, recommended jobs and job sign-up. Results are
 * split between IJobPreView and ISignResultView.
 */
public class PreViewPre extends ThatBasePresenter {
    /**
     * Fetches the preview for one job id: success passes the whole PreViewModel to setData, and
     * failure goes to dataFailed, both on IJobPreView.
     */
    public void getPreView(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The lifecycle from the base presenter is handed to HttpObserver here, as in every
        // request in this class.
        ServiceManger.getInstance().getRecruitService().jobPreview(map).subscribe(new HttpObserver<PreViewModel>(lifecycle) {
            @Override
            protected void success(PreViewModel preViewModel) {
                getView(IJobPreView.class).setData(preViewModel);
            }

            @Override
            protected void failed(HttpThrowable e) {
                getView(IJobPreView.class).dataFailed(e);
            }
        });
    }

    /**
     * The three status updates report to jobUpdate with a fixed code: 3 here, 2 for pause, 1 for
     * ongoing. The view tells them apart by that code.
     */
    public void updateJobStop(String id) {
        // The stop, pause and ongoing requests each send a map with only the id. They differ only
        // in the service endpoint and the status code passed back.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ServiceManger.getInstance().getRecruitService().jobUpdateStop(map).subscribe(new HttpObserver<Boolean>(lifecycle) {
            @Override
            protected void success(Boolean result) {
                // The server's Boolean is forwarded unchanged, so the view gets both the status
                // code and the returned flag.
                getView(IJobPreView.class).jobUpdate(3, result);
            }

            @Override
            protected void failed(HttpThrowable e) {
                // All three status updates report failure through dataFailed without a status
                // code, so this call alone does not tell the view which update failed.
                getView(IJobPreView.class).dataFailed(e);
            }
        });
    }

    /**
     * Follows the same pattern as updateJobStop but calls jobUpdatePause, which reports code 2.
     */
    public void updateJobPause(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ServiceManger.getInstance().getRecruitService().jobUpdatePause(map).subscribe(new HttpObserver<Boolean>(lifecycle) {
            @Override
            protected void success(Boolean result) {
                getView(IJobPreView.class).jobUpdate(2, result);
            }

            @Override
            protected void failed(HttpThrowable e) {
                getView(IJobPreView.class).dataFailed(e);
            }
        });
    }

    /**
     * Follows the same pattern but calls jobUpdateIng, which reports code 1.
     */
    public void updateJobIng(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ServiceManger.getInstance().getRecruitService().jobUpdateIng(map).subscribe(new HttpObserver<Boolean>(lifecycle) {
            @Override
            protected void success(Boolean result) {
                getView(IJobPreView.class).jobUpdate(1, result);
            }

            @Override
            protected void failed(HttpThrowable e) {
                getView(IJobPreView.class).dataFailed(e);
            }
        });
    }

    /**
     * Filters come from the shared JobListFilter singleton, so they follow whatever the list
     * screen last set. The page size is fixed at 2. Location coordinates default to "" when none
     * are stored.
     */
    public void getJobList(int pageStart, String neId, String storeId) {
        // The singleton is read once per call, so filter changes made after this point do not
        // affect a request that has already been built.
        JobListFilter instance = JobListFilter.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        // pageStart is sent as given, with no check for zero or negative values.
        map.put("pageStart", pageStart);
        map.put("pageSize", Constants.PAGE_SIZE_TWO);
        map.put("level1CategoryId", instance.getLevel1CategoryId());
        map.put("level2CategoryId", instance.getLevel2CategoryId());
        // The location is read at call time from the default MMKV store under the key "location".
        map.put("locationCoordinates", MMKVUtils.getDef().getString("location", ""));
        map.put("genderRequire", instance.getGenderRequire());
        // storeId and neId come from the arguments, not the filter. A null argument is stored as
        // null, since HashMap accepts null values.
        map.put("storeId", storeId);
        map.put("neId", neId);
        map.put("sortType", instance.getSortType());
        map.put("settlementTypeId", instance.getSettlementTypeId());
        // Job lists go through getUserService, while the preview, status, sign-up and recruit-info
        // requests use getRecruitService.
        ServiceManger.getInstance().getUserService().jobList(map).subscribe(new HttpObserver<BaseListModel<JobModel>>(lifecycle) {
            @Override
            protected void success(BaseListModel<JobModel> jobModelBaseListModel) {
                // The paged variant feeds the recommendations on the preview screen.
                getView(IJobPreView.class).setRecommend(jobModelBaseListModel);
            }

            @Override
            protected void failed(HttpThrowable e) {
                getView(IJobPreView.class).dataFailed(e);
            }
        });
    }


    /**
     * Always requests page 1 with the same filters and sends the result to ISignResultView instead
     * of IJobPreView.
     */
    public void getJobList(String neId, String storeId) {
        // Builds the same map as the paged overload except for pageStart. A new filter key added
        // to one overload has to be added to the other, or the two lists will diverge.
        JobListFilter instance = JobListFilter.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageStart", 1);
        map.put("pageSize", Constants.PAGE_SIZE_TWO);
        map.put("level1CategoryId", instance.getLevel1CategoryId());
        map.put("level2CategoryId", instance.getLevel2CategoryId());
        map.put("locationCoordinates", MMKVUtils.getDef().getString("location", ""));
        map.put("genderRequire", instance.getGenderRequire());
        map.put("storeId", storeId);
        map.put("neId", neId);
        map.put("sortType", instance.getSortType());
        map.put("settlementTypeId", instance.getSettlementTypeId());
        ServiceManger.getInstance().getUserService().jobList(map).subscribe(new HttpObserver<BaseListModel<JobModel>>(lifecycle) {
            @Override
            protected void success(BaseListModel<JobModel> jobModelBaseListModel) {
                // Unlike the paged overload, the whole list model goes to ISignResultView.setData,
                // not to setRecommend.
                getView(ISignResultView.class).setData(jobModelBaseListModel);
            }

            @Override
            protected void failed(HttpThrowable e) {
                getView(ISignResultView.class).dataFailed(e);
            }
        });
    }

    public void signUpJob(String demandJobId, String remake) {
        HashMap<String, Object> map = new HashMap<>();
        // The caller's remake text is sent under the key "remake" as given.
        map.put("demandJobId", demandJobId);
        map.put("remake", remake);
        ServiceManger.getInstance().getRecruitService().signUpJob(map).subscribe(new HttpObserver<Boolean>(lifecycle) {
            @Override
            protected void success(Boolean result) {
                // Success passes an empty message. Only the failure path carries server text.
                getView(IJobPreView.class).signJobResult(result, "");
            }

            @Override
            protected void failed(HttpThrowable e) {
                // dataFailed is always called. When errorType is -1, signJobResult is skipped. Any
                // other errorType also reports signJobResult(false) with the server message.
                getView(IJobPreView.class).dataFailed(e);
                if (e.errorType != -1) {
                    // For example, a failure with errorType 0 first calls dataFailed and then
                    // signJobResult(false, e.message), while errorType -1 stops after dataFailed.
                    getView(IJobPreView.class).signJobResult(false, e.message);
                }
            }
        });
    }

    /**
     * Loads recruit details for the sign-up result screen.
     */
    public void recruitInfo(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Sends the same single id key as getPreView, but to the recruitInfo endpoint, and parses
        // a RecruitModel.
        ServiceManger.getInstance().getRecruitService().recruitInfo(map).subscribe(new HttpObserver<RecruitModel>(lifecycle) {
            @Override
            protected void success(RecruitModel recruitModel) {
                getView(ISignResultView.class).recruitInfo(recruitModel);
            }

            @Override
            protected void failed(HttpThrowable e) {
                // Failure is routed to ISignResultView, matching the success path, not to
                // IJobPreView.
                getView(ISignResultView.class).dataFailed(e);
            }
        });
    }
}
