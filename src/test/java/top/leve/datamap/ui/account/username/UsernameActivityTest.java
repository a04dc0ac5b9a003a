/*
 * Tests the step that checks a user name before a phone password reset, with a ServiceFake in
 * place of AccountService. An existing user, confirmed by a "true" text reply, opens the phone
 * verify screen in reset mode with the trimmed user name. An unknown user, answered "false", gets
 * a field error and nothing starts.
 */
package top.leve.datamap.ui.account.username;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import top.leve.datamap.service.account.AccountService;
import top.leve.datamap.ui.account.ServiceFake;
import top.leve.datamap.ui.account.phoneverify.PhoneVerifyActivity;

/**
 * Job Q4, first step: only an existing user goes on to reset the password by phone.
 */
@RunWith(RobolectricTestRunner.class)
public class UsernameActivityTest {

    private UsernameActivity mActivity;
    private final ServiceFake mServer = new ServiceFake();

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(UsernameActivity.class).setup().get();
        mActivity.mAccountService = mServer.of(AccountService.class);
        // Set after setup, so requests made from clicks run on the calling thread. tearDown resets
        // it.
        ServiceFake.runRequestsInline();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void existingUserGoesOnToResetByPhone() {
        mServer.reply("checkUserExistence", ServiceFake.text("true"));
        // The surrounding spaces check that the name is trimmed before it is sent.
        mActivity.mUsernameEditText.setText(" alice01 ");
        ServiceFake.click(mActivity.mNextButton);

        // The trimmed name is the first argument of the existence check.
        assertEquals("alice01", mServer.mCalls.get("checkUserExistence")[0]);
        Intent started = shadowOf(mActivity).getNextStartedActivity();
        // Default 0 is returned if the extra is missing, so the assertion also proves the mode was
        // set.
        assertEquals(PhoneVerifyActivity.ACTION_RESET_PASSWORD, started.getIntExtra(PhoneVerifyActivity.ACTION, 0));
        assertEquals("alice01", started.getStringExtra(PhoneVerifyActivity.USERNAME));
    }

    @Test
    public void unknownUserIsReported() {
        // A "false" reply means the user does not exist.
        mServer.reply("checkUserExistence", ServiceFake.text("false"));
        mActivity.mUsernameEditText.setText("nobody1");
        ServiceFake.click(mActivity.mNextButton);

        assertEquals("该用户不存在！", mActivity.mUsernameEditText.getError().toString());
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }
}
