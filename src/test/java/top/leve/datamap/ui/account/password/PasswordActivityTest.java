/*
 * Tests the change-password screen with a ServiceFake in place of AccountService and IO work run
 * inline. The authorization is set before the activity is built, and a successful reply finishes
 * the screen. A new password equal to the current one is refused before any request. An HTTP 400
 * reply shows its detail text in a toast and leaves the screen open.
 */
package top.leve.datamap.ui.account.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import top.leve.datamap.App;
import top.leve.datamap.service.account.AccountService;
import top.leve.datamap.ui.account.ServiceFake;

/**
 * Job Q5: a logged-in user changes the password with the current one and the stored token.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest {

    private PasswordActivity mActivity;
    private final ServiceFake mServer = new ServiceFake();

    @Before
    public void setUp() {
        // Set before the activity is built so the request carries this value. The test reads it
        // back as the call's second argument.
        App.setAuthorization("Bearer tok-1");
        mActivity = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        mActivity.mAccountService = mServer.of(AccountService.class);
        // Run after setup, so only work that the clicks trigger runs on the calling thread.
        // tearDown resets RxJavaPlugins so the override does not leak into later tests.
        ServiceFake.runRequestsInline();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private void change(String current, String next) {
        mActivity.mOlderPasswordView.setText(current);
        mActivity.mNewPasswordView.setText(next);
        ServiceFake.click(mActivity.mConfirmButton);
    }

    @Test
    public void changeIsSentWithTheAuthorization() {
        // An empty text body stands for a successful change.
        mServer.reply("changePassword", ServiceFake.text(""));

        change("secret1", "secret2");

        // The first argument, serialised as the server would receive it, holds the current and new
        // passwords.
        assertEquals("{\"currentPassword\":\"secret1\",\"newPassword\":\"secret2\"}", mServer.json("changePassword"));
        assertEquals("Bearer tok-1", mServer.mCalls.get("changePassword")[1]);
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void refusedChangeKeepsTheScreen() {
        change("secret1", "secret1");
        // Equal passwords are refused on the device, so changePassword is never called.
        assertEquals("新密码不能与当前密码相同", mActivity.mNewPasswordView.getError().toString());
        assertNull(mServer.mCalls.get("changePassword"));

        // The 400 reply carries a problem body, and the toast shows its detail text in
        // parentheses.
        mServer.fail("changePassword", ServiceFake.httpError(400, "{\"detail\":\"Incorrect password\"}"));
        change("wrong11", "secret2");
        assertEquals("密码修改失败！（Incorrect password）", ShadowToast.getTextOfLatestToast());
        assertFalse(mActivity.isFinishing());
    }
}
