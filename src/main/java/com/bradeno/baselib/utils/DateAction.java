/*
 * Formats the current time, or any millisecond timestamp, with a SimpleDateFormat pattern in the
 * China locale and the default time zone.
 */
package com.bradeno.baselib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 当前日期、时间的文字形式，毫秒时间按格式输出。
 */
public class DateAction {

    public static String getDate() {
        return dateFormate(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    public static String getDateTime() {
        return dateFormate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String getTime() {
        return dateFormate(System.currentTimeMillis(), "HH:mm");
    }

    public static String dateFormate(long millis, String pattern) {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
