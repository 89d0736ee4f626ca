/*
 * Holds the service addresses that BaseInterceptor parses with Gson from the config response's
 * data, then copies into NetConstants, appending a slash to serviceBaseUrl to form the base
 * address.
 */
package com.eldalix.base.network.model;

public class ServiceUrl {


    /**
     * serviceBaseUrl : string
     * authAgreementUrl : string
     * cAboutUsUrl : string
     * userAgreementUrl : string
     */


    private String serviceBaseUrl;
    /**
     * Gson fills these fields by name, so each must match its key in the config JSON; the getter
     * getcAboutUsUrl keeps the field's lowercase first letter.
     */
    private String authAgreementUrl;
    private String cAboutUsUrl;
    private String userAgreementUrl;

    public String getServiceBaseUrl() {
        return serviceBaseUrl;
    }

    public void setServiceBaseUrl(String serviceBaseUrl) {
        this.serviceBaseUrl = serviceBaseUrl;
    }

    public String getAuthAgreementUrl() {
        return authAgreementUrl;
    }

    public void setAuthAgreementUrl(String authAgreementUrl) {
        this.authAgreementUrl = authAgreementUrl;
    }

    public String getcAboutUsUrl() {
        return cAboutUsUrl;
    }

    public void setcAboutUsUrl(String cAboutUsUrl) {
        this.cAboutUsUrl = cAboutUsUrl;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public void setUserAgreementUrl(String userAgreementUrl) {
        this.userAgreementUrl = userAgreementUrl;
    }
}
