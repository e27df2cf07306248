/*
 * Decodes Base64 text, decrypts it with Triple DES in CBC mode using the fixed key and IV below,
 * and reads the resulting bytes as UTF-8.
 */
package appcan.jerei.zgzq.client.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3DES（DESede/CBC/PKCS5Padding，Base64）解密本地保存的密码。
 * 空值或无法解密的值返回 null。
 */
public class Des3Utils {
    // 密钥与向量（占位值，24 字节密钥 / 8 字节向量）
    private static final String SECRET_KEY = "your-des3-key-placeholdr";
    /**
     * Eight bytes, the DES block size that CBC needs for its IV.
     */
    private static final String IV = "01234567";

    public static String decrypt(String encryptText) {
        // Null or empty input returns null without touching the cipher.
        if (encryptText == null || encryptText.length() == 0) {
            return null;
        }
        try {
            SecretKey key = SecretKeyFactory.getInstance("desede")
                    .generateSecret(new DESedeKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8)));
            Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            byte[] data = cipher.doFinal(Base64.decode(encryptText, Base64.DEFAULT));
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
