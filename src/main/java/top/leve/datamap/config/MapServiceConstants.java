/*
 * Stores a single key string for the Tianditu map service.
 */
package top.leve.datamap.config;

public class MapServiceConstants {
    //天地图Key
    public static final String TIAN_DI_TU_KEY = "YOUR_TIANDITU_KEY";
}
