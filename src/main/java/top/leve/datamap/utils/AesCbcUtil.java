package top.leve.datamap.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import top.leve.datamap.config.SecurityConstants;

/**
 * AES/CBC/PKCS5Padding with the caller's 16-character key and SecurityConstants' IV. The cipher
 * text travels as Base64 without line breaks, so it fits a QR code.
 */
public class AesCbcUtil {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * @param userId the user the text belongs to; the caller finds it again inside the plain text,
     *               it does not enter the cipher
     */
    public static String encrypt(String content, String userId, String key) {
        try {
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key)
                    .doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @return the plain text, or null when the text is not Base64 or does not decrypt with the key
     */
    public static String decrypt(String encrypted, String userId, String key) {
        try {
            byte[] raw = cipher(Cipher.DECRYPT_MODE, key)
                    .doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
            return new String(raw, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(SecurityConstants.IV_FOR_AUTHORIZATION.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
