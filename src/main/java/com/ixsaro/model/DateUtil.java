package com.ixsaro.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The current date, as stamped on pictures and forms. */
public class DateUtil {

    /** Today, "yyyy-MM-dd". */
    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** Now, "yyyy-MM-dd HH:mm:ss". */
    public static String getDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
