/*
 * Answers PersonalInformationDialog on a minimal BaseMvpActivity subclass and reads the stored
 * decision through another activity created before any answer, so the choice must persist beyond
 * the dialog's own host.
 */
package top.leve.datamap.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.ui.base.BaseMvpActivity;

/**
 * Job: privacy consent on first use; the decision is what the screens later read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PersonalInformationDialogTest {

    /**
     * An empty subclass is enough to get BaseMvpActivity's setup and its privacy-policy check.
     */
    public static class HostActivity extends BaseMvpActivity {
    }

    /**
     * Each answer opens a fresh host and dialog, and the clicked button must dismiss the dialog.
     */
    private static void answer(int buttonId) {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        PersonalInformationDialog.show(activity, new PersonalInformationDialog.CallBack() {
            @Override
            public void onNavigateToPrivacyAgreement() {
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(buttonId).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void agreeingIsKeptAndDisagreeingLeavesItUnagreed() {
        HostActivity reader = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Disagreeing leaves the flag false, and a later agree turns it true, as read by the same
        // earlier activity.
        answer(R.id.disagree_tv);
        assertFalse(reader.isUserAgreePrivacyPolicies());
        answer(R.id.agree_tv);
        assertTrue(reader.isUserAgreePrivacyPolicies());
    }
}
