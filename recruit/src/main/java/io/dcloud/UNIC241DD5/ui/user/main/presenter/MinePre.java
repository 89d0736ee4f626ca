/*
 * Serves the "mine" area: the user's profile and summary, avatar and nickname editing, the paged
 * lists of the user's jobs and orders, and order cancellation. Each method builds a fresh
 * parameter map, calls one service endpoint with an HttpObserver tied to the presenter's
 * lifecycle, and hands the typed result or HttpThrowable to a view fetched through getView. Avatar
 * editing is the one chained flow, since uploadImg calls updateNickname from inside its success
 * callback. The two list calls share PAGE_SIZE, and each turns one sentinel filter value into an
 * empty string before sending.
 */
package io.dcloud.UNIC241DD5.ui.user.main.presenter;

import android.text.TextUtils;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.model.UserInfo;
import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;
import com.eldalix.base.utils.FileBodyUtils;

import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.model.UploadModel;
import io.dcloud.UNIC241DD5.model.UserInfoModel;
import io.dcloud.UNIC241DD5.model.user.MineJobModel;
import io.dcloud.UNIC241DD5.model.user.OderModel;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.user.main.view.iface.IMineView;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IEditInfoView;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IMineJobView;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IMineOderView;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;

import java.util.HashMap;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

/**
 * Presenter for the "mine" tab and its sub-screens; each call reports to IMineView, IEditInfoView,
 * IMineJobView or IMineOderView.
 */
public class MinePre extends ThatBasePresenter {
    //获取用户数据
    public void getUserMineInfo(){
        // The map stays empty, so this request sends no caller-specific parameters.
        HashMap<String,Object> map=new HashMap<>();
        ServiceManger.getInstance().getUserService().userMineInfo(map)
                .subscribe(new HttpObserver<UserInfoModel>(lifecycle) {
                    @Override
                    protected void success(UserInfoModel userInfoModel) {
                        // The summary model goes to setMineInfo, while getUserInfo below uses
                        // setUserInfo on the same view.
                        getView(IMineView.class).setMineInfo(userInfoModel);
                    }

                    @Override
                    protected void failed(HttpThrowable e) {
                        // This and the getUserInfo failure both go to the same dataFailed, so the
                        // view cannot tell which of the two requests failed.
                        getView(IMineView.class).dataFailed(e);
                    }
                });
    }

    /**
     * Same user info request as MainPre, but the result goes to the view instead of local storage.
     */
    public void getUserInfo(){
        HashMap<String, Object> map = new HashMap<>();
        ServiceManger.getInstance().getUserService().getUserInfo(map)
                .subscribe(new HttpObserver<UserInfo>(lifecycle) {
                    @Override
                    protected void success(UserInfo info) {
                        getView(IMineView.class).setUserInfo(info);
                    }

                    @Override
                    protected void failed(HttpThrowable e) {
                        getView(IMineView.class).dataFailed(e);
                    }
                });
    }

    /**
     * Two steps: upload the image, then save its returned URL together with the nickname. An empty
     * URL stops here and the view is not told.
     */
    public void uploadImg(String url,String nickname){
        // The url argument is turned into the upload body by FileBodyUtils.getBody. It is the
        // image source, not the address saved later as headImgUrl.
        ServiceManger.getInstance().getSystemService().upload(FileBodyUtils.getBody(url))
                .subscribe(new HttpObserver<UploadModel>(lifecycle) {
                    @Override
                    protected void success(UploadModel uploadModel) {
                        // The server's returned URL, not the url argument, becomes headImgUrl in
                        // the second request.
                        if (!TextUtils.isEmpty(uploadModel.getUploadResultUrl()))
                            updateNickname(uploadModel.getUploadResultUrl(),nickname);
                    }

                    @Override
                    protected void failed(HttpThrowable e) {
                        // Only an upload failure is reported here. A failure in the follow-up
                        // request reports through updateNickname's own observer to the same
                        // dataFailed.
                        getView(IEditInfoView.class).dataFailed(e);
                    }
                });
    }

