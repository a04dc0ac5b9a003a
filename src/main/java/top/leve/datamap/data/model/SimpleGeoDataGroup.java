/*
 * Builds vector data sources tagged with the simple_geodata_group flag, including a default group
 * whose id is a fixed constant instead of a fresh UUID.
 */
package top.leve.datamap.data.model;

/**
 * 简单地理数据分组：flag 为 "simple_geodata_group" 的本地矢量数据源。
 */
public class SimpleGeoDataGroup extends VectorDataSource {

    private static final String DEFAULT_SIMPLE_GEO_DATA_GROUP_ID = "5a0994c26efb473b846c8de8f9940171";

    public SimpleGeoDataGroup(String name) {
        super(name);
        setFlag("simple_geodata_group");
    }

    /**
     * 默认分组，id 固定，首次启动时创建
     */
    public static SimpleGeoDataGroup getDefaultSimpleGeoDataGroup() {
        SimpleGeoDataGroup group = new SimpleGeoDataGroup("默认地理数据分组");
        // Replaces the random id that the VectorDataSource constructor generated, so every call
        // returns a new object that shares this one id.
        group.setVectorDataSourceId(DEFAULT_SIMPLE_GEO_DATA_GROUP_ID);
        return group;
    }

    public static String getDefaultSimpleGeoDataGroupId() {
        return DEFAULT_SIMPLE_GEO_DATA_GROUP_ID;
    }
}
