/*
 * Turns the geometries of one vector data source into EsriJSON feature set files, one per geometry
 * type. export groups the features by type in the order the types are first met, collects one
 * field list over all the data, then renders each group as text and writes it to a new file in the
 * given folder. Attribute keys and values are escaped before they enter features and field names,
 * because both are written into the JSON unchanged. Every field is declared as a string.
 */
package top.leve.datamap.ui.vectordatasourcemanage;

import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.MultiLineString;
import org.locationtech.jts.geom.MultiPolygon;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import top.leve.datamap.config.FileExtConst;
import top.leve.datamap.data.model.GeoData;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.io.DataFileUtil;
import top.leve.datamap.service.esrijson.EsriFeature;
import top.leve.datamap.service.esrijson.EsriFieldType;
import top.leve.datamap.service.esrijson.EsriGeometry;
import top.leve.datamap.service.esrijson.EsriGeometryType;
import top.leve.datamap.service.esrijson.EsriPolygon;
import top.leve.datamap.service.esrijson.EsriPolyline;
import top.leve.datamap.service.esrijson.EsriSpatialReference;
import top.leve.datamap.utils.StringUtil;

/**
 * 把一个矢量数据源的地理数据写成 EsriJSON 要素集：EsriJSON 一个文件只有一种几何类型，故点、线、面各写一个文件。
 * 字段为 name 和各要素的文本、数值或布尔属性（都按文本写出）；多点和几何集合拆成多个要素。
 */
public final class EsriJsonExporter {

    /**
     * Field that carries each item's name; it is the first entry in every field list.
     */
    private static final String NAME_FIELD = "name";

    private EsriJsonExporter() {
    }

