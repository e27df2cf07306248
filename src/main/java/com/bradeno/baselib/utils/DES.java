/*
 * Decrypts Base64 text with DES in ECB mode using the key's UTF-8 bytes; null, empty or
 * undecodable input comes back unchanged.
 */
package com.bradeno.baselib.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 接口返回的电话号码用 DES（ECB，PKCS5 填充）加密后以 Base64 传输，这里解开。
 * 无法解开时原样返回。
 */
public class DES {

    public static final String KEY = "bradenoK";

    public static String decryptDES(String data, String key) {
        if (data == null || data.length() == 0) return data;
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            // DESKeySpec uses the first 8 key bytes and throws for shorter keys, which the catch
            // turns into returning the input as is.
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return data;
        }
    }
}
