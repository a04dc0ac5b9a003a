package top.leve.datamap.ui.olmap;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * The GCJ-02 switch of the location offset panel: coordinates in China are shifted, others kept.
 */
public class CoordinateConverterTest {

    @Test
    public void shiftsCoordinatesInChinaOnly() {
        assertArrayEquals(new double[]{116.41024449916938, 39.91640428150164},
                CoordinateConverter.wgs84ToGcj02(116.404, 39.915), 1e-9);
        assertArrayEquals(new double[]{2.35, 48.85}, CoordinateConverter.wgs84ToGcj02(2.35, 48.85), 0);
    }
}
