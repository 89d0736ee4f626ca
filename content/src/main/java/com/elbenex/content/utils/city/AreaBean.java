/*
 * Holds one row of a province, city or area list as parsed from a server response. The city picker
 * reads its names and ids back through the getters, and the setters are plain assignments.
 */
package com.elbenex.content.utils.city;

public class AreaBean {
    /**
     * These are level codes that CitySelectAdapter and CitySelectDialog use to choose which name a
     * row shows and what a tap does. PROVINCE equals 0, which is also the adapter's type before
     * setType is called.
     */
    public static final int PROVINCE = 0;
    public static final int CITY = 1;
    public static final int AREA = 2;

    /**
     * The adapter passes areaID, cityID and provinceID to its click listener whatever the level,
     * so a row from any level reports whichever of these it carries.
     */
    private String areaID;
    private String aid;
    /**
     * The adapter shows area at AREA level, city at CITY level and pname at PROVINCE level.
     */
    private String area;
    private String cityID;
    private String cid;
    private String city;
    private String provinceID;
    private String pid;
    private String pname;

    public String getAreaID() {
        return areaID;
    }

    public String getAid() {
        return aid;
    }

    public String getArea() {
        return area;
    }

    public String getCityID() {
        return cityID;
    }

    public String getCid() {
        return cid;
    }

    public String getCity() {
        return city;
    }

    public String getProvinceID() {
        return provinceID;
    }

    public String getPid() {
        return pid;
    }

    public String getPname() {
        return pname;
    }

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvinceID(String provinceID) {
        this.provinceID = provinceID;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }
}
