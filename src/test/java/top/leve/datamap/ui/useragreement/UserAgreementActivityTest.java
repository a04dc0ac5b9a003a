/*
 * Starts UserAgreementActivity with a flag that chooses the document and a needUserDecision
 * switch, then follows its WebView through the local server's pages. The agree view stays disabled
 * until the WebView client reports that the page has finished loading. Agreeing or disagreeing
 * sets the agree extra on the result intent and the stored decision that
 * isUserAgreePrivacyPolicies reads, and agreeing finishes the screen. Flag 2 opens on the user
 * agreement and flag 1 on the privacy item.
 */
package top.leve.datamap.ui.useragreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.leve.datamap.LocalServers.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;

import top.leve.datamap.LocalServers;
import top.leve.datamap.ui.account.ServiceFake;

/**
 * Job A3: read the privacy policy or the user agreement, whose page the stand-in server names and
 * serves, and when asked, agree (only after the page has loaded) or disagree; the decision is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAgreementActivityTest {

    @Rule
    public final LocalServers mServers = new LocalServers();

    private UserAgreementActivity start(int flag, boolean needUserDecision) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAgreementActivity.class)
                .putExtra("flag", flag).putExtra("needUserDecision", needUserDecision);
        return Robolectric.buildActivity(UserAgreementActivity.class, intent).setup().get();
    }

    @Test
    public void thePrivacyPageLoadsAndAgreeingReturnsTheDecision() throws IOException {
        UserAgreementActivity activity = start(2, true);
        ShadowWebView webView = shadowOf(activity.mWebView);
        // The page URL arrives asynchronously from the server, so the test waits for any load
        // before comparing it.
        waitUntil(() -> webView.getLastLoadedUrl() != null);
        assertEquals(mServers.mServer.getUrl() + "/public/agreement.html", webView.getLastLoadedUrl());
        assertTrue(activity.mNavItemUserAgreement.isSelected());
        // Agree is disabled because the page has not finished loading yet.
        assertFalse(activity.mAgreeView.isEnabled());

        ServiceFake.click(activity.mNavItemPrivacy);
        String privacy = mServers.mServer.getUrl() + "/public/privacy.html";
        waitUntil(() -> privacy.equals(webView.getLastLoadedUrl()));
        assertTrue(LocalServers.get(privacy).contains("隐私政策"));
        // Robolectric's WebView never finishes a page by itself, so onPageFinished is called by
        // hand, which enables agree.
        webView.getWebViewClient().onPageFinished(activity.mWebView, privacy);
        ServiceFake.click(activity.mAgreeView);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("agree", false));
        assertTrue(activity.isUserAgreePrivacyPolicies());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeingIsKeptAndReturned() {
        UserAgreementActivity activity = start(1, true);
        // The stored decision is set to true first, so the disagree click has to change it to
        // false.
        activity.updateUserDecisionOnPrivacy(true);

        ServiceFake.click(activity.findViewById(top.leve.datamap.R.id.disagree_view));

        // The default of true for the extra means a missing extra would fail, so the false must
        // actually be set.
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("agree", true));
        assertFalse(activity.isUserAgreePrivacyPolicies());
    }

    @Test
    public void readingOnlyHidesTheDecisionPanel() {
        UserAgreementActivity activity = start(1, false);
        // With needUserDecision false, the agree and disagree panel is gone.
        assertEquals(View.GONE, activity.mBottomControlPanel.getVisibility());
        assertTrue(activity.mNavItemPrivacy.isSelected());
    }
}
