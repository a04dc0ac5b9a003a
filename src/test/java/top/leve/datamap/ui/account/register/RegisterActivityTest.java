/*
 * Tests the first registration step with a ServiceFake in place of AccountService and IO work run
 * inline. A user name the service reports as taken gets a field error, and the step neither
 * finishes nor moves on. Malformed user names, reserved user names and passwords that break the
 * rule are refused by local checks before any request is made.
 */
package top.leve.datamap.ui.account.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import top.leve.datamap.config.AccountConstants;
import top.leve.datamap.service.account.AccountService;
import top.leve.datamap.ui.account.ServiceFake;

/**
 * Job Q2, first step: a taken, malformed or reserved username or an invalid password stays on this
 * step. A free one going on is tested against the stand-in server in LoginActivityTest.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private RegisterActivity mActivity;
    private final ServiceFake mServer = new ServiceFake();

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        mActivity.mAccountService = mServer.of(AccountService.class);
        ServiceFake.runRequestsInline();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Always checks the agreement box, so only the user name and password decide the outcome.
     */
    private void next(String username, String password) {
        mActivity.mUsernameEditText.setText(username);
        mActivity.mPasswordEditText.setText(password);
        mActivity.mUserAgreementCheckBox.setChecked(true);
        ServiceFake.click(mActivity.mNextButton);
    }

    @Test
    public void takenUsernameStaysOnThisStep() {
        // The availability check answers with the text "false", meaning the name is taken.
        mServer.reply("checkUserNameIsAvailableForRegister", ServiceFake.text("false"));

        next("alice01", "secret1");

        assertEquals("该用户名已被注册！", mActivity.mUsernameEditText.getError().toString());
        assertNull(shadowOf(mActivity).getNextStartedActivity());
        assertFalse(mActivity.isFinishing());
    }

    @Test
    public void malformedOrReservedInputIsRefusedBeforeAsking() {
        // "a1" fails the user name format rule.
        next("a1", "secret1");
        assertEquals(AccountConstants.USERNAME_ERROR_TEXT, mActivity.mUsernameEditText.getError().toString());

        // "Public" passes the format rule but is reserved, so it gets the conflict message.
        next("Public", "secret1");
        assertEquals(AccountConstants.USERNAME_ERROR_CONFLICT_TEXT.toString(),
                mActivity.mUsernameEditText.getError().toString());

        // "12345" fails the password rule.
        next("alice01", "12345");
        assertEquals(AccountConstants.PASSWORD_ERROR_TEXT, mActivity.mPasswordEditText.getError().toString());

        // All three inputs were refused without calling the service.
        assertTrue(mServer.mCalls.isEmpty());
    }
}
