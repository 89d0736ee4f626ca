package com.eldalix.base.utils;

import java.util.Locale;

/**
 * 数字格式化
 */
public class SFormatUtils {

    /**
     * 保留两位小数
     */
    public static String decimal2(float number) {
        // Locale.CHINA fixes the decimal point as '.'; for example, 3.456 gives "3.46".
        return String.format(Locale.CHINA, "%.2f", number);
    }
}
