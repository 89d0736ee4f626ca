/*
 * Formats server timestamps in milliseconds as dates in the device's default time zone, and gives
 * the time left until a deadline.
 */
package com.elbenex.content.modulesystem.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates shown from server times in ms.
 */
public class BaseDateUtils {

    public static String getDateFormate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    public static String getDateMinuteFormate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * Time left until the given moment, e.g. "2天3小时"; "已截止" once it is past.
     */
    public static String getDifferenceTime(long time) {
        long diff = time - System.currentTimeMillis();
        if (diff <= 0) {
            return "已截止";
        }
        // Whole minutes, rounded down; days and hours are derived from them. E.g. 2 days 3 hours
        // 30 minutes left gives 2天3小时, and 45 seconds left gives 0 minutes, shown as 1分钟.
        long minutes = diff / 60000;
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        if (days > 0) {
            return days + "天" + hours + "小时";
        }
        if (hours > 0) {
            return hours + "小时" + minutes % 60 + "分钟";
        }
        return Math.max(1, minutes) + "分钟";
    }
}
