/*
 * Checks TokenHelper's stored login. A saved user name and token come back as the current user,
 * and getAuthorization prefixes the token with "Bearer ". After removeToken, neither the current
 * user nor that user's token can be read.
 */
package top.leve.datamap.service.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/**
 * Job: log in once and stay logged in; log out forgets the account.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenHelperTest {

    @Test
    public void keepsTheLastTokenUntilLogout() {
        Context context = RuntimeEnvironment.getApplication();
        // Stores token abc123 for user demo in shared preferences. The following reads use the
        // same application context.
        TokenHelper.saveTokenFromSharedPreference(context, "demo", "abc123");
        Map<String, String> current = TokenHelper.getCurrentUserNameAndToken(context);
        assertEquals("demo", current.get(TokenHelper.USER_NAME));
        assertEquals("Bearer abc123", TokenHelper.getAuthorization(current.get(TokenHelper.TOKEN)));

        TokenHelper.removeToken(context);
        // Idles the main looper before checking, so any work removeToken queues there has run.
        ShadowLooper.idleMainLooper();
        assertNull(TokenHelper.getCurrentUserNameAndToken(context));
        assertNull(TokenHelper.getTokenFromSharedPreference(context, "demo"));
    }
}
