/*
 * Masks an ID number for display.
 */
package com.bradeno.sdk.party.utils;

import android.text.TextUtils;

public class IdCardUtils {

    /**
     * 证件号只显示前四位和后四位，中间打码
     */
    public static String formatCertificateNumber(String number) {
        if (TextUtils.isEmpty(number) || number.length() <= 8) {
            return number == null ? "" : number;
        }
        StringBuilder sb = new StringBuilder(number.substring(0, 4));
        // Stars replace everything but the first four and last four characters, so an 18-character
        // number gets 18 - 8 = 10 stars; eight or fewer characters are returned unchanged.
        for (int i = 8; i < number.length(); i++) {
            sb.append('*');
        }
        return sb.append(number.substring(number.length() - 4)).toString();
    }
}
