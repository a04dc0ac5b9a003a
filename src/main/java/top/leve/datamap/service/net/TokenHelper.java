/*
 * Keeps login tokens in the private dm_account preferences file, one entry per account, keyed
 * "_token_" plus the account name. Saving writes an entry, the two getters read entries back, and
 * removeToken empties the file.
 */
package top.leve.datamap.service.net;

import static top.leve.datamap.service.net.TokenConstants.AUTHORIZATION_PREFIX;
import static top.leve.datamap.service.net.TokenConstants.SHARED_PREFER_ACCOUNT;
import static top.leve.datamap.service.net.TokenConstants.SHARED_PREFER_ACCOUNT_TOKEN_KEY_PREFIX;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TokenHelper {
    public static final String TOKEN = "token";
    public static final String USER_NAME = "username";

    /**
     * Prefixes the token, so "abc" becomes "Bearer abc"; a null token gives "Bearer null".
     */
    public static String getAuthorization(String token) {
        return AUTHORIZATION_PREFIX + token;
    }

    /**
     * Clears every entry in the file, not just one account's; apply writes to disk in the
     * background.
     */
    public static void removeToken(Context context) {
        SharedPreferences.Editor sharedPreferencesEditor = context.getSharedPreferences(SHARED_PREFER_ACCOUNT,
                Context.MODE_PRIVATE).edit();
        sharedPreferencesEditor.clear();
        sharedPreferencesEditor.apply();
    }

    /**
     * @return 返回当前的用户名和令牌
     */
    public static Map<String, String> getCurrentUserNameAndToken(Context context) {
        SharedPreferences defaultSharedPreferences =
                context.getSharedPreferences(SHARED_PREFER_ACCOUNT, Context.MODE_PRIVATE);
        Map<String, ?> all = defaultSharedPreferences.getAll();
        if (all != null) {
            Set<String> keySet = all.keySet();
            // An empty file yields null.
            if (keySet.size() == 0) {
                return null;
            }
            Object[] objects = keySet.toArray();
            //键由前缀和用户名组成，去掉前缀即得用户名
            String latestToken = SHARED_PREFER_ACCOUNT_TOKEN_KEY_PREFIX;
            // When several accounts are stored, the key set's iteration order decides which one is
            // returned. substring drops as many characters as the prefix has without checking
            // them, so "_token_alice" gives username "alice".
            String tokenKey = (String) objects[0];
            String token = (String) all.get(tokenKey);
            Map<String, String> result = new HashMap<>();
            result.put(USER_NAME, tokenKey.substring(latestToken.length()));
            result.put(TOKEN, token);
            return result;
        }
        return null;
    }

    public static String getTokenFromSharedPreference(Context context, String accountName) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(SHARED_PREFER_ACCOUNT, Context.MODE_PRIVATE);
        // Returns null when no token is saved under that account name.
        return sharedPreferences.getString(SHARED_PREFER_ACCOUNT_TOKEN_KEY_PREFIX + accountName, null);
    }

    @SuppressLint("CommitPrefEdits")
    public static boolean saveTokenFromSharedPreference(Context context, String accountName, String token) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(SHARED_PREFER_ACCOUNT, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(SHARED_PREFER_ACCOUNT_TOKEN_KEY_PREFIX + accountName, token);
        return edit.commit();
    }
}
