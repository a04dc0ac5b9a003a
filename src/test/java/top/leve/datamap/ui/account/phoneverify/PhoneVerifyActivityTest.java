/*
 * Tests the phone verification screen with a ServiceFake in place of AccountService. Each test
 * opens the screen in one mode through the ACTION extra, together with a user name and password.
 * In register mode, a refused send keeps the request control usable, and a short phone number is
 * refused before any request. In reset mode, the request body and the confirm body are read back
 * as JSON. A too-short new password is refused before the finish call, and a successful reset
 * finishes the screen without opening another.
 */
package top.leve.datamap.ui.account.phoneverify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import top.leve.datamap.config.AccountConstants;
import top.leve.datamap.service.account.AccountService;
import top.leve.datamap.service.account.PVMSendingResultModel;
import top.leve.datamap.ui.account.ServiceFake;

/**
 * Jobs Q2 (a refused code) and Q4 (reset password): the code is sent to the phone, then the account
 * is given a new password. Registering with the code is tested against the stand-in server in
 * LoginActivityTest.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerifyActivityTest {

    private final ServiceFake mServer = new ServiceFake();

    /**
     * Builds the screen from an intent carrying the mode, user name and password. The service is
     * swapped in after setup, so only requests triggered later go to the fake.
     */
    private PhoneVerifyActivity start(int action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneVerifyActivity.class)
                .putExtra(PhoneVerifyActivity.ACTION, action)
                .putExtra(PhoneVerifyActivity.USERNAME, "alice01")
                .putExtra(PhoneVerifyActivity.PASSWORD, "secret1");
        PhoneVerifyActivity activity = Robolectric.buildActivity(PhoneVerifyActivity.class, intent).setup().get();
        activity.mAccountService = mServer.of(AccountService.class);
        ServiceFake.runRequestsInline();
        return activity;
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static void enter(PhoneVerifyActivity activity, String phone, String code) {
        activity.mPhoneNumberEditText.setText(phone);
        activity.mVerifyCodeEditText.setText(code);
    }

    @Test
    public void refusedSendingShowsTheReasonAndAllowsAnotherTry() {
        PhoneVerifyActivity activity = start(PhoneVerifyActivity.ACTION_REGISTER);
        // The reply has success false and a message, which the screen treats as a refused send.
        mServer.reply("register", new Gson().fromJson("{\"success\":false,\"message\":\"该手机号已注册\"}",
                PVMSendingResultModel.class));

        enter(activity, "13800000000", "");
        ServiceFake.click(activity.mRequestVerifyCodeTextView);

        // After the refusal, the request control stays enabled so the user can try again.
        assertTrue(activity.mRequestVerifyCodeTextView.isEnabled());
        // A seven-digit number fails the phone check locally and sets an error on the phone field.
        enter(activity, "1380000", "");
        ServiceFake.click(activity.mRequestVerifyCodeTextView);
        assertEquals("请输入正确的手机号", activity.mPhoneNumberEditText.getError().toString());
    }

    @Test
    public void passwordResetNeedsAValidNewPassword() {
        PhoneVerifyActivity activity = start(PhoneVerifyActivity.ACTION_RESET_PASSWORD);
        // Reset mode shows the new-password field.
        assertEquals(View.VISIBLE, activity.mPasswordView.getVisibility());
        mServer.reply("requestResetPassword", new Gson().fromJson("{\"success\":true}", PVMSendingResultModel.class))
                .reply("finishResetPassword", ServiceFake.text(""));

        enter(activity, "13800000000", "");
        ServiceFake.click(activity.mRequestVerifyCodeTextView);
        // The reset request sends the user name from the intent along with the typed phone number.
        assertEquals("{\"username\":\"alice01\",\"phoneNumber\":\"13800000000\"}", mServer.json("requestResetPassword"));

        enter(activity, "13800000000", "654321");
        activity.mPasswordEditText.setText("short");
        ServiceFake.click(activity.mConfirmButton);
        // "short" fails the password rule, so the reset is not finished.
        assertEquals(AccountConstants.PASSWORD_ERROR_TEXT, activity.mPasswordEditText.getError().toString());
        assertNull(mServer.mCalls.get("finishResetPassword"));

        activity.mPasswordEditText.setText("newpass1");
        ServiceFake.click(activity.mConfirmButton);
        // The finish request sends the phone number, the new password and the typed code.
        assertEquals("{\"phoneNumber\":\"13800000000\",\"newPassword\":\"newpass1\",\"phoneVerifyCode\":\"654321\"}",
                mServer.json("finishResetPassword"));
        assertEquals("密码已重置，请使用新密码登录", ShadowToast.getTextOfLatestToast());
        // A successful reset finishes the screen and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
