/*
 * String constants naming the Esri point, polyline and polygon geometry types.
 */
package top.leve.datamap.service.esrijson;

public class EsriGeometryType {
    public static final String ERIS_GEOMETRY_POINT="esriGeometryPoint";
    public static final String ERIS_GEOMETRY_POLYLINE="esriGeometryPolyline";
    public static final String ERIS_GEOMETRY_POLYGON="esriGeometryPolygon";
}
