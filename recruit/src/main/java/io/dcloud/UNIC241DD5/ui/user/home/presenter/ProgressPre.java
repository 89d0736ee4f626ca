/*
 * Drives the job progress screen by fetching progress for one demand job and a short list of
 * related jobs. The list query combines the caller's neId and storeId with filter fields from the
 * shared JobListFilter singleton and the location saved in MMKV. Both results and all errors go to
 * IJobProgressView.
 */
package io.dcloud.UNIC241DD5.ui.user.home.presenter;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.model.user.JobModel;
import io.dcloud.UNIC241DD5.model.user.JobProgressModel;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.IJobProgressView;
import io.dcloud.UNIC241DD5.utils.JobListFilter;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;

import java.util.HashMap;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

public class ProgressPre extends ThatBasePresenter {

    public ProgressPre() {
    }


    /**
     * The demandJobId goes to the recruit service's jobProgress. The JobProgressModel result is
     * given to setData.
     */
    public void getJobProgress(String demandJobId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("demandJobId", demandJobId);
        ServiceManger.getInstance().getRecruitService().jobProgress(map).subscribe(new HttpObserver<JobProgressModel>(lifecycle) {
            @Override
            protected void success(JobProgressModel jobProgressModel) {
                getView(IJobProgressView.class).setData(jobProgressModel);
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                getView(IJobProgressView.class).dataFailed(throwable);
            }
        });
    }

    /**
     * Filter values are read from the singleton at call time, so any change made to JobListFilter
     * before this call alters the query. The request always asks for the first page, sized by
     * Constants.PAGE_SIZE_TWO.
     */
    public void getJobList(String neId, String storeId) {
        JobListFilter filter = JobListFilter.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageStart", 1);
        map.put("pageSize", Constants.PAGE_SIZE_TWO);
        map.put("level1CategoryId", filter.getLevel1CategoryId());
        map.put("level2CategoryId", filter.getLevel2CategoryId());
        // The location is read from the default MMKV store under "location". If nothing was saved,
        // an empty string is sent.
        map.put("locationCoordinates", MMKVUtils.getDef().getString("location", ""));
        map.put("genderRequire", filter.getGenderRequire());
        map.put("storeId", storeId);
        map.put("neId", neId);
        map.put("sortType", filter.getSortType());
        map.put("settlementTypeId", filter.getSettlementTypeId());
        ServiceManger.getInstance().getUserService().jobList(map).subscribe(new HttpObserver<BaseListModel<JobModel>>(lifecycle) {
            @Override
            protected void success(BaseListModel<JobModel> model) {
                // This list goes to setCommendData, kept apart from setData, which receives the
                // progress model.
                getView(IJobProgressView.class).setCommendData(model);
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                getView(IJobProgressView.class).dataFailed(throwable);
            }
        });
    }
}
