package com.zaltemex.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates as the server writes them: "yyyy-MM-dd HH:mm:ss" (or a leading part of it). */
public class JRDateUtils {

    public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE = "yyyy-MM-dd";

    /** The current time, "yyyy-MM-dd HH:mm:ss". */
    public static String getTime() {
        return timeStamp2Date(System.currentTimeMillis(), DATE_TIME);
    }

    /** The day of the time, "yyyy-MM-dd". */
    public static String formatDate(long millis) {
        return timeStamp2Date(millis, DATE);
    }

    /** The time in the pattern; null or "" means "yyyy-MM-dd HH:mm:ss". */
    public static String timeStamp2Date(long millis, String pattern) {
        String p = pattern == null || pattern.isEmpty() ? DATE_TIME : pattern;
        return new SimpleDateFormat(p, Locale.CHINA).format(new Date(millis));
    }

    /** The milliseconds of a date text (full, to the minute, or a day), or 0 when it can't be read. */
    public static long getDateLong(String date) {
        if (date == null) {
            return 0;
        }
        for (String p : new String[]{DATE_TIME, "yyyy-MM-dd HH:mm", DATE}) {
            Date d = string2Date(date.trim(), p);
            if (d != null) {
                return d.getTime();
            }
        }
        return 0;
    }

    /** The date of a text in the pattern, or null when it doesn't match. */
    public static Date string2Date(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    /** How many milliseconds the second date lies after the first. */
    public static long subtractDate(Date from, Date to) {
        return to.getTime() - from.getTime();
    }
}
