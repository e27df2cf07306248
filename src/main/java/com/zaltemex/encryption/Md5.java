/*
 * Hashes trimmed text with MD5 in the given charset and returns uppercase hex, either all 32
 * digits or the middle 16.
 */
package com.zaltemex.encryption;

import java.security.MessageDigest;

public class Md5 {
    public static String getMd5(String text, boolean bit32, String encode) {
        String reMd5 = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(text.trim().getBytes(encode));
            byte[] byteArray = md.digest();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < byteArray.length; i++) {
                // Pads one-digit bytes, so 0x0A becomes "0a"; each byte gives two characters, 32
                // in total.
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                    stringBuffer.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
                } else {
                    stringBuffer.append(Integer.toHexString(0xFF & byteArray[i]));
                }
            }

            if (bit32) {
                reMd5 = stringBuffer.toString().toUpperCase();
            } else {
                // Keeps characters 8 to 23, the hex of digest bytes 4 to 11.
                reMd5 = stringBuffer.toString().substring(8, 24).toUpperCase();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reMd5;
    }

}
