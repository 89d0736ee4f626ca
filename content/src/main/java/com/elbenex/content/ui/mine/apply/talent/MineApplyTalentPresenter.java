/*
 * Drives a talent application form: it fetches and caches the education and role choice lists,
 * opens list, description and region dialogs, and keeps the chosen ids and description in fields
 * while the view receives only display text. Submission validates those fields plus the values
 * passed in, compresses any new pictures and uploads them in one multipart request, joins the
 * returned URLs with the stored ones, and then posts everything as JSON. init must run first
 * because it creates the caches and empties the selections; restoreInfo can then refill the ids
 * and description from a saved bean. Each request registers its subscription through
 * addDisposable.
 */
package com.elbenex.content.ui.mine.apply.talent;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.elbenex.content.common.Urls;
import com.elbenex.content.common.bean.KeyValueBean;
import com.elbenex.content.common.bean.UploadPictureBean;
import com.elbenex.content.common.bean.VoidBean;
import com.elbenex.content.modulesystem.http.OkGoUtil;
import com.elbenex.content.modulesystem.http.adapt.ObservableResponse;
import com.elbenex.content.modulesystem.http.callback.JsonCallback;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;
import com.elbenex.content.modulesystem.utils.MyValidator;
import com.elbenex.content.modulesystem.utils.image.BitmapOptionsUtils;
import com.elbenex.content.ui.home.talent.bean.TalentRoleBean;
import com.elbenex.content.ui.mine.account.register.two.UploadResultBean;
import com.elbenex.content.ui.mine.apply.talent.info.ApplyTalentInfoBean;
import com.elbenex.content.utils.city.CitySelectDialog;
import com.elbenex.content.utils.dialog.list.SimpleListBean;
import com.elbenex.content.utils.dialog.list.SimpleListDialog;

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

public class MineApplyTalentPresenter extends BaseMvpPresenter<MineApplyTalentView> {
    /**
     * Used as the fragment tag for every dialog this presenter shows.
     */
    private final String TAG = "MineApplyTalentActivity";
    private Context mContext;
    private MineApplyTalentView mView;

    private FragmentManager fm;

    /**
     * Cached dropdown entries, filled by the first successful fetch so that later taps reopen the
     * dialog without another request.
     */
    private ArrayList<SimpleListBean> mRoleData;
    private ArrayList<SimpleListBean> mEducationData;

    /**
     * Selections kept off-screen for submission; an empty string means not chosen yet, which
     * submitApplication rejects via TextUtils.isEmpty.
     */
    private String provinceId;
    private String cityId;
    private String des;
    private String identityRoleId;
    private String educationalBackground;

    /**
     * Must be called before any other method, because the caches and selection fields are only
     * created here; an earlier call to loadEducationData would hit a null list. Calling it again
     * clears every selection and both caches.
     */
    public void init(Context context, MineApplyTalentView view, FragmentManager fragmentManager) {
        mContext = context;
        mView = view;
        fm = fragmentManager;

        mRoleData = new ArrayList<>();
        mEducationData = new ArrayList<>();
        provinceId = "";
        cityId = "";
        identityRoleId = "";
        educationalBackground = "";
        des = "";
    }

