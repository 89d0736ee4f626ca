/*
 * Holds one instance of each service-layer class behind a lazily created singleton. The fields are
 * built once, when the singleton is constructed, and each getter returns that same object. Any
 * state inside a service is therefore shared by all callers. Five getters return the API interface
 * type, while getYoyaApi returns the concrete YoyaService class.
 */
package io.dcloud.UNIC241DD5.net;

import io.dcloud.UNIC241DD5.net.api.RecruitApi;
import io.dcloud.UNIC241DD5.net.api.ServiceApi;
import io.dcloud.UNIC241DD5.net.api.StudyApi;
import io.dcloud.UNIC241DD5.net.api.SystemApi;
import io.dcloud.UNIC241DD5.net.api.UserApi;
import io.dcloud.UNIC241DD5.net.service.RecruitService;
import io.dcloud.UNIC241DD5.net.service.Service;
import io.dcloud.UNIC241DD5.net.service.StudyService;
import io.dcloud.UNIC241DD5.net.service.SystemService;
import io.dcloud.UNIC241DD5.net.service.UserService;
import io.dcloud.UNIC241DD5.net.service.YoyaService;

public class ServiceManger {

    /**
     * These fields are declared as the API interfaces, so UserService, SystemService,
     * StudyService, RecruitService and Service must implement them. Callers can then use them
     * wherever the interface type is expected.
     */
    private UserApi userService = new UserService();
    private SystemApi systemService = new SystemService();
    private StudyApi studyService = new StudyService();
    private RecruitApi recruitService = new RecruitService();
    private ServiceApi serviceApi = new Service();
    private YoyaService yoyaApi = new YoyaService();

    private ServiceManger() {

    }

    public static ServiceManger getInstance() {
        return ServiceManger.LazyHolder.INSTANCE;
    }

    public UserApi getUserService() {
        return userService;
    }

    public SystemApi getSystemService() {
        return systemService;
    }

    public StudyApi getStudyService() {
        return studyService;
    }

    public RecruitApi getRecruitService() {
        return recruitService;
    }

    public ServiceApi getServiceApi() {
        return serviceApi;
    }

    public YoyaService getYoyaApi() {
        return yoyaApi;
    }

    /**
     * The JVM loads this class on the first getInstance call, which runs the constructor and the
     * field initializers above once.
     */
    private static final class LazyHolder {
        private static final ServiceManger INSTANCE = new ServiceManger();
    }
}
