/*
 * Holds the state of a resource being created or edited and turns it into one save request. Field
 * values come from a loaded detail bean, from the three section editors and from the area dialog;
 * submitResource validates them, compresses and uploads any new local pictures, joins all picture
 * URLs with commas, and passes the result to confirm, which posts the whole form as JSON. init
 * must be called first, because the area dialog, the view callbacks and the loading dialog use the
 * context, view and fragment manager it stores. A successful save is reported through the view's
 * confirmSuccess.
 */
package com.elbenex.content.ui.mine.manage.resource.add;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elbenex.content.common.Urls;
import com.elbenex.content.common.bean.UploadPictureBean;
import com.elbenex.content.modulesystem.http.OkGoUtil;
import com.elbenex.content.modulesystem.http.adapt.ObservableResponse;
import com.elbenex.content.modulesystem.http.callback.JsonCallback;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;
import com.elbenex.content.modulesystem.utils.image.BitmapOptionsUtils;
import com.elbenex.content.ui.mine.account.register.two.UploadResultBean;
import com.elbenex.content.ui.mine.manage.resource.add.content.MineResourceAddContentActivity;
import com.elbenex.content.ui.mine.manage.resource.detail.ResourcesDetailBean;
import com.elbenex.content.utils.city.CitySelectDialog;

import io.reactivex.Observable;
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

public class MineResourceAddPresenter extends BaseMvpPresenter<MineResourceAddView> {

    /**
     * Used as the fragment tag when the area dialog is shown.
     */
    private final String TAG = "MineResourceAddActivity";

    private MineResourceAddView mView;
    private Context mContext;
    private FragmentManager fm;

    /**
     * Stays null for a new resource and is set by applyResourceDetail when editing; only a
     * non-empty value is sent as "id" in the save request.
     */
    private String resourceId;
    /**
     * The province id also serves as the check that an area was chosen: submitResource stops while
     * it is empty.
     */
    private String provinceId;
    private String cityId;
    private String areaId;
    /**
     * Each section keeps an introduction and a photo string; the photo string is handed to the
     * content editor as its comma-separated picture paths.
     */
    private String siteIntroduction;
    private String sitePhoto;
    private String restaurantIntroduction;
    private String restaurantPhoto;
    private String accommodationIntroduction;
    private String accommodationPhoto;

    public MineResourceAddPresenter(){
    }

    public void init(Context context, MineResourceAddView view, FragmentManager fm){
        this.mContext = context;
        this.mView = view;
        this.fm = fm;
    }

    /**
     * Copies the editable section, area and id fields of a loaded resource so a later submit
     * updates it rather than creating a new one; the name, address detail and advert pictures are
     * not kept here and come in through submitResource.
     */
    protected void applyResourceDetail(ResourcesDetailBean bean){
        resourceId = bean.getId();
        provinceId = bean.getProvinceId();
        cityId = bean.getCityId();
        areaId = bean.getAreaId();
        siteIntroduction = bean.getSiteIntroduction();
        sitePhoto = bean.getSitePhoto();
        restaurantIntroduction = bean.getRestaurantIntroduction();
        restaurantPhoto = bean.getRestaurantPhoto();
        accommodationIntroduction = bean.getAccommodationIntroduction();
        accommodationPhoto = bean.getAccommodationPhoto();
    }

    /**
     * Opens the section editor prefilled with that section's stored text and photos: tag 2 is
     * site, 3 restaurant and 4 accommodation, and any other value opens it empty. The tag is also
     * the request code, so the editor's result comes back under the same number.
     */
    protected void openContentEditor(Activity activity, String title, int tag){
        String content = "";
        String imageUrl = "";
        switch (tag){
            case 2:
                content = siteIntroduction;
                imageUrl = sitePhoto;
                break;

            case 3:
                content = restaurantIntroduction;
                imageUrl = restaurantPhoto;
                break;

            case 4:
                content = accommodationIntroduction;
                imageUrl = accommodationPhoto;
                break;

            default:
                break;
        }
        MineResourceAddContentActivity.openAction(activity, title, content, imageUrl, tag);
    }

    protected void setRestaurantInfo(String introduction, String imgUrl){
        this.restaurantIntroduction = introduction;
        this.restaurantPhoto = imgUrl;
    }

    protected void setAccommodationInfo(String introduction, String imgUrl){
        this.accommodationIntroduction = introduction;
        this.accommodationPhoto = imgUrl;
    }

    protected void setSiteInfo(String introduction, String imgUrl){
        this.siteIntroduction = introduction;
        this.sitePhoto = imgUrl;
    }

    /**
     * On completion the view gets the three names joined with no separator, so "A", "B" and "C"
     * become "ABC", and the three ids are kept for the save request.
     */
    protected void showCitySelector() {
        CitySelectDialog dialog = CitySelectDialog.newInstance(2);
        dialog.setOnClickListener(new CitySelectDialog.OnClickListener() {
            @Override
            public void OnSelectComplete(String provinceName, String cityName, String areaName,
                                         String provinceId, String cityId, String areaId) {

                mView.setAreaData(provinceName+cityName+areaName);
                // The qualified names are needed because the callback parameters shadow the fields
                // of the same name.
                MineResourceAddPresenter.this.provinceId = provinceId;
                MineResourceAddPresenter.this.cityId = cityId;
                MineResourceAddPresenter.this.areaId = areaId;
            }
        });

        dialog.show(fm, TAG);
    }