    protected void loadEducationData() {
        // Cache hit: show the dialog straight away with no network call.
        if (!mEducationData.isEmpty()) {
            showEducationDialog();
            return;
        }
        GetRequest<HttpResponse<List<KeyValueBean>>> request = OkGo.<HttpResponse<List<KeyValueBean>>>get(Urls.getInstance().user_provide_education_backgrounds).headers(Urls.getInstance().getHttpHeaders()).converter(new JsonCallback<HttpResponse<List<KeyValueBean>>>() {
        });
        Observable<Response<HttpResponse<List<KeyValueBean>>>> observable = request.adapt(new ObservableResponse<HttpResponse<List<KeyValueBean>>>());
        // doOnSubscribe sits below subscribeOn, so the loading dialog is created on the
        // subscribing thread while the request itself runs on the io scheduler; results come back
        // on the main thread so the UI can be touched.
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dialogHelper.createLoadingDialog(mContext);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<List<KeyValueBean>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<List<KeyValueBean>>> response) {
                        List<KeyValueBean> list = response.body().data;
                        dialogHelper.dismissDialog();
                        // The loading dialog is already closed here; a null or empty reply shows
                        // nothing and leaves the cache empty, so the next call fetches again.
                        if (list != null && !list.isEmpty()) {
                            mEducationData.clear();
                            for (KeyValueBean bean : list) {
                                SimpleListBean listBean = new SimpleListBean(bean.getKey(), bean.getValue());
                                mEducationData.add(listBean);
                            }
                            showEducationDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the cache stays as it was and no list dialog opens.
                        OkGoUtil.exception(e);
                        dialogHelper.dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showEducationDialog() {
        // A new dialog is built on every call; the listener stores the chosen id for submission
        // and passes only the name to the view.
        SimpleListDialog simpleListDialog = SimpleListDialog.newInstance(mEducationData);
        simpleListDialog.setOnClickListener(new SimpleListDialog.OnClickListener() {
            @Override
            public void OnSelectComplete(String name, String id, int pos) {
                educationalBackground = id;
                mView.setEducationData(name);
                simpleListDialog.dismiss();
            }
        });
        simpleListDialog.show(fm, TAG);
    }

    /**
     * 加载人才角色下拉框
     */
    protected void loadRoleData() {
        // Same caching rule as the education list: only an empty cache triggers a request.
        if (!mRoleData.isEmpty()) {
            showRoleDialog();
            return;
        }

        GetRequest<HttpResponse<List<TalentRoleBean>>> request = OkGo.<HttpResponse<List<TalentRoleBean>>>get(Urls.getInstance().identityRole_dropDown).converter(new JsonCallback<HttpResponse<List<TalentRoleBean>>>() {
        });
        Observable<Response<HttpResponse<List<TalentRoleBean>>>> observable = request.adapt(new ObservableResponse<HttpResponse<List<TalentRoleBean>>>());
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dialogHelper.createLoadingDialog(mContext);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HttpResponse<List<TalentRoleBean>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<HttpResponse<List<TalentRoleBean>>> response) {
                        List<TalentRoleBean> list = response.body().data;
                        dialogHelper.dismissDialog();
                        // Each role contributes its id and role name as one list entry; an empty
                        // reply leaves the cache empty so the next tap refetches.
                        if (list != null && !list.isEmpty()) {
                            mRoleData.clear();
                            for (TalentRoleBean bean : list) {
                                SimpleListBean listBean = new SimpleListBean(bean.getId(), bean.getRoleName());
                                mRoleData.add(listBean);
                            }
                            showRoleDialog();
                        }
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

    /**
     * 显示人才角色对话框
     */
    private void showRoleDialog() {
        SimpleListDialog simpleListDialog = SimpleListDialog.newInstance(mRoleData);
        simpleListDialog.setOnClickListener(new SimpleListDialog.OnClickListener() {
            @Override
            public void OnSelectComplete(String name, String id, int pos) {
                // identityRoleId is what confirm sends; the view only gets the name.
                identityRoleId = id;
                mView.setRoleData(name);
                simpleListDialog.dismiss();
            }
        });
        simpleListDialog.show(fm, TAG);
    }

    /**
     * 显示描述编辑对话框
     */
    protected void showDescDialog() {

        // Prefilled with the current description, so editing continues from the last confirmed
        // text; OnOk replaces the stored text and updates the view.
        ApplyTalentDescDialog dialog = ApplyTalentDescDialog.newInstance(des);
        dialog.setOnClickListener(new ApplyTalentDescDialog.OnClickListener() {
            @Override
            public void OnOk(String desStr) {
                des = desStr;
                mView.setDescData(des);
            }
        });
        dialog.show(fm, TAG);
    }

    /**
     * 显示地区对话框
     */
    protected void showCityDialog() {
        // Only province and city ids are kept; the county values passed to the listener are
        // dropped. The shown text joins the two names with no separator, so names "A" and "B"
        // display as "AB".
        CitySelectDialog dialog = CitySelectDialog.newInstance(1);
        dialog.setOnClickListener(new CitySelectDialog.OnClickListener() {
            @Override
            public void OnSelectComplete(String provinceName, String cityName, String countyName, String provinceId1, String cityId1, String countyId) {
                mView.setCityData(provinceName + cityName);
                provinceId = provinceId1;
                cityId = cityId1;
            }
        });
        dialog.show(fm, TAG);
    }

    /**
     * 提交申请
     */
    protected void submitApplication(String realName, String belongsTo, String areasOfExpertise, String contactPhoneNumber, String contactEmail, List<UploadPictureBean> data, boolean agree) {
        // Checks run in a fixed order and stop at the first failure with a toast: missing fields
        // (including the dialog-held ids and description), phone format, email format, picture
        // count, then agreement.
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(provinceId) || TextUtils.isEmpty(cityId)
                || TextUtils.isEmpty(belongsTo) || TextUtils.isEmpty(areasOfExpertise) || TextUtils.isEmpty(des)
                || TextUtils.isEmpty(contactPhoneNumber) || TextUtils.isEmpty(contactEmail) || TextUtils.isEmpty(educationalBackground) || TextUtils.isEmpty(identityRoleId)) {
            ToastUtils.show("请完善您的信息");
            return;
        }
        if (!MyValidator.isPhone(contactPhoneNumber)) {
            ToastUtils.show("请输入正确的手机号码");
            return;
        }
        if (!MyValidator.isEmail(contactEmail)) {
            ToastUtils.show("请输入正确的邮箱");
            return;
        }

        // A list with exactly one entry is rejected just like an empty one; at least two entries
        // are needed to pass.
        if (data.size() <= 1) {
            ToastUtils.show("请选择图片");
            return;
        }
        if (!agree) {
            ToastUtils.show("请阅读并接受协议");
            return;
        }

        List<File> fileList = new ArrayList<>();

        StringBuilder servicePath = new StringBuilder();
        // Null entries are skipped. Entries not marked as edit are local images: each is
        // compressed and queued for upload. Edit entries already hold a server path, and these are
        // joined with commas, so two such entries with paths p1 and p2 give "p1,p2".
        for (UploadPictureBean bean : data) {
            if (bean != null) {
                if (!bean.isEdit()) {
                    File compressImage = new File(BitmapOptionsUtils.compressImage(bean.getLocalPath()));
                    fileList.add(compressImage);
                } else {
                    // The comma is only added once the builder holds something, so no leading
                    // separator appears.
                    if (servicePath.toString().length() != 0) {
                        servicePath.append(",");
                    }
                    servicePath.append(bean.getServicePath());
                }
            }
        }
        // Nothing to upload: submit directly with the stored paths, passing true because no
        // loading dialog is open yet.
        if (fileList.isEmpty()) {
            confirm(realName, belongsTo, areasOfExpertise, contactPhoneNumber, contactEmail, servicePath.toString(), true);
            return;
        }


        // All new files go in one multipart request under the "files" field.
        PostRequest<HttpResponse<List<UploadResultBean>>> request = OkGo.<HttpResponse<List<UploadResultBean>>>post(Urls.getInstance().upload).headers(Urls.getInstance().getHttpHeaders()).addFileParams("files", fileList).isMultipart(true).converter(new JsonCallback<HttpResponse<List<UploadResultBean>>>() {
        });
        Observable<Response<HttpResponse<List<UploadResultBean>>>> observable = request.adapt(new ObservableResponse<HttpResponse<List<UploadResultBean>>>());
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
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
                        // Uploaded URLs are appended after the stored paths in the order the
                        // server returns them. The upload's loading dialog is left open and
                        // confirm is told not to open another, so the same dialog stays up until
                        // the submit ends.
                        for (UploadResultBean bean : listResponse.body().data) {
                            if (servicePath.toString().length() != 0) {
                                servicePath.append(",");
                            }
                            servicePath.append(bean.getUploadResultUrl());
                        }
                        confirm(realName, belongsTo, areasOfExpertise, contactPhoneNumber, contactEmail, servicePath.toString(), false);
                    }

                    // An upload failure closes the dialog and stops here; confirm is not called.
                    @Override
                    public void onError(Throwable throwable) {
                        OkGoUtil.exception(throwable);
                        dialogHelper.dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Posts all fields as one JSON object: the ids and description come from presenter state, the
     * rest from the arguments. loading says whether a loading dialog still has to be opened; after
     * an upload the upload's dialog is reused.
     */
    private void confirm(String realName, String belongsTo, String areasOfExpertise, String contactPhoneNumber, String contactEmail, String relevantCertificatesUrl, boolean loading) {
        Map<String, String> params = new HashMap<>();
        params.put("realName", realName);
        params.put("provinceId", provinceId);
        params.put("cityId", cityId);
        params.put("belongsTo", belongsTo);
        params.put("areasOfExpertise", areasOfExpertise);
        params.put("des", des);
        params.put("contactPhoneNumber", contactPhoneNumber);
        params.put("contactEmail", contactEmail);
        params.put("relevantCertificatesUrl", relevantCertificatesUrl);
        params.put("educationalBackground", educationalBackground);
        params.put("identityRoleId", identityRoleId);
        // Gson turns the eleven-entry map into a flat JSON object of string values.
        String jsonString = new Gson().toJson(params);

        PostRequest<HttpResponse<VoidBean>> request = OkGo.<HttpResponse<VoidBean>>post(Urls.getInstance().user_provide_submit).headers(Urls.getInstance().getHttpHeaders()).upJson(jsonString).converter(new JsonCallback<HttpResponse<VoidBean>>() {
        });
        Observable<Response<HttpResponse<VoidBean>>> observable = request.adapt(new ObservableResponse<HttpResponse<VoidBean>>());
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        if (loading) {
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
                    public void onNext(Response<HttpResponse<VoidBean>> response) {
                        // Success closes whichever loading dialog is open, shows a toast and lets
                        // the view finish.
                        dialogHelper.dismissDialog();
                        ToastUtils.show("提交审核成功");
                        mView.confirmSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure only closes the dialog; selections and form state are untouched,
                        // so the user can submit again.
                        OkGoUtil.exception(e);
                        dialogHelper.dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 恢复已填写的信息
     */
    protected void restoreInfo(ApplyTalentInfoBean bean) {
        // Restores only the state this presenter owns; the dropdown caches are left as they are
        // and nothing is pushed to the view here.
        provinceId = bean.getProvinceId();
        cityId = bean.getCityId();
        identityRoleId = bean.getIdentityRoleId();
        educationalBackground = bean.getEducationalBackground();
        des = bean.getDes();
    }


}
