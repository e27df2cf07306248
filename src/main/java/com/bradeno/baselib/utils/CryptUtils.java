/*
 * Symmetric text encryption for local storage: both directions derive the same AES-128 key from
 * the seed; encrypt gives single-line Base64 and decrypt reverses it.
 */
package com.bradeno.baselib.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 本地保存数据的加解密：AES，密钥取种子的 SHA-256 前 16 字节，密文为 Base64 文本。
 * null 原样返回；无法解密时返回 null。
 */
public class CryptUtils {

    public static String encrypt(String plain, String seed) {
        if (plain == null) return null;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(seed));
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String encrypted, String seed) {
        if (encrypted == null) return null;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key(seed));
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static SecretKeySpec key(String seed) throws Exception {
        // String.valueOf turns a null seed into the text "null", so it still yields a key.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.valueOf(seed).getBytes(StandardCharsets.UTF_8));
        // Only the first 16 of the 32 digest bytes are kept, giving a 128-bit key.
        byte[] k = new byte[16];
        System.arraycopy(digest, 0, k, 0, 16);
        return new SecretKeySpec(k, "AES");
    }
}
