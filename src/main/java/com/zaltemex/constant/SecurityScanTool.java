/*
 * Converts between strings and UTF-8 byte arrays, and holds two constant byte arrays built from
 * fixed strings.
 */
package com.zaltemex.constant;

import java.nio.charset.StandardCharsets;

public class SecurityScanTool {
    public static String decodeByte2Utf8String(byte[] byteArray) {
        return new String(byteArray, StandardCharsets.UTF_8);
    }

    public static byte[] Utf8String2Byte(String sourceStr) {
        return sourceStr.getBytes(StandardCharsets.UTF_8);
    }
    public final static byte[] appid = "YOUR_APP_ID".getBytes(StandardCharsets.UTF_8);
    public final static byte[] secret = "YOUR_APP_SECRET".getBytes(StandardCharsets.UTF_8);

}
