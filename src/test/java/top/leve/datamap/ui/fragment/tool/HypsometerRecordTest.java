/*
 * Plain unit tests feed angles and lengths into HypsometerRecord in two measure modes and compare
 * its results with values worked out by trigonometry. In both modes getResult() is checked after
 * the inputs are set.
 */
package top.leve.datamap.ui.fragment.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job: the hypsometer tool measures a distance from a reference pole, then a height and a slope distance.
 */
@RunWith(RobolectricTestRunner.class)
public class HypsometerRecordTest {

    @Test
    public void measuresHeightFromAReferencePoleOfKnownHeight() {
        HypsometerRecord record = new HypsometerRecord(HypsometerMeasureMode.ONE_HEIGHT_FOUR_ANGULAR);
        record.setReferenceHeight(2.0);
        record.setAngularToReferenceBottom(0f);
        // With only the bottom angle set, no result is available yet.
        assertNull(record.getResult());
        record.setAngularToReferenceTop(45f);
        // The expected 2.0 equals 2 / (tan 45° − tan 0°).
        assertEquals(2.0, record.getHorizonDistance(), 1e-9);
        record.setAngularToTargetBottom(-10f);
        record.setAngularToTargetTop(45f);
        // The expected value is the distance 2 times (tan 45° + tan 10°), the bottom angle being
        // 10° below level.
        assertEquals(2 * (1 + Math.tan(Math.toRadians(10))), record.getResult(), 1e-6);
    }

    @Test
    public void slopeDistanceModeGivesTheDistanceAlongTheSlope() {
        HypsometerRecord record = new HypsometerRecord(HypsometerMeasureMode.SLOP_DISTANCE);
        record.setHorizonDistance(10.0);
        record.setAngularToSlopeDistTarget(60f);
        // The expected value 20 equals 10 / cos 60°.
        assertEquals(20.0, record.getResult(), 1e-6);
    }
}
