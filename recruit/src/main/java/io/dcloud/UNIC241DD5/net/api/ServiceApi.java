/*
 * Fetches a service address from a URL passed at call time. With @Url and a bare @POST, an
 * absolute URL replaces Retrofit's base URL entirely.
 */
package io.dcloud.UNIC241DD5.net.api;

import com.eldalix.base.network.model.BaseModel;
import com.eldalix.base.network.model.ServiceUrl;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ServiceApi {


    /**
     * 获取服务地址
     *
     * @param url
     * @return
     */
    @POST
    Observable<BaseModel<ServiceUrl>> getBaseUrl(@Url String url);
}
