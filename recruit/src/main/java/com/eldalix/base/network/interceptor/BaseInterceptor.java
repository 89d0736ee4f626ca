package com.eldalix.base.network.interceptor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eldalix.base.network.NetConstants;
import com.eldalix.base.network.RetrofitManager;
import com.eldalix.base.network.model.BaseModel;
import com.eldalix.base.network.model.ServiceUrl;

import java.io.IOException;
import java.net.URL;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 在服务地址未知时先请求配置接口获取服务地址，
 * 再用获取到的地址重新发起原请求
 */
public class BaseInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // While no service address is known, every request goes to the config endpoint instead of
        // its own URL.
        boolean isNeedInterceptor = TextUtils.isEmpty(NetConstants.BASE_REAL_URL);
        if (isNeedInterceptor) {
            if (!TextUtils.isEmpty(NetConstants.CONFIGS_URL)) {
                builder.url(NetConstants.CONFIGS_URL);
            } else {
                builder.url(NetConstants.CONFIGS_URL_NORMAL);
            }
        }
        Request request = builder.build();
        Response proceed = chain.proceed(request);
        if (isNeedInterceptor && proceed.isSuccessful()) {


            String json = proceed.body().string();
            BaseModel<ServiceUrl> baseModel = new Gson().fromJson(json, new TypeToken<BaseModel<ServiceUrl>>() {
            }.getType());

            // A non-200 code leaves the address unset, so the next request queries the config
            // endpoint again; the caller gets the config answer, its body read above put back.
            if (baseModel.getCode() !=200) {
                return proceed.newBuilder().body(ResponseBody.create(proceed.body().contentType(), json)).build();
            }
            RetrofitManager.getInstance().setUpdate(true);
            ServiceUrl data = baseModel.getData();
            // The trailing slash pairs with the leading slash stripped from the path below: base
            // "h" and path "/v1/x" give "h/v1/x".
            NetConstants.BASE_REAL_URL = data.getServiceBaseUrl() + "/";
            NetConstants.ABOUT_URL = data.getcAboutUsUrl();
            NetConstants.USER_URL = data.getUserAgreementUrl();
            NetConstants.AGREEMENT_URL = data.getAuthAgreementUrl();

            // Take the path and query from the original request, not the config one, and put them
            // on the new address.
            Request request1 = chain.request();
            Request.Builder builder1 = request1.newBuilder();
            URL url = request1.url().url();
            String path = url.getFile().substring(1);
            URL url1 = new URL(NetConstants.BASE_REAL_URL + path);
            builder1.url(url1);
            Request build = builder1.build();
            return chain.proceed(build);

        }
        return proceed;
    }


}
