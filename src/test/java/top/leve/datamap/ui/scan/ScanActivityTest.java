/*
 * Checks that the scan screen shows its flashlight switch only when the device reports a camera
 * flash, and that each tap flips the icon between on and off.
 */
package top.leve.datamap.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import top.leve.datamap.R;
import top.leve.datamap.ui.account.ServiceFake;

/**
 * The scan screen's flashlight switch, shown only on a device with a flash.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Test
    public void flashlightSwitchTurnsTheTorchOnAndOff() {
        // The flash feature must be set before the activity is built, since the switch's
        // visibility is read when the screen starts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.mSwitchFlashlightIcon.getVisibility());

        ServiceFake.click(activity.mSwitchFlashlightIcon);
        // The icon's source drawable is how the torch state shows: the first tap gives the on
        // icon, the second gives the off icon.
        assertEquals(R.drawable.tools_flashlight_on,
                shadowOf(activity.mSwitchFlashlightIcon.getDrawable()).getCreatedFromResId());

        ServiceFake.click(activity.mSwitchFlashlightIcon);
        assertEquals(R.drawable.tools_flashlight_off,
                shadowOf(activity.mSwitchFlashlightIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void noFlashNoSwitch() {
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // Robolectric reports no flash unless the feature is set, so the switch is hidden.
        assertTrue(activity.mSwitchFlashlightIcon.getVisibility() == View.GONE);
    }
}
