/*
 * Drives the register, phone-verify, login and home screens against the local servers supplied by
 * the LocalServers rule. waitUntil polls for each asynchronous result before the next step. One
 * test registers with the code the server issued, logs in and reads the account back on home.
 * Another logs in with a wrong password against an account created directly on the server. The
 * last swaps a ServiceFake proxy into the login model to prove that local checks stop the request
 * before any service call.
 */
package top.leve.datamap.ui.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.leve.datamap.LocalServers.waitUntil;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import top.leve.datamap.App;
import top.leve.datamap.LocalServers;
import top.leve.datamap.R;
import top.leve.datamap.service.account.AccountService;
import top.leve.datamap.service.net.TokenHelper;
import top.leve.datamap.ui.account.ServiceFake;
import top.leve.datamap.ui.account.phoneverify.PhoneVerifyActivity;
import top.leve.datamap.ui.account.register.RegisterActivity;
import top.leve.datamap.ui.home.HomeActivity;

/**
 * Jobs Q1 to Q3 against the stand-in server: register an account with the code the server issued,
 * log in, and home shows the account as the server keeps it; a wrong password is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Supplies the servers for each test, the last verification code they issued and direct
     * account creation.
     */
    @Rule
    public final LocalServers mServers = new LocalServers();

    private static void enter(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Fills in the form and taps login. It then waits until a toast other than the one shown
     * before the tap appears, because the reply arrives asynchronously. The comparison is by
     * object identity, so a new toast with the same text still ends the wait.
     */
    private static LoginActivity login(String username, String password, boolean agree) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.mUsernameEditText.setText(username);
        activity.mPasswordEditText.setText(password);
        activity.mUserAgreementCheckBox.setChecked(agree);
        Toast before = ShadowToast.getLatestToast();
        ServiceFake.click(activity.mLoginButton);
        waitUntil(() -> ShadowToast.getLatestToast() != before);
        return activity;
    }

    private static String barText(Activity activity, int id) {
        // Each bar includes a shared layout, so the text view is looked up inside the bar with the
        // given id.
        return ((TextView) activity.findViewById(id).findViewById(R.id.dm_bar_introduction_tv)).getText().toString();
    }

    @Test
    public void registeringWithTheIssuedCodeThenLoggingInShowsTheServersAccountAtHome() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        enter(register, R.id.username_edittext, "alice01");
        enter(register, R.id.password_edittext, "secret1");
        ((CheckBox) register.findViewById(R.id.agreement_checkbox)).setChecked(true);
        ServiceFake.click(register.findViewById(R.id.next_button));
        // Waits for the next step to start without consuming it. The getNextStartedActivity call
        // below then takes that same intent to build the verify screen.
        waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null);

        PhoneVerifyActivity verify = Robolectric.buildActivity(PhoneVerifyActivity.class,
                shadowOf(register).getNextStartedActivity()).setup().get();
        enter(verify, R.id.phone_number_edittext, "13800000001");
        ServiceFake.click(verify.findViewById(R.id.request_verification_code));
        waitUntil(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // Enters the code the server issued for this phone number.
        enter(verify, R.id.verification_code, mServers.lastCode());
        ServiceFake.click(verify.findViewById(R.id.confirm_button));
        waitUntil(verify::isFinishing);
        // A confirmed registration finishes the verify screen and sends the user to login.
        assertEquals(LoginActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());

        LoginActivity login = login("alice01", "secret1", true);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // A successful login stores a token under the user name and finishes the login screen.
        assertNotNull(TokenHelper.getTokenFromSharedPreference(login, "alice01"));
        assertTrue(login.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home fills its bars after loading the account from the server, so the test waits for the
        // advertisement bar to show that value.
        waitUntil(() -> "200枚".equals(barText(home, R.id.advertisementBar)));
        assertEquals(8, App.getCurrUser().getInvitationCode().length());
        assertEquals("alice01", ((TextView) home.findViewById(R.id.username)).getText().toString());
        assertEquals("0枚", barText(home, R.id.coinBar));
    }

    @Test
    public void aWrongPasswordIsRefused() throws IOException {
        // Creates the account on the server directly, skipping the registration screens.
        mServers.createAccount("alice01", "secret1", "13800000001");

        LoginActivity activity = login("alice01", "secret2", true);

        assertEquals("用户名或密码错误!", ShadowToast.getTextOfLatestToast());
        // The refused login leaves the current user as the guest account and keeps the login
        // screen open.
        assertEquals("dm_guest_", App.getCurrUser().getUsername());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void nothingIsSentWithoutAgreementOrInput() {
        ServiceFake server = new ServiceFake();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((LoginActivityModel) activity.mPresenter.mModel).mAccountService = server.of(AccountService.class);
        activity.mUsernameEditText.setText("alice");
        activity.mPasswordEditText.setText("secret1");
        ServiceFake.click(activity.mLoginButton);
        // The agreement box is not checked here, so the tap shows the agreement toast.
        assertEquals("请阅读并同意隐私政策及用户服务协议", ShadowToast.getTextOfLatestToast());

        activity.mUsernameEditText.setText("");
        activity.mUserAgreementCheckBox.setChecked(true);
        ServiceFake.click(activity.mLoginButton);
        // With the agreement checked but the user name empty, the user name field shows an error
        // instead.
        assertEquals("请输入用户名", activity.mUsernameEditText.getError().toString());

        // Neither tap reached the service.
        assertTrue(server.mCalls.isEmpty());
    }
}
