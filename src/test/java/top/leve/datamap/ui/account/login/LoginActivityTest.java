package top.leve.datamap.ui.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.service.account.AccountService;
import top.leve.datamap.service.account.JWTToken;
import top.leve.datamap.service.events.UserChangedEvent;
import top.leve.datamap.service.net.TokenHelper;
import top.leve.datamap.ui.account.ServiceFake;

/**
 * Job Q1: log in with username and password after agreeing to the policies; the token is kept
 * and the rest of the app hears of the new user.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity mActivity;
    private final ServiceFake mServer = new ServiceFake();
    private final List<UserChangedEvent> mEvents = new ArrayList<>();

    @Subscribe
    public void onUserChanged(UserChangedEvent event) {
        mEvents.add(event);
    }

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((LoginActivityModel) mActivity.mPresenter.mModel).mAccountService = mServer.of(AccountService.class);
        ServiceFake.runRequestsInline();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        RxJavaPlugins.reset();
    }

    private void login(String username, String password, boolean agree) {
        mActivity.mUsernameEditText.setText(username);
        mActivity.mPasswordEditText.setText(password);
        mActivity.mUserAgreementCheckBox.setChecked(agree);
        ServiceFake.click(mActivity.mLoginButton);
    }

    @Test
    public void loginKeepsTheTokenAndAnnouncesTheUser() {
        mServer.reply("logIn", new Gson().fromJson("{\"id_token\":\"tok-1\"}", JWTToken.class));

        login("alice", "secret1", true);

        assertEquals("{\"username\":\"alice\",\"password\":\"secret1\",\"rememberMe\":true}", mServer.json("logIn"));
        Context context = mActivity;
        assertEquals("tok-1", TokenHelper.getTokenFromSharedPreference(context, "alice"));
        assertEquals(1, mEvents.size());
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void wrongPasswordIsReportedAndTheScreenStays() {
        mServer.fail("logIn", ServiceFake.httpError(401, "{\"message\":\"error.http.401\"}"));

        login("alice", "wrong", true);

        assertEquals("用户名或密码错误!", ShadowToast.getTextOfLatestToast());
        assertTrue(mEvents.isEmpty());
        assertFalse(mActivity.isFinishing());
    }

    @Test
    public void nothingIsSentWithoutAgreementOrInput() {
        login("alice", "secret1", false);
        assertEquals("请阅读并同意隐私政策及用户服务协议", ShadowToast.getTextOfLatestToast());

        login("", "secret1", true);
        assertEquals("请输入用户名", mActivity.mUsernameEditText.getError().toString());

        assertTrue(mServer.mCalls.isEmpty());
    }
}
