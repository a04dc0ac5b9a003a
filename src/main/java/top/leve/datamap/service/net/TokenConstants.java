/*
 * Strings for building Bearer Authorization headers, plus the preferences file name and key prefix
 * under which TokenHelper stores per-account tokens.
 */
package top.leve.datamap.service.net;

public class TokenConstants {
    /**
     * Ends in a space, so prefix plus token forms "Bearer token".
     */
    public static final String AUTHORIZATION_PREFIX = "Bearer ";

    public static final String HEADER_AUTHORIZATION = "Authorization";
    //账号相关
    public static final String SHARED_PREFER_ACCOUNT = "dm_account";
    public static final String SHARED_PREFER_ACCOUNT_TOKEN_KEY_PREFIX = "_token_";
}
