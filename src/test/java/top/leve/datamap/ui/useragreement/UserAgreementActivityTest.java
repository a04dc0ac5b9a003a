package top.leve.datamap.ui.useragreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowWebView;

import top.leve.datamap.service.net.AgreementVersion;
import top.leve.datamap.service.net.SettingService;
import top.leve.datamap.ui.account.ServiceFake;

/**
 * Job A3: read the privacy policy or the user agreement, whose page the server names, and when
 * asked, agree (only after the page has loaded) or disagree; the decision is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAgreementActivityTest {

    private final ServiceFake mServer = new ServiceFake();

    private UserAgreementActivity start(int flag, boolean needUserDecision) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAgreementActivity.class)
                .putExtra("flag", flag).putExtra("needUserDecision", needUserDecision);
        UserAgreementActivity activity = Robolectric.buildActivity(UserAgreementActivity.class, intent).setup().get();
        activity.mSettingService = mServer.of(SettingService.class);
        ServiceFake.runRequestsInline();
        return activity;
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void agreeingAfterThePageLoadedIsKeptAndReturned() {
        UserAgreementActivity activity = start(2, true);
        assertTrue(activity.mNavItemUserAgreement.isSelected());
        assertFalse(activity.mAgreeView.isEnabled());
        mServer.reply("getPrivacy", new Gson().fromJson("{\"path\":\"privacy-v3.html\"}", AgreementVersion.class));

        ServiceFake.click(activity.mNavItemPrivacy);

        ShadowWebView webView = shadowOf(activity.mWebView);
        assertEquals("https://app.example/public/privacy-v3.html", webView.getLastLoadedUrl());
        webView.getWebViewClient().onPageFinished(activity.mWebView, webView.getLastLoadedUrl());
        ServiceFake.click(activity.mAgreeView);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("agree", false));
        assertTrue(activity.isUserAgreePrivacyPolicies());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeingIsKeptAndReturned() {
        UserAgreementActivity activity = start(1, true);
        activity.updateUserDecisionOnPrivacy(true);

        ServiceFake.click(activity.findViewById(top.leve.datamap.R.id.disagree_view));

        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("agree", true));
        assertFalse(activity.isUserAgreePrivacyPolicies());
    }

    @Test
    public void readingOnlyHidesTheDecisionPanel() {
        UserAgreementActivity activity = start(1, false);
        assertEquals(View.GONE, activity.mBottomControlPanel.getVisibility());
        assertTrue(activity.mNavItemPrivacy.isSelected());
    }
}
