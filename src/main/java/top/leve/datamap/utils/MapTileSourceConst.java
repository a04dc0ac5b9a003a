/*
 * String keys, one per map tile source; each value is distinct, and all but the OSM key use
 * capitalised, hyphen-separated words.
 */
package top.leve.datamap.utils;

public class MapTileSourceConst {
    public static final String TianNaviVector = "TianNavi-Vector";
    public static final String TianNaviVectorAnno = "TianNavi-VectorAnno";
    public static final String TianNaviSat = "TianNavi-Sat";
    public static final String TianNaviTer = "TianNavi-Ter";
    public static final String AutoNaviVector = "AutoNavi-Vector";
    public static final String GoogleSat = "Google-Sat";
    public static final String GoogleRoads = "Google-Roads";

    public static final String OsmNormal = "osm-normal";

    public static final String GoogleSatNoError = "Google-Sat-No-Error";

    public static final String GoogleHybrid = "Google-Hybrid";
    public static final String GoogleTerrainHybrid = "Google-Terrain-Hybrid";

}
