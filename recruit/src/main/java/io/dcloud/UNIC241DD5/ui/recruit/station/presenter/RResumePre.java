/*
 * Presenter for handling applicants to a job: it loads a resume, cancels one or many users in two
 * cancel flavours, rates a user, accepts an enrolment, pages the pending-work list, and runs the
 * complaint flow. The complaint flow loads the types, uploads the images, then submits. Each
 * method builds a fresh parameter map and calls the recruit service, or the system service for the
 * file upload. The result goes to IJobResumeView, ICancelView, IJobBeforeView or IComplainView
 * through getView. The presenter keeps no state between calls, so each request stands alone.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.presenter;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;
import com.eldalix.base.utils.FileBodyUtils;

import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.model.IdModel;
import io.dcloud.UNIC241DD5.model.UploadModel;
import io.dcloud.UNIC241DD5.model.recruit.CancelModel;
import io.dcloud.UNIC241DD5.model.recruit.JobBeforeModel;
import io.dcloud.UNIC241DD5.model.recruit.ResumeModel;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.ICancelView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IComplainView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IJobBeforeView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IJobResumeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

public class RResumePre extends ThatBasePresenter {

    /**
     * Fetches one resume by id and passes it to IJobResumeView.setData, or passes the error to its
     * dataFailed.
     */
    public void getResume(String id)
    {
        HashMap<String,Object> params = new HashMap<>();
        params.put("id",id);
        ServiceManger.getInstance().getRecruitService().getResume(params).subscribe(new HttpObserver<ResumeModel>(lifecycle) {
            @Override
            protected void success(ResumeModel data) {
                getView(IJobResumeView.class).setData(data);
            }

            @Override
            protected void failed(HttpThrowable t) {
                getView(IJobResumeView.class).dataFailed(t);
            }
        });
    }

    /**
     * The demandJobUserId is sent under the key id. Both callbacks are empty, so no view learns
     * whether the cancel succeeded or failed.
     */
    public void cancelUser(String demandJobUserId,int cancelReason,String cancelRemake)
    {
        HashMap<String,Object> params = new HashMap<>();
        params.put("id",demandJobUserId);
        params.put("cancelReason",cancelReason);
        params.put("cancelRemake",cancelRemake);

        ServiceManger.getInstance().getRecruitService().cancelUser(params).subscribe(new HttpObserver<Boolean>(lifecycle) {
            @Override
            protected void success(Boolean data) {

            }

            @Override
            protected void failed(HttpThrowable t) {

            }
        });
    }

    /**
     * Batch form of the cancel: the ids list goes under ids, and the server's Boolean result goes
     * to ICancelView.cancelResult.
     */
    public void cancelUserList(List<String> ids,int cancelReason,String cancelRemake)
    {
        HashMap<String,Object> params = new HashMap<>();
        params.put("ids",ids);
        params.put("cancelReason",cancelReason);
        params.put("cancelRemake",cancelRemake);

        ServiceManger.getInstance().getRecruitService().cancelUserList(params).subscribe(new HttpObserver<Boolean>(lifecycle) {
            @Override
            protected void success(Boolean data) {
                getView(ICancelView.class).cancelResult(data);
            }

            @Override
            protected void failed(HttpThrowable t) {
                getView(ICancelView.class).dataFailed(t);
            }
        });
    }

    /**
     * The ext argument is sent as cancelRemake. As in cancelUser, both callbacks are empty, so the
     * outcome is not reported.
     */
    public void cancelEnterUser(String demandJobId,int cancelReason,String ext)
    {
        HashMap<String,Object> params = new HashMap<>();
        params.put("id",demandJobId);
        params.put("cancelReason",cancelReason);
        params.put("cancelRemake",ext);

        ServiceManger.getInstance().getRecruitService().cancelEnterUser(params).subscribe(new HttpObserver<Boolean>(lifecycle) {
            @Override
            protected void success(Boolean data) {

            }

            @Override
            protected void failed(HttpThrowable t) {

            }
        });
    }

    /**
     * Batch form of cancelEnterUser. It sends the same parameter keys as cancelUserList, and its
     * result and errors also reach ICancelView.
     */
    public void cancelEnterUserList(List<String> ids,int cancelReason,String cancelRemake)
    {
        HashMap<String,Object> params = new HashMap<>();
        params.put("ids",ids);
        params.put("cancelReason",cancelReason);
        params.put("cancelRemake",cancelRemake);

        ServiceManger.getInstance().getRecruitService().cancelEnterUserList(params).subscribe(new HttpObserver<Boolean>(lifecycle) {
            @Override
            protected void success(Boolean data) {
                getView(ICancelView.class).cancelResult(data);
            }

            @Override
            protected void failed(HttpThrowable t) {
                getView(ICancelView.class).dataFailed(t);
            }
        });
    }

