/*
 * Serves ServiceApi.getBaseUrl by passing the code unchanged to the ApiManager singleton's
 * ServiceApi and composing RxUtils.applySchedulers() onto the result.
 */
package io.dcloud.UNIC241DD5.net.service;

import com.eldalix.base.network.model.BaseModel;
import com.eldalix.base.network.model.ServiceUrl;
import com.eldalix.base.utils.RxUtils;

import io.dcloud.UNIC241DD5.net.ApiManager;
import io.dcloud.UNIC241DD5.net.api.ServiceApi;
import io.reactivex.rxjava3.core.Observable;

/**
 * 基础服务
 */
public class Service implements ServiceApi {
    @Override
    public Observable<BaseModel<ServiceUrl>> getBaseUrl(String code) {
        return ApiManager.getInstance().getServiceApi().getBaseUrl(code).compose(RxUtils.applySchedulers());
    }
}
