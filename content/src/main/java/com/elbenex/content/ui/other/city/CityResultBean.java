package com.elbenex.content.ui.other.city;

import java.util.List;

/**
 * The cities whose names start with one letter.
 */
public class CityResultBean {
    private String firstChar;
    private List<CityItemBean> cityVo;

    public String getFirstChar() {
        return firstChar;
    }

    public List<CityItemBean> getCityVo() {
        return cityVo;
    }
}
