/*
 * Pairs two reminder keys with their messages, which warn that local tiles, vector data files or
 * other projects' geodata will cost coins.
 */
package top.leve.datamap.config;

public class ReminderConstant {
    public static final String NAME_FOR_USE_LOCAL_TILE = "reminder_for_user_local_tile";
    public static final String MESSAGE_FOR_USE_LOCAL_TILE = "使用本地瓦片地图将消耗您的数图币。如不需要，可取消加载。";
    public static final String MESSAGE_FOR_USE_VECTOR_DATA_SOURCE = "使用KML、Geojson、EsriJson、GeoPackage等矢量数据文件，或者使用非当前项目的地理数据，将消耗您的数图币。如不需要，可取消加载。";
    public static final String NAME_FOR_USE_VECTOR_DATA_SOURCE = "reminder_for_user_vector_data_source";
}
