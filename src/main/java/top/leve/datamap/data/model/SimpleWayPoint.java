/*
 * Wraps a GeoData as a track waypoint by passing it to GeoData's constructor, adding no state.
 */
package top.leve.datamap.data.model;

/**
 * 轨迹上的一个航点，属性 time 为记录时间
 */
public class SimpleWayPoint extends GeoData {

    public SimpleWayPoint(GeoData geoData) {
        super(geoData);
    }
}
