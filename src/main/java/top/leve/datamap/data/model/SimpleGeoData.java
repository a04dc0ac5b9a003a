/*
 * Wraps a GeoData as a simple geometry by passing it to GeoData's constructor and adds nothing.
 */
package top.leve.datamap.data.model;

/**
 * 简单地理数据（flag为"simpleGeoData"的点、线、面）
 */
public class SimpleGeoData extends GeoData {

    public SimpleGeoData(GeoData geoData) {
        super(geoData);
    }
}
