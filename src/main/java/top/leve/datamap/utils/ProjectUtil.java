/*
 * Converts JTS geometries between WGS84 longitude, latitude and height and earth-centred Cartesian
 * metres, using proj4j's geocentric converter on the WGS84 ellipsoid. Point conversion is the
 * core. The line, polygon and multi-geometry overloads walk their coordinates or parts and rebuild
 * the same shape type from converted points. The class also builds two named reference systems
 * once, when it loads.
 */
package top.leve.datamap.utils;

import android.util.Log;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.LinearRing;
import org.locationtech.jts.geom.MultiLineString;
import org.locationtech.jts.geom.MultiPolygon;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;
import org.locationtech.proj4j.ProjCoordinate;
import org.locationtech.proj4j.datum.Ellipsoid;
import org.locationtech.proj4j.datum.GeocentricConverter;

public class ProjectUtil {

    private static final String TAG = "ProjectUtil";

    public static final CoordinateReferenceSystem EPSG3857;

    public static final CoordinateReferenceSystem EPSG4326;

    static {
        // Both systems are built once when the class loads and are shared by all callers.
        CRSFactory crsFactory = new CRSFactory();
        EPSG3857 = crsFactory.createFromName("epsg:3857");
        EPSG4326 = crsFactory.createFromName("epsg:4326");
    }

    /**
     * 经纬度坐标转时为笛卡尔右手坐标（X右手高Z上）
     *
     * @param coordinate 经纬度坐标
     * @return 右手笛卡尔高Z上坐标
     */
    public static Coordinate convertWGS84ToXYZ(Coordinate coordinate) {
        GeocentricConverter converter = new GeocentricConverter(Ellipsoid.WGS84);
        // X is longitude and Y is latitude in degrees, turned into radians as the converter
        // expects; Z is ellipsoidal height in metres. For example (0, 0, 0) maps to about
        // (6378137, 0, 0), the equatorial radius on the prime meridian.
        ProjCoordinate coordinate1 = new ProjCoordinate(Math.toRadians(coordinate.getX()), Math.toRadians(coordinate.getY()), coordinate.getZ());
        // The converter writes its result into coordinate1 in place, which is why it is read back
        // afterwards.
        converter.convertGeodeticToGeocentric(coordinate1);
        return new Coordinate(coordinate1.x, coordinate1.y, coordinate1.z);
    }

    /**
     * 时为笛卡尔右手坐标（X右手高Z上）转经纬度坐标
     *
     * @param coordinate 右手笛卡尔高Z上坐标
     * @return 经纬度坐标
     */
    public static Coordinate convertXYZToWGS84(Coordinate coordinate) {
        Log.i(TAG, "坐标转换前：" + coordinate.toString());
        ProjCoordinate coor = new ProjCoordinate(coordinate.getX(), coordinate.getY(), coordinate.getZ());
        GeocentricConverter converter = new GeocentricConverter(Ellipsoid.WGS84);
        converter.convertGeocentricToGeodetic(coor);
        Log.i(TAG, "坐标转换后：" + coor.toString());
        // The converter returns radians, which go back to degrees as longitude, latitude and
        // height in that order, the inverse of the point method above.
        return new Coordinate(Math.toDegrees(coor.x), Math.toDegrees(coor.y), coor.z);
    }

    public static Polygon convertWGS84ToXYZ(Polygon polygon) {
        if (polygon == null) {
            return null;
        }
        GeometryFactory factory = new GeometryFactory();

        LineString exteriorRing = convertWGS84ToXYZ((LineString) polygon.getExteriorRing());
        // Each point is converted on its own and deterministically, so a closed ring stays closed
        // and can be rebuilt as a LinearRing.
        LinearRing exteriorRing0 = factory.createLinearRing(exteriorRing.getCoordinates());

        int size = polygon.getNumInteriorRing();
        // Holes are converted in order and keep the same indices; a polygon without holes uses the
        // shell-only factory call.
        if (size > 0) {
            LinearRing[] interiorRing0 = new LinearRing[size];
            for (int i = 0; i < size; i++) {
                LineString exteriorRi = convertWGS84ToXYZ((LineString) polygon.getInteriorRingN(i));
                interiorRing0[i] = factory.createLinearRing(exteriorRi.getCoordinates());
            }
            return factory.createPolygon(exteriorRing0, interiorRing0);
        } else {
            return factory.createPolygon(exteriorRing0);
        }
    }

    /**
     * Converts point by point, so the result has the same number and order of coordinates.
     */
    public static LineString convertWGS84ToXYZ(LineString lineString) {
        Coordinate[] coordinates = lineString.getCoordinates();
        Coordinate[] coordinates0 = new Coordinate[coordinates.length];
        for (int i = 0; i < coordinates.length; i++) {
            coordinates0[i] = ProjectUtil.convertWGS84ToXYZ(coordinates[i]);
        }
        GeometryFactory factory = new GeometryFactory();
        return factory.createLineString(coordinates0);
    }

    public static MultiLineString convertWGS84ToXYZ(MultiLineString multiLineString) {
        int count = multiLineString.getNumGeometries();
        LineString[] lineStrings = new LineString[count];
        for (int i = 0; i < count; i++) {
            LineString lineString = convertWGS84ToXYZ((LineString) multiLineString.getGeometryN(i));
            lineStrings[i] = lineString;
        }
        // The multi-geometry results use a new default factory, so the input's SRID and precision
        // model are not carried over.
        return new MultiLineString(lineStrings, new GeometryFactory());
    }

    public static MultiPolygon convertWGS84ToXYZ(MultiPolygon multiPolygon) {
        int count = multiPolygon.getNumGeometries();
        Polygon[] polygons = new Polygon[count];
        for (int i = 0; i < count; i++) {
            Polygon polygon = convertWGS84ToXYZ((Polygon) multiPolygon.getGeometryN(i));
            polygons[i] = polygon;
        }
        return new MultiPolygon(polygons, new GeometryFactory());
    }
}
