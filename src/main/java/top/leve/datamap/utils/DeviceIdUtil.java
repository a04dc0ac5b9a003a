/*
 * Reads the device's Android ID from secure settings, and separately hashes any ID string into a
 * hex code of fixed length.
 */
package top.leve.datamap.utils;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceIdUtil {

    /**
     * 设备的 Android ID，取不到时为 null
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 设备 ID 的 SHA-256 摘要（小写十六进制），服务端可据 ID 重算核对
     */
    public static String getSecurityCode(String deviceId) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(deviceId.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps the leading zero, so byte 0x0a becomes "0a" and the 32 digest bytes
                // always give 64 characters. A negative byte such as -1 prints as "ff" because the
                // byte is formatted as unsigned.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
