/*
 * Validates the resource application form, uploads any newly picked license images, and submits
 * the application as JSON. init must be called first, because it supplies the context, the view
 * callbacks and the fragment manager the other methods use. It also resets provinceId and cityId
 * to empty strings, which submit rejects until initEditData or the city dialog sets them. submit
 * either goes straight to confirm or first uploads files and calls confirm from the upload result;
 * both requests register their subscriptions with addDisposable and share one loading dialog.
 */
package com.elbenex.content.ui.mine.apply.resource;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.elbenex.content.common.Urls;
import com.elbenex.content.common.bean.UploadPictureBean;
import com.elbenex.content.common.bean.VoidBean;
import com.elbenex.content.modulesystem.http.OkGoUtil;
import com.elbenex.content.modulesystem.http.adapt.ObservableResponse;
import com.elbenex.content.modulesystem.http.callback.JsonCallback;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;
import com.elbenex.content.modulesystem.utils.MyValidator;
import com.elbenex.content.modulesystem.utils.image.BitmapOptionsUtils;
import com.elbenex.content.ui.mine.account.register.two.UploadResultBean;
import com.elbenex.content.ui.mine.apply.resource.info.ApplyResourceInfoBean;
import com.elbenex.content.utils.city.CitySelectDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineApplyResourcePresenter extends BaseMvpPresenter<MineApplyResourceView> {
    private Context mContext;
    private String provinceId;
    private String cityId;
    private FragmentManager fragmentManager;
    private final String TAG = "MineApplyResourceActivity";
    /**
     * The presenter's own reference to the view, set in init and used for the city text and
     * success callbacks.
     */
    private MineApplyResourceView mView;

    public void init(Context context, MineApplyResourceView view, FragmentManager fragmentManager){
        this.mContext = context;
        this.mView = view;
        this.fragmentManager = fragmentManager;
        provinceId = "";
        cityId = "";
    }

    protected void initEditData(ApplyResourceInfoBean bean){
        provinceId = bean.getProvinceId();
        cityId = bean.getCityId();
    }

    protected void showCitySelectDialog(){
        CitySelectDialog dialog = CitySelectDialog.newInstance(1);
        dialog.setOnClickListener(new CitySelectDialog.OnClickListener() {
            @Override
            public void OnSelectComplete(String provinceText, String cityText, String AreaText, String provinceID, String cityID, String AreaID) {
                mView.setCityData(provinceText+cityText);
                provinceId = provinceID;
                cityId = cityID;
            }
        });
        dialog.show(fragmentManager,TAG);
    }

    protected void submit(String contact, String contactPhone, String companyName, List<UploadPictureBean> mPictures){
        // Empty location ids also fail here, so a new application cannot be sent until a city is
        // picked.
        if(TextUtils.isEmpty(contact) || TextUtils.isEmpty(this.provinceId) || TextUtils.isEmpty(this.cityId) || TextUtils.isEmpty(contactPhone) || TextUtils.isEmpty(companyName)){
            ToastUtils.show("请完善您的信息");
            return;
        }
        if(!MyValidator.isPhone(contactPhone)){
            ToastUtils.show("请输入正确的手机号码");
            return;
        }
        // The list ends with a null slot while it holds fewer than three pictures, so a size of
        // one means only that slot: [null] is rejected, while [A,null] or a full [A,B,C] passes.
        if(mPictures.size()<=1){
            ToastUtils.show("请选择图片");
            return;
        }
        ArrayList<File> files = new ArrayList<>();
        StringBuilder serviceUrl = new StringBuilder();
        // Pictures already on the server add their stored path to serviceUrl, while new ones are
        // compressed and queued as files; null slots are skipped.
        for (UploadPictureBean uploadPictureBean : mPictures) {
            if(uploadPictureBean!=null){
                if(!uploadPictureBean.isEdit()){
                    String path = uploadPictureBean.getLocalPath();
                    path = BitmapOptionsUtils.compressImage(path);
                    File file = new File(path);
                    files.add(file);
                }else{
                    // A comma is written only between entries, so one URL gives u1 and two give
                    // u1,u2.
                    if(serviceUrl.toString().length()!=0){
                        serviceUrl.append(",");
                    }
                    serviceUrl.append(uploadPictureBean.getServicePath());
                }
            }
        }
        // With nothing to upload, confirm must show the loading dialog itself, hence first is
        // true.
        if(files.isEmpty()){
            confirm(contact,contactPhone,companyName,serviceUrl.toString(),true);
        }else {
            // All new images go in one multipart request under the files field.
            PostRequest<HttpResponse<List<UploadResultBean>>> uploadImage = OkGo.<HttpResponse<List<UploadResultBean>>>post(Urls.getInstance().upload)
                    .headers(Urls.getInstance().getHttpHeaders())
                    .addFileParams("files", files)
                    .isMultipart(true)
                    .converter(new JsonCallback<HttpResponse<List<UploadResultBean>>>() {
                    });
            uploadImage
                    .adapt(new ObservableResponse<HttpResponse<List<UploadResultBean>>>())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // The dialog opened here stays up through the later confirm call,
                            // which receives first as false so that it does not open a second one.
                            dialogHelper.createLoadingDialog(mContext);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<HttpResponse<List<UploadResultBean>>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(Response<HttpResponse<List<UploadResultBean>>> listResponse) {
                            List<UploadResultBean> data = listResponse.body().data;
                            // Uploaded URLs are appended after the existing server URLs, so with
                            // saved u1 and new images returning r2 and r3 the value sent is
                            // u1,r2,r3, whatever position each picture had in the grid.
                            for (UploadResultBean datum : data) {
                                if(serviceUrl.toString().length()!=0){
                                    serviceUrl.append(",");
                                }
                                serviceUrl.append(datum.getUploadResultUrl());
                            }
                            confirm(contact,contactPhone,companyName,serviceUrl.toString(),false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            OkGoUtil.exception(e);
                            // An upload failure dismisses the dialog and stops there, and confirm
                            // is not called.
                            dialogHelper.dismissDialog();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    private void confirm(String contact, String contactPhone, String educationalServicesName, String licenseUrl, boolean first){
        // The location ids are read from fields when confirm runs, so they hold the last dialog
        // selection or the edit data.
        Map<String,String> map = new HashMap<>();
        map.put("contact",contact);
        map.put("contactPhone",contactPhone);
        map.put("provinceId",provinceId);
        map.put("cityId",cityId);
        map.put("educationalServicesName",educationalServicesName);
        map.put("licenseUrl",licenseUrl);
        Gson gson = new Gson();
        // Gson turns the string map into one flat JSON object, which is sent as the request body.
        String json = gson.toJson(map);
        PostRequest<HttpResponse<VoidBean>> responsePostRequest = OkGo.<HttpResponse<VoidBean>>post(Urls.getInstance().resourceAuthenticationRecord_submit)
                .headers(Urls.getInstance().getHttpHeaders())
                .upJson(json)
                .converter(new JsonCallback<HttpResponse<VoidBean>>() {
                });
        responsePostRequest
                .adapt(new ObservableResponse<HttpResponse<VoidBean>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading dialog is already shown when an upload came first
                        if(first){
                            dialogHelper.createLoadingDialog(mContext);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<VoidBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<VoidBean>> httpResponseResponse) {
                        // Success closes the dialog, confirms with a toast, and lets the view post
                        // its event and finish.
                        dialogHelper.dismissDialog();
                        ToastUtils.show("提交审核成功");
                        mView.confirmSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        OkGoUtil.exception(e);
                        dialogHelper.dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
