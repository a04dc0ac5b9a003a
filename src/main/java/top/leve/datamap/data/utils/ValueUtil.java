/*
 * Converts stored value strings into display text and geometries into stored strings. Multi-value
 * strings are JSON arrays parsed with Gson. Geometry values are WKT parsed with the JTS WKTReader,
 * and the face-value methods label them with point coordinates, line length or polygon area. A
 * parse failure or a geometry of the wrong kind returns a fixed message instead of throwing. The
 * toRealValueForSave overloads write geometries back out as WKT.
 */
package top.leve.datamap.data.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.MultiLineString;
import org.locationtech.jts.geom.MultiPolygon;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.WKTReader;
import org.locationtech.jts.io.WKTWriter;

import top.leve.datamap.utils.MathUtils;
import top.leve.datamap.utils.ProjectUtil;

public class ValueUtil {

    /**
     * Checks only the surrounding brackets, not whether the content is valid JSON. A null argument
     * fails on the startsWith call, which is why parseForStingList tests for null first.
     */
    public static boolean isArray(String str) {
        return str.startsWith("[") && str.endsWith("]");
    }

    /**
     * A null value gives an empty list, and "[\"a\",\"b\"]" gives [a, b]. Any unbracketed string,
     * such as "abc", becomes the single-element list [abc].
     */
    public static List<String> parseForStingList(String valueString) {
        List<String> list;
        if (valueString == null) {
            list = new ArrayList<>();
        } else if (isArray(valueString)) {
            Type type = new TypeToken<ArrayList<String>>() {}.getType();
            Gson gson = new Gson();
            list = gson.fromJson(valueString, type);
        } else {
            list = new ArrayList<>();
            list.add(valueString);
        }
        return list;
    }

    public static String getPointFaceValue(String realValue) {
        WKTReader reader = new WKTReader();
        try {
            Geometry geometry = reader.read(realValue);
            if (geometry instanceof Point) {
                // The centroid of a point is the point itself. Both coordinates are formatted to
                // five decimals through MathUtils.format.
                Point point = geometry.getCentroid();
                return "点:" + MathUtils.format(point.getX(), 5) +","+ MathUtils.format(point.getY(), 5);
            } else {
                return "几何类型不匹配";
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return "解析错误";
        }
    }

    public static String getPolylineFaceValue(String realValue) {
        WKTReader reader = new WKTReader();
        try {
            Geometry geometry = reader.read(realValue);
            if (geometry instanceof LineString) {
                LineString line = (LineString) geometry;
                // Length is measured on the geometry returned by ProjectUtil.convertWGS84ToXYZ
                // rather than on the raw WKT coordinates, and is formatted to one decimal.
                line = ProjectUtil.convertWGS84ToXYZ(line);
                return "线:" + MathUtils.format(line.getLength(), 1);
            } else if (geometry instanceof MultiLineString) {
                MultiLineString multiLineString = (MultiLineString) geometry;
                multiLineString = ProjectUtil.convertWGS84ToXYZ(multiLineString);
                return "线:" + MathUtils.format(multiLineString.getLength(), 1);
            } else {
                return "几何类型不匹配";
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return "解析错误";
        }
    }

    public static String getPolygonFaceValue(String realValue) {
        WKTReader reader = new WKTReader();
        try {
            Geometry geometry = reader.read(realValue);
            if (geometry instanceof Polygon) {
                Polygon polygon = (Polygon) geometry;
                // Area is measured after the same ProjectUtil conversion as line length and is
                // formatted with zero decimals.
                polygon = ProjectUtil.convertWGS84ToXYZ(polygon);
                return "面:" + MathUtils.format(polygon.getArea(), 0);
            } else if (geometry instanceof MultiPolygon) {
                MultiPolygon multiPolygon = (MultiPolygon) geometry;
                multiPolygon = ProjectUtil.convertWGS84ToXYZ(multiPolygon);
                return "面:" + MathUtils.format(multiPolygon.getArea(), 0);
            } else {
                return "几何类型不匹配";
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return "解析错误";
        }
    }

    public static String toRealValueForSave(Point geometry) {
        // Builds a fresh Coordinate from only X and Y, so any Z value of the point is not written.
        return WKTWriter.toPoint(new Coordinate(geometry.getX(), geometry.getY()));
    }

    /**
     * Like the point overload, this stores the geometry as WKT.
     */
    public static String toRealValueForSave(LineString geometry) {
        return new WKTWriter().write(geometry);
    }

    public static String toRealValueForSave(Polygon geometry) {
        return new WKTWriter().write(geometry);
    }
}
