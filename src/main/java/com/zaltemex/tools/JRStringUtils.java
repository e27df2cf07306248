package com.zaltemex.tools;

public class JRStringUtils {

    /** True for null, "" and blanks. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