//    用户工作完成并且评价
public void evaluateUser(String demandJobUserId,float score)
{
    // The score is sent as the float given, with no rounding or range check here.
    HashMap<String,Object> params = new HashMap<>();
    params.put("demandJobUserId",demandJobUserId);
    params.put("score",score);
    ServiceManger.getInstance().getRecruitService().evaluateUser(params).subscribe(new HttpObserver<Boolean>(lifecycle) {
        @Override
        protected void success(Boolean data) {
            getView(IJobResumeView.class).evaluateUser(data);
        }

        @Override
        protected void failed(HttpThrowable t) {
            // The view first gets false, so a failed rating looks the same as a rejected one, and
            // then receives the error for display.
            getView(IJobResumeView.class).evaluateUser(false);
            getView(IJobResumeView.class).dataFailed(t);
        }
    });
}
//    接受用户报名
public void enterUser(String id)
{
    // Accepts one enrolment by id. The server's Boolean goes to IJobResumeView.enterUser, so a
    // false result still counts as a response rather than an error.
    HashMap<String,Object> params = new HashMap<>();
    params.put("id",id);

    ServiceManger.getInstance().getRecruitService().enterUser(params).subscribe(new HttpObserver<Boolean>(lifecycle) {
        @Override
        protected void success(Boolean data) {
            getView(IJobResumeView.class).enterUser(data);
        }

        @Override
        protected void failed(HttpThrowable t) {
            getView(IJobResumeView.class).dataFailed(t);
        }
    });

}
//    待工作
    public void getBeforeList(String id,int pageNum)
    {
        HashMap<String,Object> params = new HashMap<>();
        params.put("id",id);
        // The caller's page number is sent unchanged as pageStart, and the page size is fixed by
        // Constants.PAGE_SIZE. Paging state lives in the caller.
        params.put("pageStart",pageNum);
        params.put("pageSize",Constants.PAGE_SIZE);
        ServiceManger.getInstance().getRecruitService().beforeList(params).subscribe(new HttpObserver<BaseListModel<JobBeforeModel>>(lifecycle) {
            @Override
            protected void success(BaseListModel<JobBeforeModel> data) {
                getView(IJobBeforeView.class).setData(data);
            }

            @Override
            protected void failed(HttpThrowable t) {
                getView(IJobBeforeView.class).dataFailed(t);
            }
        });
    }
//    投诉类型
    public void complainList()
    {
        // Complaint types come back as a list of IdModel and go to IComplainView.setData.
        HashMap<String,Object> params = new HashMap<>();
        ServiceManger.getInstance().getRecruitService().complainList(params).subscribe(new HttpObserver<List<IdModel>>(lifecycle) {
            @Override
            protected void success(List<IdModel> data) {
                getView(IComplainView.class).setData(data);
            }

            @Override
            protected void failed(HttpThrowable t) {
                getView(IComplainView.class).dataFailed(t);
            }
        });
    }

    public void updateImgList(List<LocalMedia> list)
    {
        List<String> paths = new ArrayList<>();
        // Only media the picker marked as compressed are collected, using their compressed paths.
        // For example, three picked images with two compressed upload two files. If none are
        // compressed, the request is still made with no paths.
        for(LocalMedia media : list)
        {
            if(media.isCompressed())
            {
                paths.add(media.getCompressPath());
            }
        }
        ServiceManger.getInstance().getSystemService().uploadFiles(FileBodyUtils.getBody(paths)).subscribe(new HttpObserver<List<UploadModel>>(lifecycle) {
            @Override
            protected void success(List<UploadModel> data) {
                // The list of uploaded results goes to the view as returned. The caller is
                // expected to build the imageUrls string for complain from it.
                getView(IComplainView.class).uploadSuccess(data);
            }

            @Override
            protected void failed(HttpThrowable t) {
                getView(IComplainView.class).dataFailed(t);
            }
        });
    }

    /**
     * All six values are sent under their own names. imageUrls is a single string already built by
     * the caller.
     */
    public void complain(String demandJobId,String userId,String demandJobUserId,String storeComplaintsTypeId,String complaintDescription,String imageUrls)
    {
        HashMap<String,Object> params = new HashMap<>();
        params.put("demandJobId",demandJobId);
        params.put("userId",userId);
        params.put("demandJobUserId",demandJobUserId);
        params.put("storeComplaintsTypeId",storeComplaintsTypeId);
        params.put("complaintDescription",complaintDescription);
        params.put("imageUrls",imageUrls);
        ServiceManger.getInstance().getRecruitService().complain(params).subscribe(new HttpObserver<IdModel>(lifecycle) {
            @Override
            protected void success(IdModel data) {
                // Success means the server returned a non-empty id. A null or empty id is reported
                // as false without going through dataFailed.
                getView(IComplainView.class).complain(!TextUtils.isEmpty(data.getId()));
            }

            @Override
            protected void failed(HttpThrowable t) {
                // As with the other failures, the view gets false before the error.
                getView(IComplainView.class).complain(false);
                getView(IComplainView.class).dataFailed(t);
            }
        });
    }

    /**
     * Loads the cancel reasons for ICancelView.setCancelList. The chosen reason goes back as
     * cancelReason in the cancel calls.
     */
    public void cancelList()
    {
        HashMap<String,Object> params = new HashMap<>();
        ServiceManger.getInstance().getRecruitService().cancelList(params).subscribe(new HttpObserver<List<CancelModel>>(lifecycle) {
            @Override
            protected void success(List<CancelModel> data) {
                getView(ICancelView.class).setCancelList(data);
            }

            @Override
            protected void failed(HttpThrowable t) {
                getView(ICancelView.class).dataFailed(t);
            }
        });
    }
}