    /**
     * @return 写出的文件路径；没有可导出的几何时为空
     */
    public static List<String> export(VectorDataSource source, List<GeoData> geoDataList, File folder) throws IOException {
        // Insertion order decides the order of the output files and of the returned paths.
        Map<String, List<EsriFeature>> featuresByType = new LinkedHashMap<>();
        // One field list is shared by all output files, so a file may declare fields that none of
        // its own features have.
        Set<String> fields = new LinkedHashSet<>();
        fields.add(NAME_FIELD);
        for (GeoData geoData : geoDataList) {
            Geometry geometry = geoData.getGeometry();
            // Data without a geometry is skipped and adds no fields.
            if (geometry == null) {
                continue;
            }
            Map<String, String> attributes = getAttributes(geoData);
            fields.addAll(attributes.keySet());
            // 多线、多面整体作一个要素；多点和几何集合逐个拆开
            List<Geometry> parts = new ArrayList<>();
            if (geometry instanceof MultiLineString || geometry instanceof MultiPolygon) {
                parts.add(geometry);
            } else {
                // For a single Point, LineString or Polygon, getNumGeometries is 1 and
                // getGeometryN(0) is the geometry itself, so it passes as one part. A MultiPoint
                // of three points gives three parts.
                for (int i = 0; i < geometry.getNumGeometries(); i++) {
                    parts.add(geometry.getGeometryN(i));
                }
            }
            for (Geometry part : parts) {
                String type = getGeometryType(part);
                // Parts of no supported type, such as a MultiPoint nested in a collection, are
                // dropped, and so are empty parts.
                if (type == null || part.isEmpty()) {
                    continue;
                }
                EsriFeature feature = new EsriFeature();
                feature.setEsriGeometry(toEsriGeometry(part));
                // Every part of one item carries the same attribute map.
                attributes.forEach(feature::addAttribute);
                featuresByType.computeIfAbsent(type, k -> new ArrayList<>()).add(feature);
            }
        }

        List<String> filePaths = new ArrayList<>();
        String baseName = StringUtil.cleanForFileName(source.getName());
        for (Map.Entry<String, List<EsriFeature>> entry : featuresByType.entrySet()) {
            // Removes the length of "esriGeometry" from the front of the type key and lowercases
            // the rest for the file name, so a key esriGeometryPolyline would give polyline.
            String typeName = entry.getKey().substring("esriGeometry".length()).toLowerCase();
            File file = new File(folder, DataFileUtil.getBrandNewTargetFileName(FileExtConst.ESRIJSON_FILE_EXTENSION, baseName, typeName));
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
                writer.write(toFeatureSetJson(entry.getKey(), getWkid(source), fields, entry.getValue()));
            } catch (IOException e) {
                // A failed write removes the partial file and rethrows. Files already written stay
                // on disk, and no path list is returned.
                file.delete();
                throw e;
            }
            filePaths.add(file.getAbsolutePath());
        }
        return filePaths;
    }

    private static Map<String, String> getAttributes(GeoData geoData) {
        Map<String, String> attributes = new LinkedHashMap<>();
        // A missing name becomes an empty string, so the name field is always present.
        attributes.put(NAME_FIELD, escape(geoData.getName() == null ? "" : geoData.getName()));
        Object raw = geoData.toMap().get("attributes");
        if (raw instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) raw).entrySet()) {
                Object value = entry.getValue();
                // Only text, number and boolean values are kept, each as its String.valueOf text;
                // other values are left out. A key equal to name overwrites the item's own name.
                if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean) {
                    attributes.put(escape(String.valueOf(entry.getKey())), escape(String.valueOf(value)));
                }
            }
        }
        return attributes;
    }

    /**
     * EsriFeature 原样写出文本，故在此转义引号、反斜杠和控制字符
     */
    static String escape(String value) {
        StringBuilder sb = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    static String getGeometryType(Geometry geometry) {
        if (geometry instanceof Point) {
            return EsriGeometryType.ERIS_GEOMETRY_POINT;
        }
        if (geometry instanceof LineString || geometry instanceof MultiLineString) {
            return EsriGeometryType.ERIS_GEOMETRY_POLYLINE;
        }
        if (geometry instanceof Polygon || geometry instanceof MultiPolygon) {
            return EsriGeometryType.ERIS_GEOMETRY_POLYGON;
        }
        // MultiPoint and GeometryCollection match none of the cases above and yield null.
        return null;
    }

    private static EsriGeometry toEsriGeometry(Geometry geometry) {
        if (geometry instanceof Point) {
            Point point = (Point) geometry;
            // A point is written inline as an object holding only x and y.
            return () -> "{\"x\":" + point.getX() + ",\"y\":" + point.getY() + "}";
        }
        if (geometry instanceof MultiLineString) {
            return new EsriPolyline((MultiLineString) geometry);
        }
        if (geometry instanceof LineString) {
            return new EsriPolyline((LineString) geometry);
        }
        if (geometry instanceof MultiPolygon) {
            return new EsriPolygon((MultiPolygon) geometry);
        }
        // Reached only with a Polygon, because export filters every part through getGeometryType
        // first.
        return new EsriPolygon((Polygon) geometry);
    }

    /**
     * 投影形如 EPSG:4326 时取其编号，否则为 4326
     */
    private static EsriSpatialReference getWkid(VectorDataSource source) {
        Object projection = source.toMap().get("projection");
        // The match ignores case, and substring(5) drops the five-character prefix, so epsg:3857
        // gives 3857.
        if (projection != null && projection.toString().matches("(?i)EPSG:\\d+")) {
            return new EsriSpatialReference(Integer.parseInt(projection.toString().substring(5)));
        }
        return new EsriSpatialReference();
    }

    private static String toFeatureSetJson(String geometryType, EsriSpatialReference spatialReference,
                                           Set<String> fields, List<EsriFeature> features) {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"geometryType\":\"").append(geometryType).append("\",");
        sb.append("\"spatialReference\":").append(spatialReference.toJson()).append(",");
        sb.append("\"fields\":[");
        int i = 0;
        for (String field : fields) {
            // A comma goes before every field except the first.
            if (i++ > 0) {
                sb.append(",");
            }
            // Every field is declared with the string type and uses its own name as the alias.
            sb.append("{\"name\":\"").append(field).append("\",\"type\":\"").append(EsriFieldType.ESRI_STRING)
                    .append("\",\"alias\":\"").append(field).append("\"}");
        }
        sb.append("],\"features\":[");
        for (int j = 0; j < features.size(); j++) {
            if (j > 0) {
                sb.append(",");
            }
            sb.append(features.get(j).toJson());
        }
        sb.append("]}");
        return sb.toString();
    }
}
