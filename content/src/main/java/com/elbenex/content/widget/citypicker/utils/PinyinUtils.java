/*
 * Maps a string to a label based on its first character. A Latin letter gives that letter in upper
 * case and "1" gives 热门. Empty input, "0" or any other character gives 定位. For example, "beijing"
 * gives "B".
 */
package com.elbenex.content.widget.citypicker.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Pinyin工具类.
 */
public class PinyinUtils {

    /**
     * 获取首字母的大写格式，首字符不是字母时返回对应分组名.
     */
    public static String getFirstLetter(String cn) {
        if (TextUtils.isEmpty(cn)) {
            return "定位";
        }
        String sub = cn.substring(0, 1);
        //此处全为字母
        if (Pattern.compile("^[A-Za-z]+$").matcher(sub).matches()) {
            return sub.toUpperCase();
        } else if ("0".equals(sub)) {
            return "定位";
        } else if ("1".equals(sub)) {
            return "热门";
        }
        return "定位";
    }

}
