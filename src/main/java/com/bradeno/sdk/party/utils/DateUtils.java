/*
 * Formats a mobile number for display and counts whole days from today to a date string.
 */
package com.bradeno.sdk.party.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 手机号中间四位打码，如 13812345678 → 138****5678
     */
    public static String formatMobile(String mobile) {
        // Null becomes an empty string, and anything shorter than 11 characters is returned
        // unmasked; longer input keeps only its first three and last four characters, so 13
        // characters give 3 + **** + 4.
        if (TextUtils.isEmpty(mobile) || mobile.length() < 11) {
            return mobile == null ? "" : mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    /**
     * 距某日（yyyy-MM-dd）还有几天，已过去为负数，无法解析为 0
     */
    public static int getDaysUntil(String date) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        try {
            // Only the first ten characters are parsed, so a value with a time part after the date
            // still works.
            Date target = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date.length() > 10 ? date.substring(0, 10) : date);
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            // Today is set to local midnight first, so a target of tomorrow gives 86400000 /
            // 86400000 = 1 and today gives 0; floor keeps a past date negative.
            return (int) Math.floor((target.getTime() - today.getTimeInMillis()) / 86400000.0);
        } catch (ParseException e) {
            return 0;
        }
    }
}
