package com.elbenex.content.ui.other.city;

/**
 * A city of the city list; pinyin is its first letter, used for the letter index.
 */
public class CityItemBean {
    private String city;
    private String cityID;
    private String pinyin;

    public String getCity() {
        return city;
    }

    public String getCityID() {
        return cityID;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
