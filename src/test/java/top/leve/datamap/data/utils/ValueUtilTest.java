package top.leve.datamap.data.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/**
 * Jobs: collect a point, a line or a polygon (the text shown for the stored WKT), and multi-choice values.
 */
public class ValueUtilTest {

    @Test
    public void showsAPointWithFivePlacesAndRefusesAnotherGeometry() {
        assertEquals("点:116.39712,39.9087", ValueUtil.getPointFaceValue("POINT (116.397123 39.9087)"));
        assertEquals("几何类型不匹配", ValueUtil.getPointFaceValue("LINESTRING (0 0, 1 1)"));
        assertEquals("解析错误", ValueUtil.getPointFaceValue("POINT (1"));
    }

    @Test
    public void measuresALineInMetresThroughEarthCentredCoordinates() {
        // One degree of longitude on the equator: the chord 2R·sin(0.5°) of the WGS84 ellipsoid.
        assertEquals("线:111318.1", ValueUtil.getPolylineFaceValue("LINESTRING Z (0 0 0, 1 0 0)"));
        assertEquals("几何类型不匹配", ValueUtil.getPolygonFaceValue("LINESTRING (0 0, 1 0)"));
    }

    @Test
    public void readsAStoredArrayOrASingleValue() {
        assertEquals(Arrays.asList("a", "b"), ValueUtil.parseForStingList("[\"a\",\"b\"]"));
        assertEquals(Collections.singletonList("abc"), ValueUtil.parseForStingList("abc"));
        assertEquals(Collections.emptyList(), ValueUtil.parseForStingList(null));
    }
}
