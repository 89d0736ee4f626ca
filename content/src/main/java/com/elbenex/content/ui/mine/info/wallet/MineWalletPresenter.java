/*
 * Fetches the current user with provider details included and shows the user's total revenue as
 * income on the wallet view. OkGo builds the request, JsonCallback converts the body into
 * HttpResponse<UserInfoBean>, and the result is adapted into an RxJava Observable. The request
 * runs on an IO thread, a loading dialog shows while it is pending, and results are delivered on
 * the main thread. init must be called first, since the callbacks use the stored context and view.
 */
package com.elbenex.content.ui.mine.info.wallet;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elbenex.content.common.Urls;
import com.elbenex.content.modulesystem.bean.UserInfoBean;
import com.elbenex.content.modulesystem.http.OkGoUtil;
import com.elbenex.content.modulesystem.http.adapt.ObservableResponse;
import com.elbenex.content.modulesystem.http.callback.JsonCallback;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;
import com.elbenex.content.modulesystem.utils.BaseMathUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MineWalletPresenter extends BaseMvpPresenter<MineWalletView> {
	private Context mContext;
	private MineWalletView mView;

	protected void getUserInfo() {
		Map<String,String> params = new HashMap<>();
		// Asks the endpoint to include the user's provider data in the response.
		params.put("includeUserProvide","1");
		Observable<Response<HttpResponse<UserInfoBean>>> observable = OkGo.<HttpResponse<UserInfoBean>>get(Urls.getInstance().user_current)
				.headers(Urls.getInstance().getHttpHeaders())
				.params(params)
				.converter(new JsonCallback<HttpResponse<UserInfoBean>>() {
				})
				.adapt(new ObservableResponse<HttpResponse<UserInfoBean>>());
		// doOnSubscribe sits downstream of subscribeOn, so the dialog is created on the thread
		// that calls getUserInfo, not on the IO thread. For both calls from the activity, that is
		// the UI thread.
		observable.subscribeOn(Schedulers.io())
				.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
						dialogHelper.createLoadingDialog(mContext);
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Response<HttpResponse<UserInfoBean>>>() {
					@Override
					public void onSubscribe(Disposable d) {
						// Hands the subscription to the base presenter through addDisposable.
						addDisposable(d);
					}

					@Override
					public void onNext(Response<HttpResponse<UserInfoBean>> response) {
						HttpResponse<UserInfoBean> httpResponse = response.body();
						UserInfoBean userInfoBean = httpResponse.data;
						// The dialog is dismissed on both success and error. When data is null it
						// is still dismissed, and the displayed income keeps its previous value.
						dialogHelper.dismissDialog();
						if (userInfoBean != null) {
							// revenue is stored in cents
							mView.setIncome(String.valueOf(BaseMathUtils.div(userInfoBean.getTotalRevenue(),100.0,2)));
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

	public void init(Context context, MineWalletView view) {
		this.mContext = context;
		this.mView = view;
	}
}
