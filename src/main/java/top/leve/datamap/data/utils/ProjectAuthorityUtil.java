/*
 * Builds and checks project authorization codes. getEncrypted joins a fixed prefix, the user id,
 * the invitation code and the expiry in milliseconds with "==" and encrypts the text through
 * AesCbcUtil, passing the user id and a fixed key. decryptForExpireTime reverses this: it returns
 * the expiry only when the code decrypts with the same user id and carries that id in its second
 * field, and null otherwise.
 */
package top.leve.datamap.data.utils;

import java.util.Date;

import top.leve.datamap.utils.AesCbcUtil;

public class ProjectAuthorityUtil {
    /**
     * 授权认证信息的前缀
     */
    public static final String PREFIX = "DM";

    private static final String SEPARATOR = "==";
    /**
     * Both encryption and decryption pass this same key, so changing it makes every code issued
     * before it unreadable.
     */
    private static final String KEY = "AES_KEY_16_CHARS";

    /**
     * 生成授权认证码
     */
    public static String getEncrypted(String userId, String invitationCode, long expireTime) {
        String raw = getRawString(userId, invitationCode, expireTime);
        return AesCbcUtil.encrypt(raw, userId, KEY);
    }

    /**
     * For userId "u1", invitationCode "abc" and expireTime 1000, the text is "DM==u1==abc==1000".
     */
    private static String getRawString(String userId, String invitationCode, long expireTime) {
        return PREFIX + SEPARATOR + userId + SEPARATOR + invitationCode + SEPARATOR + expireTime;
    }

    /**
     * 从授权码获取到期时间
     * @param encrypted 用户自己的授权码
     * @param userId 用户的ID
     */
    public static Date decryptForExpireTime(String encrypted, String userId) {
        String raw = AesCbcUtil.decrypt(encrypted, userId, KEY);
        if (raw == null) {
            return null;
        }

        // split treats "==" as a regex that matches literally here. A user id or invitation code
        // containing "==" gives more than four fragments, and the code is rejected.
        String[] fragments = raw.split(SEPARATOR);
        if (fragments.length != 4) {
            return null;
        }

        // Fragment 0 is the prefix and fragment 1 is the user id; the prefix itself is not
        // compared.
        if (!fragments[1].equals(userId)) {
            return null;
        }

        // A non-numeric expiry fragment throws NumberFormatException rather than returning null.
        return new Date(Long.parseLong(fragments[3]));
    }
}
