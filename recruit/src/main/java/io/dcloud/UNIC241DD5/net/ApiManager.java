/*
 * Hands out Retrofit-backed implementations of the six API interfaces through one lazily created
 * singleton. Each getter asks RetrofitManager to create its interface again on every call. Nothing
 * is stored in this class, so a caller that wants to reuse a proxy has to keep it itself.
 */
package io.dcloud.UNIC241DD5.net;

import com.eldalix.base.network.RetrofitManager;

import io.dcloud.UNIC241DD5.net.api.RecruitApi;
import io.dcloud.UNIC241DD5.net.api.ServiceApi;
import io.dcloud.UNIC241DD5.net.api.StudyApi;
import io.dcloud.UNIC241DD5.net.api.SystemApi;
import io.dcloud.UNIC241DD5.net.api.UserApi;
import io.dcloud.UNIC241DD5.net.api.YoyaApi;

public class ApiManager {


    private ApiManager() {
    }

    public static ApiManager getInstance() {
        return ApiManager.LazyHolder.INSTANCE;
    }

    /**
     * The JVM initializes this holder class only when getInstance first reads INSTANCE, so the
     * singleton is built once, on first use, without explicit locking.
     */
    private static final class LazyHolder {
        private static final ApiManager INSTANCE = new ApiManager();
    }


    /**
     * 用户API服务
     *
     * @return
     */
    public UserApi getUser() {
        return RetrofitManager.getInstance().create(UserApi.class);
    }

    public SystemApi getSystem() {
        return RetrofitManager.getInstance().create(SystemApi.class);
    }

    public StudyApi getStudy() {
        return RetrofitManager.getInstance().create(StudyApi.class);
    }

    public RecruitApi  getRecruitApi() {
        return RetrofitManager.getInstance().create(RecruitApi.class);
    }

    public ServiceApi  getServiceApi() {
        return RetrofitManager.getInstance().create(ServiceApi.class);
    }

    public YoyaApi getYoyaApi() {
        return RetrofitManager.getInstance().create(YoyaApi.class);
    }
}
