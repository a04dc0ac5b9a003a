/*
 * Point of interest, built from an existing GeoData passed to the superclass constructor.
 */
package top.leve.datamap.data.model;

/**
 * 兴趣点（flag为"poi"的地理数据）
 */
public class POI extends GeoData {

    public POI(GeoData geoData) {
        super(geoData);
    }
}