    /**
     * Sends the nickname and avatar URL in one request; the URL is handed back to the view with
     * the result.
     */
    public void updateNickname(String url,String name){
        HashMap<String,Object> map=new HashMap<>();
        // Both keys are always put into the map, so a null name or url is stored as a null value
        // rather than left out.
        map.put("nickname",name);
        map.put("headImgUrl",url);
        ServiceManger.getInstance().getUserService().updateNickname(map)
                .subscribe(new HttpObserver<Boolean>(lifecycle) {
                    @Override
                    protected void success(Boolean aBoolean) {
                        // The Boolean reaches the view as received, so a false result still
                        // arrives through success and the view must check it.
                        getView(IEditInfoView.class).updateResult(aBoolean,url);
                    }

                    @Override
                    protected void failed(HttpThrowable e) {
                        getView(IEditInfoView.class).dataFailed(e);
                    }
                });
    }

    //获取我的兼职
    public void getMineJob(int pageStart,int type,String edit){
        HashMap<String,Object> map=new HashMap<>();
        // pageStart is sent as given, with no range check here.
        map.put("pageStart",pageStart);
        map.put("pageSize",Constants.PAGE_SIZE);
        // type 0 is sent as an empty string instead of 0; other values go as they are.
        map.put("signUpState",type==0?"":type);
        // Uses the saved "location" value, or an empty string if none was stored.
        map.put("locationCoordinates",MMKVUtils.getDef().getString("location",""));
        // The edit argument is forwarded unchanged under signUpTimeType.
        map.put("signUpTimeType",edit);
        ServiceManger.getInstance().getUserService().myJob(map)
                .subscribe(new HttpObserver<BaseListModel<MineJobModel>>(lifecycle) {
                    @Override
                    protected void success(BaseListModel<MineJobModel> mineJobModelBaseListModel) {
                        // The whole page model is handed to the job view, which is left to append
                        // it or replace its list based on pageStart.
                        getView(IMineJobView.class).setData(mineJobModelBaseListModel);
                    }

                    @Override
                    protected void failed(HttpThrowable e) {
                        getView(IMineJobView.class).dataFailed(e);
                    }
                });
    }
    //订单列表
    public void getOderList(int pageStart,int type){
        HashMap<String,Object> map=new HashMap<>();
        map.put("pageStart",pageStart);
        map.put("pageSize",Constants.PAGE_SIZE);
        // Here 3, not 0, is the value sent as an empty string.
        map.put("orderState",type==3?"":type);
        // Example: type 3 sends orderState as an empty string, and type 1 sends 1.
        ServiceManger.getInstance().getUserService().oderList(map)
                .subscribe(new HttpObserver<BaseListModel<OderModel>>(lifecycle) {
                    @Override
                    protected void success(BaseListModel<OderModel> oderModelBaseListModel) {
                        // This is the same setData path the view uses for every order page,
                        // regardless of filter.
                        getView(IMineOderView.class).setData(oderModelBaseListModel);
                    }

                    @Override
                    protected void failed(HttpThrowable e) {
                        getView(IMineOderView.class).dataFailed(e);
                    }
                });
    }

    //取消订单
    public void cancelOder(String id){
        HashMap<String,Object> map=new HashMap<>();
        // The id string is sent as is, and an empty or null id is not caught here.
        map.put("id",id);
        ServiceManger.getInstance().getUserService().closeOder(map)
                .subscribe(new HttpObserver<Boolean>(lifecycle) {
                    @Override
                    protected void success(Boolean aBoolean) {
                        // Only the Boolean result is passed on. The order list is not reloaded
                        // here, so any refresh must come from the view.
                        getView(IMineOderView.class).closeOder(aBoolean);
                    }

                    @Override
                    protected void failed(HttpThrowable e) {
                        // Cancel errors share dataFailed with order-list errors on IMineOderView.
                        getView(IMineOderView.class).dataFailed(e);
                    }
                });
    }

}