    /**
     * Checks run in order and stop at the first failure with a toast: name, address detail and
     * area, then the picture list, then the site section. The site section is required here, while
     * the restaurant and accommodation sections are not.
     */
    protected void submitResource(String name, String detail, List<UploadPictureBean> list){

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(detail) || TextUtils.isEmpty(provinceId)){
            ToastUtils.show("请完善您的信息");
            return;
        }

        // Any list of size 0 or 1 is rejected here, whatever it contains.
        if (list.size() <= 1){
            ToastUtils.show("请选择图片");
            return;
        }

        if(TextUtils.isEmpty(siteIntroduction) || TextUtils.isEmpty(sitePhoto)) {
            ToastUtils.show("请完善场地信息");
            return;
        }

        // Splits the pictures. Items not flagged as edited are local files to compress and upload,
        // while flagged items already have a server path and are joined straight into advertPhoto.
        // Null entries are skipped.
        final List<File> files = new ArrayList<>();
        final StringBuilder advertPhoto = new StringBuilder();
        for (UploadPictureBean item: list) {
            if (item == null){
                continue;
            }

            if (!item.isEdit()) {
                //图片压缩
                String filePath = BitmapOptionsUtils.compressImage(item.getLocalPath());
                File file = new File(filePath);
                files.add(file);
            }else {
                // A comma goes only between entries, so server paths p1 and p2 give "p1,p2".
                if (advertPhoto.toString().length() != 0) {
                    advertPhoto.append(",");
                }
                advertPhoto.append(item.getServicePath());
            }
        }

        // With nothing new to upload, the save starts at once and must open its own loading
        // dialog, hence showLoading true.
        if (files.isEmpty()){
            confirm(name, detail, advertPhoto.toString(), true);
            return;
        }

        Observable observable = OkGo.<HttpResponse<List<UploadResultBean>>>post(Urls.getInstance().upload)
                .headers(Urls.getInstance().getHttpHeaders())
                .addFileParams("files", files)
                .isMultipart(true)
                .converter(new JsonCallback<HttpResponse<List<UploadResultBean>>>() {
                })
                .adapt(new ObservableResponse<HttpResponse<List<UploadResultBean>>>()); //需要调用.adapt()方法来适配

        // The loading dialog opens when the upload is subscribed and stays open on success.
        // confirm is then called with showLoading false and closes the dialog when the save
        // finishes.
        observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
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
                    public void onNext(Response<HttpResponse<List<UploadResultBean>>> response) {

                        // Uploaded URLs are appended after the kept server paths. With kept "p1"
                        // and two new files the result is "p1,u1,u2", wherever the new pictures
                        // sat in the list.
                        List<UploadResultBean> data = response.body().data;
                        for (UploadResultBean item: data) {

                            if (advertPhoto.toString().length() != 0) {
                                advertPhoto.append(",");
                            }
                            advertPhoto.append(item.getUploadResultUrl());
                        }

                        confirm(name, detail, advertPhoto.toString(), false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On an upload failure the dialog is closed and confirm is never called,
                        // so nothing is saved.
                        OkGoUtil.exception(t);
                        dialogHelper.dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the body from the arguments plus every stored field and posts it as JSON. Create and
     * update use the same endpoint and are told apart only by the presence of "id".
     */
    private void confirm(String name, String detail, String imgUrl, final boolean showLoading){
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(resourceId)) {
            map.put("id", resourceId);
        }
        map.put("resourceManagementName", name);
        map.put("provinceId", provinceId);
        map.put("cityId", cityId);
        map.put("areaId", areaId);
        map.put("addressDetail", detail);
        map.put("advertPhoto", imgUrl);
        map.put("restaurantPhoto", restaurantPhoto);
        map.put("restaurantIntroduction", restaurantIntroduction);
        map.put("accommodationPhoto", accommodationPhoto);
        map.put("accommodationIntroduction", accommodationIntroduction);
        map.put("sitePhoto", sitePhoto);
        map.put("siteIntroduction", siteIntroduction);

        //将map转换为json
        String json = new Gson().toJson(map);

        OkGo.<HttpResponse<ResourcesDetailBean>>post(Urls.getInstance().resourceManagement_save)
                .headers(Urls.getInstance().getHttpHeaders())
                .upJson(json)
                .converter(new JsonCallback<HttpResponse<ResourcesDetailBean>>(){})
                .adapt(new ObservableResponse<HttpResponse<ResourcesDetailBean>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // After an upload the dialog is already showing, so it is not opened a
                        // second time.
                        if (showLoading) {
                            dialogHelper.createLoadingDialog(mContext);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<ResourcesDetailBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<ResourcesDetailBean>> response) {
                        // Closes the dialog, whether it was opened here or by the upload step,
                        // before the view is told the save succeeded.
                        dialogHelper.dismissDialog();
                        mView.confirmSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        OkGoUtil.exception(t);
                        dialogHelper.dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
