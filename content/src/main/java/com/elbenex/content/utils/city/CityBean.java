/*
 * Holds a city row with its own id and its province's id, using plain getters and setters.
 */
package com.elbenex.content.utils.city;

public class CityBean {
    private String cityID;
    private String cid;
    private String provinceID;
    private String city;

    /**
     * Fields stay null until the setters fill them.
     */
    public CityBean() {
    }

    public String getCityID() {
        return cityID;
    }

    public String getCid() {
        return cid;
    }

    public String getProvinceID() {
        return provinceID;
    }

    public String getCity() {
        return city;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setProvinceID(String provinceID) {
        this.provinceID = provinceID;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
