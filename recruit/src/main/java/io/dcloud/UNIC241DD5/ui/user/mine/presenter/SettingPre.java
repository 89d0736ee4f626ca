/*
 * Presenter for account settings screens: SMS codes, password change, WeChat and QQ binding,
 * feedback with images, and account cancellation. Each method builds a request, subscribes an
 * HttpObserver bound to the presenter's lifecycle, and sends the result or error to one of four
 * view interfaces. Feedback takes two calls: updateImgList uploads the images and gives
 * IFeedbackView the upload results, then postFeedback sends the comment with a list of image URLs.
 * The SMS and cancellation requests go to the system service, and the rest go to the user service.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.presenter;

import com.luck.picture.lib.entity.LocalMedia;
import com.eldalix.base.network.cache.UserInfoCache;
import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;
import com.eldalix.base.utils.FileBodyUtils;

import io.dcloud.UNIC241DD5.model.SmsModel;
import io.dcloud.UNIC241DD5.model.UploadModel;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IPasswordView;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IFeedbackView;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.ISettingSafeView;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.ISettingSmsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

public class SettingPre extends ThatBasePresenter {

    /**
     * The phone number is read from the cached user info rather than passed in, so this needs that
     * cache to hold a user. The view receives only the key from the SmsModel, not the whole model.
     */
    public void getSmsCode(int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", UserInfoCache.getInstance().getUserInfo().getMobile());
        map.put("type", type);
        ServiceManger.getInstance().getSystemService()
                .smsCode(map)
                .subscribe(new HttpObserver<SmsModel>(lifecycle) {
                    @Override
                    protected void success(SmsModel model) {
                        getView(ISettingSmsView.class).smsCode(model.getKey());
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(ISettingSmsView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * Sends the new password together with the SMS code. getSmsCode is the method here that asks
     * the server to send such a code.
     */
    public void updatePassword(String newPassword, String smsCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("smsCode", smsCode);
        map.put("newPassword", newPassword);
        ServiceManger.getInstance().getUserService()
                .updatePassword(map)
                .subscribe(new HttpObserver<Boolean>(lifecycle) {
                    @Override
                    protected void success(Boolean result) {
                        getView(IPasswordView.class).setPassword(result);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IPasswordView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * Binds WeChat using both the openid and wxUniqueId. wxUniqueId is final so the callback can
     * pass it back to the view together with the result.
     */
    public void bindWx(String openid, final String wxUniqueId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("openid", openid);
        map.put("wxUniqueId", wxUniqueId);
        ServiceManger.getInstance().getUserService()
                .bindWx(map)
                .subscribe(new HttpObserver<Boolean>(lifecycle) {
                    @Override
                    protected void success(Boolean result) {
                        getView(ISettingSafeView.class).bindWxResult(result, wxUniqueId);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(ISettingSafeView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * The QQ open id is sent under the key qqUniqueId and echoed back to the view on success.
     */
    public void bindQQ(final String openId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("qqUniqueId", openId);
        ServiceManger.getInstance().getUserService()
                .bindQq(map)
                .subscribe(new HttpObserver<Boolean>(lifecycle) {
                    @Override
                    protected void success(Boolean result) {
                        getView(ISettingSafeView.class).bindQqResult(result, openId);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(ISettingSafeView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * Takes no arguments: the unbind applies to the current account, and only the Boolean result
     * reaches the view.
     */
    public void unbindWx() {
        ServiceManger.getInstance().getUserService()
                .unbindWx()
                .subscribe(new HttpObserver<Boolean>(lifecycle) {
                    @Override
                    protected void success(Boolean result) {
                        getView(ISettingSafeView.class).unbindWxResult(result);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(ISettingSafeView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * QQ counterpart of unbindWx, reporting to unbindQqResult.
     */
    public void unbindQq() {
        ServiceManger.getInstance().getUserService()
                .unbindQq()
                .subscribe(new HttpObserver<Boolean>(lifecycle) {
                    @Override
                    protected void success(Boolean result) {
                        getView(ISettingSafeView.class).unbindQqResult(result);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(ISettingSafeView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * Uploads the selected images and hands the server's UploadModel list to IFeedbackView for use
     * in postFeedback.
     */
    public void updateImgList(List<LocalMedia> mediaList) {
        // Only compressed images are uploaded
        List<String> compressPaths = new ArrayList<>();
        // If no entry is compressed, the path list stays empty but is still passed to
        // FileBodyUtils.getBody, and the upload request is sent anyway.
        for (LocalMedia media : mediaList) {
            if (media.isCompressed())
                compressPaths.add(media.getCompressPath());
        }
        ServiceManger.getInstance().getSystemService()
                .uploadFiles(FileBodyUtils.getBody(compressPaths))
                .subscribe(new HttpObserver<List<UploadModel>>(lifecycle) {
                    @Override
                    protected void success(List<UploadModel> uploadModels) {
                        getView(IFeedbackView.class).uploadSuccess(uploadModels);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IFeedbackView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * The image URL list goes into the request map as a list value, next to the comment text and
     * contact phone.
     */
    public void postFeedback(List<String> reportImageUrls, String comment, String contactPhone) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("comment", comment);
        map.put("reportImageUrls", reportImageUrls);
        map.put("contactPhone", contactPhone);
        ServiceManger.getInstance().getUserService()
                .postFeedback(map)
                .subscribe(new HttpObserver<Boolean>(lifecycle) {
                    @Override
                    protected void success(Boolean result) {
                        getView(IFeedbackView.class).feedback(result);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(IFeedbackView.class).dataFailed(throwable);
                    }
                });
    }

    /**
     * Account cancellation goes through the system service, not the user service, and its Boolean
     * result goes to ISettingSafeView.
     */
    public void cancelAccount() {
        ServiceManger.getInstance().getSystemService()
                .cancelAccount()
                .subscribe(new HttpObserver<Boolean>(lifecycle) {
                    @Override
                    protected void success(Boolean result) {
                        getView(ISettingSafeView.class).cancelAccount(result);
                    }

                    @Override
                    protected void failed(HttpThrowable throwable) {
                        getView(ISettingSafeView.class).dataFailed(throwable);
                    }
                });
    }

}
