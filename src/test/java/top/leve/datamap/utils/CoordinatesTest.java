/*
 * Checks LngLatUtil.parserCoors, which reads labelled longitude and latitude from text, and
 * LocationUtils, which formats a value as degrees-minutes-seconds or decimal with a hemisphere
 * letter.
 */
package top.leve.datamap.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Jobs: find a point by typed coordinates, and the GPS info that shows them.
 */
public class CoordinatesTest {

    @Test
    public void parsesLongitudeAndLatitudeOnSeparateLines() {
        assertArrayEquals(new double[]{116.397, 39.9087},
                LngLatUtil.parserCoors("经度：116.397\n纬度：39.9087"), 1e-9);
        // Both labels may share one line, split by a full-width comma; negative values keep their
        // sign.
        assertArrayEquals(new double[]{-73.5, -33.25},
                LngLatUtil.parserCoors("经度：-73.5，纬度：-33.25"), 1e-9);
    }

    @Test
    public void givesNullWithoutBothLabels() {
        // Both labels are required; one alone, or empty text, gives null.
        assertNull(LngLatUtil.parserCoors("纬度：39.9"));
        assertNull(LngLatUtil.parserCoors("经度：116.4"));
        assertNull(LngLatUtil.parserCoors(""));
    }

    @Test
    public void formatsDegreesMinutesSecondsAndDecimalWithHemisphere() {
        // 13.3506 gives 13°, then 0.3506×60 = 21.036 gives 21′, then 0.036×60 = 2.16 gives 2.2″ at
        // one decimal; positive latitude is N.
        assertEquals("13°21′2.2″N", LocationUtils.toDMS(13.3506, LocationUtils.LATITUDE));
        // A negative longitude drops its sign and takes W.
        assertEquals("116°30′0″W", LocationUtils.toDMS(-116.5, LocationUtils.LONGITUDE));
        assertEquals("123.334567W", LocationUtils.toDecimal(-123.3345670, LocationUtils.LONGITUDE));
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesACoordinateOutOfRange() {
        // 180.5 exceeds the longitude range, so toDMS throws IllegalArgumentException.
        LocationUtils.toDMS(180.5, LocationUtils.LONGITUDE);
    }
}
