/*
 * Backs the complaint and evaluation screens by loading complaint types, uploading images,
 * submitting a complaint and sending a score. Each method builds a parameter map, gets a service
 * from the ServiceManger singleton and subscribes an HttpObserver bound to the presenter's
 * lifecycle. Results and errors are then passed to the view interface returned by getView. Nothing
 * here links the calls, so the view must carry upload results into the imageUrls argument of
 * complain itself.
 */
package io.dcloud.UNIC241DD5.ui.user.home.presenter;

import com.luck.picture.lib.entity.LocalMedia;
import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;
import com.eldalix.base.utils.FileBodyUtils;

import io.dcloud.UNIC241DD5.model.IdModel;
import io.dcloud.UNIC241DD5.model.UploadModel;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IComplainView;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.IEvaluateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

public class ComplainPre extends ThatBasePresenter {

    public ComplainPre() {
    }

    /**
     * Loads the IdModel list under the given parentId from the user service. The list goes to
     * setData and any error goes to dataFailed on IComplainView.
     */
    public void complainList(String parentId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentId", parentId);
        ServiceManger.getInstance().getUserService().complainList(map).subscribe(new HttpObserver<List<IdModel>>(lifecycle) {
            @Override
            protected void success(List<IdModel> list) {
                getView(IComplainView.class).setData(list);
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                getView(IComplainView.class).dataFailed(throwable);
            }
        });
    }

    public void updateImgList(List<LocalMedia> mediaList) {
        List<String> file = new ArrayList<>();
        // Only media marked compressed are added, and their compress path is sent rather than the
        // original path. For example, if three images are picked and one is uncompressed, two
        // paths are uploaded; an empty list still makes an upload call with no paths.
        for (LocalMedia media : mediaList) {
            if (media.isCompressed()) {
                file.add(media.getCompressPath());
            }
        }
        // FileBodyUtils.getBody turns the path list into the upload request body. The returned
        // UploadModel list is handed to uploadSuccess unchanged.
        ServiceManger.getInstance().getSystemService().uploadFiles(FileBodyUtils.getBody(file)).subscribe(new HttpObserver<List<UploadModel>>(lifecycle) {
            @Override
            protected void success(List<UploadModel> uploadModels) {
                getView(IComplainView.class).uploadSuccess(uploadModels);
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                getView(IComplainView.class).dataFailed(throwable);
            }
        });
    }

    /**
     * Sends the complaint (type, wages owed and paid, description, uploaded image URLs joined by
     * commas) with userComplaints/save; the result goes to IComplainView.complain.
     */
    public void complain(String typeId, String payableWages, String paidWages, String description, String imageUrls) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userComplaintsTypeId", typeId);
        map.put("payableWages", payableWages);
        map.put("paidWages", paidWages);
        map.put("complaintDescription", description);
        map.put("imageUrls", imageUrls);
        ServiceManger.getInstance().getUserService().complain(map).subscribe(new HttpObserver<IdModel>(lifecycle) {
            @Override
            protected void success(IdModel idModel) {
                getView(IComplainView.class).complain(true);
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                // On failure the view gets complain(false) first and then the error. On success
                // only complain(true) is reported, and the returned IdModel is ignored.
                getView(IComplainView.class).complain(false);
                getView(IComplainView.class).dataFailed(throwable);
            }
        });
    }

    /**
     * The float score is boxed into the map next to demandJobUserId. The Boolean result and any
     * error go to IEvaluateView rather than IComplainView, so the hosting view must implement that
     * interface for either callback to land.
     */
    public void evaluate(String demandJobUserId,float score){
        HashMap<String, Object> map = new HashMap<>();
        map.put("demandJobUserId", demandJobUserId);
        map.put("score", score);
        ServiceManger.getInstance().getUserService().evaluate(map).subscribe(new HttpObserver<Boolean>(lifecycle) {
            @Override
            protected void success(Boolean aBoolean) {
                getView(IEvaluateView.class).setResult(aBoolean);
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                getView(IEvaluateView.class).dataFailed(throwable);
            }
        });
    }
}
