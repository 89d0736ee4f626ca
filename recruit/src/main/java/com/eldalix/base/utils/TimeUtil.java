/*
 * Formats millisecond timestamps with fixed patterns in the device's default time zone, and
 * computes day counts, countdowns and same-month checks. The formatting methods take a boxed Long
 * so that a null timestamp yields an empty string.
 */
package com.eldalix.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳（毫秒）格式化与时间差
 */
public class TimeUtil {

    private static String format(Long time, String pattern) {
        if (time == null) return "";
        // A new SimpleDateFormat is made on every call because the class is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String getTimeYYYYMMDDHHMMSS(Long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getTimeMMDDHHMMSS(Long time) {
        return format(time, "MM-dd HH:mm:ss");
    }

    public static String getTimeYYYYMMDD(Long time) {
        return format(time, "yyyy.MM.dd");
    }

    public static String getTimeYYYYMMDD2(Long time) {
        return format(time, "yyyy/MM/dd");
    }

    public static String getTimeYYYY_MM_DD(Long time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String getTimeMMDD(Long time) {
        return format(time, "MM-dd");
    }

    public static String getTimeYYMM(Long time) {
        return format(time, "yyyy年MM月");
    }

    /**
     * 两个时间相差的天数（含首尾两天）
     */
    public static long getTimeDiff(Long start, Long end) {
        if (start == null || end == null) return 0;
        // Integer division truncates partial days and then one is added: times 36 hours apart give
        // 1 + 1 = 2, and equal times give 1. This uses elapsed time, not calendar dates, and end
        // 36 hours before start gives -1 + 1 = 0.
        return (end - start) / (24L * 60 * 60 * 1000) + 1;
    }

    /**
     * 距截止时间 time（毫秒时间戳）的剩余时间，"时,分,秒"（已过期为 "00,00,00"）
     */
    public static String getTimeDiff(long time) {
        // The value is clamped at 0, so past deadlines give zeros. Hours do not wrap at 24: 90,061
        // seconds left gives "25,01,01".
        long s = Math.max(0, (time - System.currentTimeMillis()) / 1000);
        long h = s / 3600, m = s % 3600 / 60, sec = s % 60;
        return String.format(Locale.CHINA, "%02d,%02d,%02d", h, m, sec);
    }

    /**
     * 两个时间是否在同一年同一月
     */
    public static boolean getSameMonth(long time1, long time2) {
        // Both calendars use the default time zone, so two times near a month boundary can compare
        // differently in different zones.
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH);
    }
}
